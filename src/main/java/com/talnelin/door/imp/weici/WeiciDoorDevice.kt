/*
 * Drives a door lock over a USB serial link. init builds a UsbSerialPortUtil whose callback turns
 * received bytes into text commands through CmdTool, and handleMsg dispatches each one by its
 * prefix. handleMsg updates the lock flags, reports DoorDeviceStatus values to the one listener,
 * and sends follow-up requests, chaining LRRAN to a version request and then to a serial-number
 * request. Outgoing commands are ASCII strings wrapped by CmdTool.wrap in send. Door commands and
 * reconnects schedule a delayed status query on an IO coroutine. The listener should be set before
 * init, or the early online and status events are lost.
 */
package com.talnelin.door.imp.weici

import android.content.Context
import android.os.SystemProperties
import android.text.TextUtils
import com.talnelin.door.imp.YtoDoorManager
import com.talnelin.door.protocol.DoorDevice
import com.talnelin.door.protocol.DoorDeviceStatus
import com.talnelin.door.protocol.IYtoDoorProtocol
import com.talnelin.log.YtoLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.codec.binary.Hex
import java.util.Locale

class WeiciDoorDevice : IYtoDoorProtocol {


    /**
     * Null until init; every use goes through ?., so sends and release do nothing before init.
     */
    private var usbSerialPortUtil: UsbSerialPortUtil? = null

    /**
     * Holds a single listener; setDeviceStatusListener replaces it, and events fired while it is
     * null are dropped.
     */
    private var deviceStatusListener: ((DoorDeviceStatus) -> Unit)? = null

    /**
     * Shared parser whose state persists between reads, which is why reset() can clear it;
     * handleMsg also writes its R array from LRRAN replies.
     */
    private val cmdTool = CmdTool()

    companion object {
        const val TAG = "WeiciDoorDevice"
    }

    override fun init(context: Context) {
        WCSystemUtil.setDefaultAllowUsb(context)
        usbSerialPortUtil = UsbSerialPortUtil(context, object : UsbSerialPortUtil.Callback {
            override fun onOpened(name: String?) {
                log("[open]:" + name);
                // Reports online, then queries at once so the listener also learns whether the
                // lock is open or closed.
                deviceStatusListener?.invoke(DoorDeviceStatus.LOCK_ONLINE)
                getDeviceStatus(DoorDevice.LOCK)
            }

            override fun onClosed() {
                log("[close]")
                deviceStatusListener?.invoke(DoorDeviceStatus.LOCK_OFFLINE)
                // Queries again 350 ms later from a coroutine rather than inside the close
                // callback.
                delayExecute(350) {
                    queryStatus()
                }
            }

            override fun onError(error: String?) {
                "error:$error"
                hasError = true
                deviceStatusListener?.invoke(DoorDeviceStatus.LOCK_OFFLINE);
            }

            override fun onReceived(bytes: ByteArray, length: Int) {
                // Only the first length bytes of the buffer are valid, so the hex log and the
                // parser see just those.
                val raw = bytes.copyOf(length)
                val hex = String(Hex.encodeHex(raw)).uppercase(Locale.getDefault())
                log("[recv]<< $hex")

                try {
                    log("usb io receive hex raw data:${hex} ${usbSerialPortUtil?.name}")
                    val rawDataString = String(raw, Charsets.UTF_8)
                    log("usb io receive hex raw data:String ${rawDataString}")
                    val data = cmdTool.parse(raw)
                    YtoLog.eTag(TAG, "usb receive data: ${data.toList()} ${usbSerialPortUtil?.name}")
                    log("usb io receive data:${data.toList()} ${usbSerialPortUtil?.name}")
                    // Raw text mentions HEARTBEAT but the parser produced no command: parser state
                    // is dropped and ILLEGALCMD is sent back.
                    if (rawDataString.isNotEmpty() && rawDataString.contains("HEARTBEAT") && data.isEmpty()) {
                        cmdTool.reset()
                        send("ILLEGALCMD")
                    }
                    // One read can carry several commands; they are handled in arrival order.
                    for (cmd in data) {
                        handleMsg(cmd)
                    }
                } catch (e: Exception) {
                    // Parse or handling failures, such as a short LRRAN reply, are printed and
                    // swallowed so later reads still get handled.
                    e.printStackTrace()
                }


            }
        })

        usbSerialPortUtil?.register()
        usbSerialPortUtil?.disconnect()
        usbSerialPortUtil?.connect()

    }

    private fun log(log: String) {
        "door:$log"
    }

