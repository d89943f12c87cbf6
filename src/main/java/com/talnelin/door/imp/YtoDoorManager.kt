/*
 * Drives a door lock through the IYtoDoorProtocol implementation that matches Build.MODEL and
 * exposes the lock's status and version as LiveData. Each public command launches a GlobalScope
 * coroutine on Dispatchers.IO and returns at once, so callers get no result and no ordering
 * between commands. initDoorDevice must run first: until it assigns doorProtocol, every
 * doorProtocol?. call does nothing. Open-time periods and the close delay set the lock policy.
 * checkAndModifyDoorLock either holds the door open with the one-day delay or closes it with the
 * 8-second delay, and the chosen close delay persists in a multi-process MMKV file.
 */
package com.talnelin.door.imp

import android.app.Application
import android.content.Context
import android.os.Build
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.mmkv.MMKV
import com.talnelin.door.imp.mianxin.MianxinDoorDevice
import com.talnelin.door.imp.weici.WeiciDoorDevice
import com.talnelin.door.protocol.DoorDevice
import com.talnelin.door.protocol.DoorDeviceStatus
import com.talnelin.door.protocol.IYtoDoorProtocol
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

object YtoDoorManager {
    const val TAG = "YtoDoorManager"
    /**
     * Assigned in initDoorDevice from Build.MODEL; it stays null on any model not matched there,
     * so every command through it is then skipped.
     */
    internal var doorProtocol: IYtoDoorProtocol? = null

    internal val mDoorProtocol: IYtoDoorProtocol?
        get() = doorProtocol
    internal var allDeviceStatuses = arrayListOf<DoorDeviceStatus>().apply {
        add(DoorDeviceStatus.LOCK_ONLINE)
        add(DoorDeviceStatus.LOCK_OFFLINE)
        add(DoorDeviceStatus.LOCK_OPEN)
        add(DoorDeviceStatus.LOCK_CLOSE)
    }

    /**
     * Starts as LOCK_OFFLINE, so isDoorOffLine is true until a status arrives. The open steps read
     * it to skip an open command when the lock already reports LOCK_OPEN.
     */
    internal var deviceStatus = DoorDeviceStatus.LOCK_OFFLINE

    private val doorStatusLiveData: UnPeekLiveData<DoorDeviceStatus> = UnPeekLiveData()

    val mDoorStatusLiveData: UnPeekLiveData<DoorDeviceStatus>
        get() = doorStatusLiveData

    private val doorLockVersionLiveData: UnPeekLiveData<String> = UnPeekLiveData()

    val mDoorLockVersionLiveData: UnPeekLiveData<String>
        get() = doorLockVersionLiveData

    /**
     * Multi-process mode lets every process of the app share the saved close delay, even though
     * only the main process sets up the device.
     */
    private val doorKV: MMKV? = MMKV.mmkvWithID("door_locker__file", MMKV.MULTI_PROCESS_MODE)

    val mDoorKV: MMKV?
        get() = doorKV

    const val MIN_DELAY_CLOSE_DOOR = 8000L

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, one day; it is sent as the close delay while the door
     * is meant to stay open.
     */
    const val MAX_DELAY_CLOSE_DOOR = 1000L * 60 * 60 * 24L

    const val DELAY_CLOSE_DOOR_TIME = "DELAY_CLOSE_DOOR_TIME"

    /**
     * Pairs of "HH:mm" start and end strings. Access is synchronized on the list itself because
     * setOpenDoorTimePeriod and checkAndModifyDoorLock can run on different threads.
     */
    private val openDoorTimePeriods: MutableList<Pair<String, String>> = mutableListOf()

    /**
     * Volatile so a value written by enable or disable on one thread is seen by the others.
     */
    @Volatile
    internal var openDoorTimePeriodEnabled: Boolean = false