    private fun delayExecute(delayTimeMills: Long, call: () -> Unit) {
        // Fire-and-forget on Dispatchers.IO; release does not cancel it, and exceptions go to the
        // handler's printStackTrace.
        GlobalScope.launch(
            context = Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
        ) {
            delay(delayTimeMills)
            call.invoke()
        }
    }

    override fun getDeviceID(context: Context): String {

        return try {
            // On an exception the fallback result is an empty string.
            SystemProperties.get("persist.sys.device.serial");
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun release() {
        // Unregisters before disconnecting; usbSerialPortUtil stays set, so a pending delayed
        // query can still call send.
        usbSerialPortUtil?.unregister()
        usbSerialPortUtil?.disconnect()
    }

    override fun closeDoor() {
        send("CLOCK00002")
        delayExecute(400) {
            queryStatus()
        }
    }

    override fun openDoor() {
        // Confirms the result with a status query 400 ms after the command.
        send("CLOCK00001")
        delayExecute(400) {
            queryStatus()
        }
    }

    override fun setDelayCloseDoorTime(delayTimeMills: Long) {
        // Integer division to whole seconds: 2500 ms gives 2, and anything under 1000 ms gives 0.
        setCloseDelay(delayTimeMills / 1e3.toLong())

    }

    override fun setDeviceStatusListener(listener: (DoorDeviceStatus) -> Unit) {
        deviceStatusListener = listener
    }

    override fun getDeviceStatus(device: DoorDevice) {
        // Only the lock has a status query; other devices are ignored.
        if (device == DoorDevice.LOCK) {
            queryStatus()
        }
    }

    /**
     * Firmware commands sent one per ACK; firmwareIndex is the next entry to send.
     */
    private val firmwareData = ArrayList<String>()
    private var firmwareIndex = 0

    /**
     * Stays empty until an LRVER00001 reply arrives; each HEARTBEAT requests the version again
     * while it is empty.
     */
    private var version = ""

    private fun handleMsg(msg: String) {
        if (msg.isEmpty()) return
        log("handleMsg ${usbSerialPortUtil?.name} [msg]$msg")
        log("== $msg")
        // Prefix order matters: URGENTALARMSTOP and SMOKEALARMSTOP are tested before URGENTALARM
        // and SMOKEALARM, which would otherwise also match them.
        when {
            msg.indexOf("LRRAN") == 0 -> {
                // Reads five two-hex-digit bytes after the five-letter prefix into R[5..9]: i=0
                // takes chars 5–6 and i=4 takes chars 13–14.
                for (i in 0..4) {
                    cmdTool.R[i + 5] = msg.substring(5 + i * 2, 5 + i * 2 + 2).toInt(16)
                }
                requestVersion()
            }
            msg.indexOf("HEARTBEAT") == 0 -> {
                getDeviceStatus(DoorDevice.LOCK);
                if (version.isEmpty()) {
                    delayExecute(400) {
                        requestVersion()
                    }
                }
            }
            msg.indexOf("LRVER00001") == 0 -> {
                // The version is the text after the ten-character prefix; postValue lets this run
                // off the main thread.
                version = msg.substring(10)
                YtoDoorManager.mDoorLockVersionLiveData.postValue(version)
                com.talnelin.log.YtoLog.eTag("doorVerSion", "固件版本：" + version)
                requestSerialNumber()
            }
            msg.indexOf("RLTIMEOUT") == 0 -> {
                val timeOut = msg.substring(9)
                TextUtils.isEmpty(timeOut)
                com.talnelin.log.YtoLog.eTag("doorTimeOut", "timeOut:"+timeOut)
            }
            msg.indexOf("RSERIALNUM") == 0 -> {
                val serialNumber = msg.substring(10)

            }
            // Remote unlock: clears the flags, reports LOCK_OPEN, then asks for the close timeout.
            msg.indexOf("LSTS00001") == 0 -> {
                hasError = false
                isLocked = false
                statusQueried = false
                com.talnelin.log.YtoLog.eTag("doorStatus", "状态-远程开锁:" + "SWTS00001")
                deviceStatusListener?.invoke(DoorDeviceStatus.LOCK_OPEN)
                requestTimeout()
            }
            msg.indexOf("ROPENDOOR") == 0 -> {
                com.talnelin.log.YtoLog.eTag("doorStatus", "状态-室内主动开锁:" + "ROPENDOOR")
                // Indoor button: reports INNER_SWITH_ON followed by LOCK_OPEN and leaves the flags
                // as they are.
                deviceStatusListener?.invoke(DoorDeviceStatus.INNER_SWITH_ON)
                deviceStatusListener?.invoke(DoorDeviceStatus.LOCK_OPEN)
            }
            // Same flag update as LSTS00001, but the listener gets no event.
            msg.indexOf("SWTS00001") == 0 -> {
                isLocked = false
                hasError = false
                statusQueried = false
                requestTimeout()
            }
            msg.indexOf("LSTS00002") == 0 -> {
                isLocked = true
                hasError = false
                statusQueried = false
                com.talnelin.log.YtoLog.eTag("doorStatus", "关锁")
                deviceStatusListener?.invoke(DoorDeviceStatus.LOCK_CLOSE)
                requestTimeout()
            }
            msg.indexOf("URGENTALARMSTOP") == 0 -> {
                com.talnelin.log.YtoLog.eTag("doorStatus", "应急报警解")
                deviceStatusListener?.invoke(DoorDeviceStatus.EMERGENCY_SWITH_OFF)
            }
            msg.indexOf("URGENTALARM") == 0 -> {
                com.talnelin.log.YtoLog.eTag("doorStatus", "应急开关报警")
                deviceStatusListener?.invoke(DoorDeviceStatus.EMERGENCY_SWITH_ON)
            }
            msg.indexOf("SMOKEALARMSTOP") == 0 -> {
                com.talnelin.log.YtoLog.eTag("doorStatus", "烟感报警解除")
                deviceStatusListener?.invoke(DoorDeviceStatus.SMOKE_ALARM_OFF)
            }
            msg.indexOf("SMOKEALARM") == 0 -> {
                com.talnelin.log.YtoLog.eTag("doorStatus", "烟感报警")
                deviceStatusListener?.invoke(DoorDeviceStatus.SMOKE_ALARM_ON)
            }

            msg.indexOf("BOOTLOADER") == 0 -> {
                com.talnelin.log.YtoLog.eTag("doorStatus", "固件升级")
                startUpgrade()
            }
            msg.indexOf("ACK") == 0 -> {
                if (firmwareIndex < firmwareData.size) {
                    // Sends the current entry, then advances; with 3 entries, ACKs send 0, 1 and
                    // 2, and a fourth ACK takes the else branch.
                    sendFirmware(firmwareIndex++)
                    com.talnelin.log.YtoLog.eTag("doorStatus", "固件升级 Ack==0")
                } else {
                    com.talnelin.log.YtoLog.eTag("doorStatus", "固件升级出错")
                }
            }
            msg.indexOf("NAK") == 0 -> {
                if (firmwareIndex < firmwareData.size) {
                    // Resends the same entry without advancing the index.
                    sendFirmware(firmwareIndex)
                }
            }
            msg.indexOf("SUCCESS") == 0 -> {
                com.talnelin.log.YtoLog.eTag("doorStatus", "固件升级完成")
                firmwareData.clear()
            }
            msg.indexOf("ERROR") == 0 -> {
                com.talnelin.log.YtoLog.eTag("doorStatus", "固件升级失败")
                firmwareData.clear()
            }
        }
    }

    private fun requestVersion() {
        send("CRVER00001")
    }

    private fun requestSerialNumber() {
        send("CRSERIALNM")
    }

    private fun startUpgrade() {
        send("UPGRADEFIRM")
    }

    private var statusQueried = false
    private var isLocked = false
    private var hasError = false
    internal fun queryStatus() {
        // Set before sending; the LSTS and SWTS replies clear it.
        statusQueried = true
        send("CQLSTS0001")
    }


    /**
     * Locks on this instance, and only requestTimeout takes that lock.
     */
    @Synchronized
    private fun requestTimeout() {
        send("CRLTIMEOUT")
    }


    /**
     * Every call shown here uses the default type 1.
     */
    private fun send(cmd: String, type: Int = 1) {
        usbSerialPortUtil?.send(CmdTool.wrap(cmd, type.toByte()))
        log(">> $cmd")
        com.talnelin.log.YtoLog.eTag(TAG,"usb send data: ${cmd} ${usbSerialPortUtil?.name}")
    }

    /**
     * @param timeout seconds
     */
    private fun setCloseDelay(timeout: Long) {
        // Seconds in plain decimal with no padding, e.g. 5 gives SLTIMOUT5.
        send("SLTIMOUT$timeout")
    }

    private fun sendFirmware(index: Int) {
        // Callers check firmwareIndex against the list size first, since get throws when the index
        // is out of range.
        val cmd = firmwareData[index]
        send(cmd)
    }

}