    /**
     * A failing poll command is printed here instead of going to the thread's uncaught-exception
     * handler.
     */
    private val pollExceptionHandler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }

    fun isDoorOffLine(): Boolean = deviceStatus == DoorDeviceStatus.LOCK_OFFLINE

    fun init(app: Application) {
        val currentProcessName = ProcessUtil.getCurrentProcessName(app) ?: ""
        // only the main process talks to the door device
        if (currentProcessName == app.applicationContext.packageName) {
            // Device setup runs off the caller's thread, then the lock status poll starts; a
            // failure is only printed and leaves doorProtocol as already assigned.
            GlobalScope.launch(InitExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO, block = InitTask(app))
        }
    }

    fun release() {
        GlobalScope.launch(ReleaseExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO) {
            releaseSuspend()
        }
    }

    fun getDeviceStatus(device: DoorDevice) {
        GlobalScope.launch(
            GetDeviceStatusExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO,
            block = GetDeviceStatusTask(device)
        )
    }

    fun openDoor() {
        GlobalScope.launch(OpenDoorExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO) {
            openDoorSuspend()
        }
    }

    fun closeDoor() {
        GlobalScope.launch(CloseDoorExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO, block = CloseDoorTask)
    }

    /**
     * The stored close delay (8000 ms when none was saved). Setting it stores and sends the value
     * clamped to the allowed range, e.g. 3000 becomes 8000 and two days becomes 86,400,000.
     */
    var delayCloseDoorTime: Long
        get() = doorKV?.getLong(DELAY_CLOSE_DOOR_TIME, MIN_DELAY_CLOSE_DOOR) ?: MIN_DELAY_CLOSE_DOOR
        set(delayTimeMills) {
            val delayCloseDoorTime =
                delayTimeMills.coerceAtLeast(MIN_DELAY_CLOSE_DOOR).coerceAtMost(MAX_DELAY_CLOSE_DOOR)
            GlobalScope.launch(SetDelayCloseDoorTimeExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO) {
                setDelayCloseDoorTimeSuspend(delayCloseDoorTime)
            }
        }

    /**
     * With no periods configured, turning this on also forces the door open at once. The delay
     * goes to one day, and after 400 ms an open is sent unless the lock already reports open. With
     * periods set, only the flag changes and the next checkAndModifyDoorLock applies them.
     */
    fun enableOpenDoorTimePeriod() {
        openDoorTimePeriodEnabled = true
        if (openDoorTimePeriods.isEmpty()) {
            GlobalScope.launch(EnableOpenDoorTimePeriodExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO) {
                doorProtocol?.setDelayCloseDoorTime(MAX_DELAY_CLOSE_DOOR)
                delay(400)
                if (deviceStatus != DoorDeviceStatus.LOCK_OPEN) {
                    doorProtocol?.openDoor()
                }
            }
        }
    }

    /**
     * Sends the close delay saved in MMKV (8000 ms when none is saved), replacing the one-day
     * delay the open-period logic may have sent.
     */
    fun disableOpenDoorTimePeriod() {
        openDoorTimePeriodEnabled = false
        GlobalScope.launch(DisableOpenDoorTimePeriodExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.IO) {
            doorProtocol?.setDelayCloseDoorTime(delayCloseDoorTime)
        }
    }

    /**
     * Replaces rather than merges. The entries are copied into the internal list, so later changes
     * to the caller's list have no effect, and the new periods apply on the next
     * checkAndModifyDoorLock.
     */
    fun setOpenDoorTimePeriod(openDoorTimePeriodList: MutableList<Pair<String, String>>) {
        synchronized(openDoorTimePeriods) {
            openDoorTimePeriods.clear()
            openDoorTimePeriods.addAll(openDoorTimePeriodList)
        }
    }

    /**
     * Before init, a device object is built for the model only to read its ID; an unmatched model
     * gives "".
     */
    fun getDeviceID(context: Context): String {
        return (doorProtocol
            ?: when (Build.MODEL.uppercase()) {
                "ZK-R35A" -> MianxinDoorDevice()
                "RK3568_T468X", "HX-P080" -> WeiciDoorDevice()
                else -> null
            })?.getDeviceID(context) ?: ""
    }

    internal suspend fun initDoorDevice(app: Application) {
        doorProtocol = when (Build.MODEL.uppercase()) {
            "ZK-R35A" -> MianxinDoorDevice()
            "RK3568_T468X", "HX-P080" -> WeiciDoorDevice()
            else -> null
        }
        // Registered before init so statuses reported during setup are not lost. The statuses are
        // handed on on the main thread, since the callback may arrive off it.
        doorProtocol?.setDeviceStatusListener(DispatchDeviceStatus)
        doorProtocol?.init(app)
        // Assigning through the setter clamps the saved value again and sends it to the freshly
        // initialised device, so the device gets the saved delay after every init.
        delayCloseDoorTime =
            doorKV?.getLong(DELAY_CLOSE_DOOR_TIME, MIN_DELAY_CLOSE_DOOR) ?: MIN_DELAY_CLOSE_DOOR
    }

    /**
     * No periods means always open, inside a period means open, and outside all periods means
     * close. Example: with ("08:00","18:00") at 20:00, the delay is set to 8000 ms and then a
     * close is sent.
     */
    internal fun checkAndModifyDoorLock() {
        // Works on a copy taken under the lock, so a concurrent setOpenDoorTimePeriod cannot
        // change the list mid-check.
        val periods = synchronized(openDoorTimePeriods) { openDoorTimePeriods.toList() }
        if (periods.isEmpty()) {
            GlobalScope.launch(pollExceptionHandler) {
                doorProtocol?.setDelayCloseDoorTime(MAX_DELAY_CLOSE_DOOR)
                // The delay command goes out 400 ms before the open, so the one-day delay is
                // already set when the door opens.
                delay(400)
                if (deviceStatus != DoorDeviceStatus.LOCK_OPEN) {
                    doorProtocol?.openDoor()
                }
            }
        } else {
            if (isInOpenDoorTimePeriod(periods)) {
                GlobalScope.launch(pollExceptionHandler) {
                    doorProtocol?.setDelayCloseDoorTime(MAX_DELAY_CLOSE_DOOR)
                    delay(400)
                    if (deviceStatus != DoorDeviceStatus.LOCK_OPEN) {
                        doorProtocol?.openDoor()
                    }
                }
            } else {
                GlobalScope.launch(pollExceptionHandler) {
                    doorProtocol?.setDelayCloseDoorTime(MIN_DELAY_CLOSE_DOOR)
                    delay(400)
                    doorProtocol?.closeDoor()
                }
            }
        }
    }

    /**
     * Returns true as soon as any period contains time. An entry that throws while being parsed is
     * printed and skipped, so the remaining entries are still checked.
     */
    private fun isInOpenDoorTimePeriod(
        timePeriodList: List<Pair<String, String>>,
        time: Long = System.currentTimeMillis()
    ): Boolean {
        timePeriodList.forEach { timePeriod ->
            try {
                val startTime: Long
                val endTime: Long
                // a start later than the end means the period runs over midnight
                if (timePeriod.first.replace(":", "").toInt() > timePeriod.second.replace(":", "").toInt()) {
                    val now = Date()
                    val yesterday = DateUtils.offsetDay(-1)
                    val tomorrow = DateUtils.offsetDay(1)
                    val todayStart =
                        "${DateUtils.formatDate(now)} ${timePeriod.first}".parse("yyyy-MM-dd HH:mm")?.time ?: 0L
                    // With "22:00"-"06:00" at 03:00, today's 22:00 is still ahead, so the window
                    // is yesterday 22:00 to today 06:00, and 03:00 lies inside it. At 23:00 this
                    // branch builds the window from today 06:00 to tomorrow 22:00, which contains
                    // 23:00.
                    if (now.time > todayStart) {
                        startTime =
                            "${DateUtils.formatDate(now)} ${timePeriod.second}".parse("yyyy-MM-dd HH:mm")?.time ?: 0L
                        endTime =
                            "${DateUtils.formatDate(tomorrow)} ${timePeriod.first}".parse("yyyy-MM-dd HH:mm")?.time
                                ?: 0L
                        // description of the checked period, not used further
                        "startTime:${DateUtils.formatDate(now)} ${timePeriod.second} endTime:${DateUtils.formatDate(tomorrow)} ${timePeriod.first}"
                    } else {
                        startTime =
                            "${DateUtils.formatDate(yesterday)} ${timePeriod.first}".parse("yyyy-MM-dd HH:mm")?.time
                                ?: 0L
                        endTime =
                            "${DateUtils.formatDate(now)} ${timePeriod.second}".parse("yyyy-MM-dd HH:mm")?.time ?: 0L
                        // description of the checked period, not used further
                        "startTime:${DateUtils.formatDate(yesterday)} ${timePeriod.first} endTime:${DateUtils.formatDate(now)} ${timePeriod.second}"
                    }
                } else {
                    val now = Date()
                    startTime =
                        "${DateUtils.formatDate(now)} ${timePeriod.first}".parse("yyyy-MM-dd HH:mm")?.time ?: 0L
                    endTime =
                        "${DateUtils.formatDate(now)} ${timePeriod.second}".parse("yyyy-MM-dd HH:mm")?.time ?: 0L
                    // description of the checked period, not used further
                    "startTime:${DateUtils.formatDate(now)} ${timePeriod.first} endTime:${DateUtils.formatDate(now)} ${timePeriod.second}"
                }
                // Both ends are exclusive, so a time exactly at the start or end does not count.
                // If both parses fail, both ends are 0L and the range is empty.
                if (time in startTime + 1 until endTime) return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Starts a repeating tick loop in GlobalScope and returns its Job; cancelling the Job stops
     * the loop. Ticks are produced on Dispatchers.IO, since the flowOn nearest the source wins.
     * onTick runs in the launchIn scope, which names no dispatcher, so it runs on
     * Dispatchers.Default.
     */
    internal fun periodicExecuteCoroutines(millisecond: Long, onTick: (tick: Long) -> Unit): Job {
        return flow { emitPeriodicTicks(this, millisecond) }
            .flowOn(Dispatchers.IO)
            .flowOn(Dispatchers.Main)
            .onEach {
                // Catching here stops one failing tick from ending the flow, and with it the whole
                // poll.
                try {
                    invokeOnTick(onTick, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .launchIn(GlobalScope + pollExceptionHandler)
    }
}
