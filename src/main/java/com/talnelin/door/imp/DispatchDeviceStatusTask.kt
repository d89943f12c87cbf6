/*
 * Applies one device status: records it as the manager's current status only when it is among the
 * known statuses, then, after 200 ms, publishes it to the status LiveData.
 */
package com.talnelin.door.imp

import com.talnelin.door.protocol.DoorDeviceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DispatchDeviceStatusTask(private val status: DoorDeviceStatus) : suspend (CoroutineScope) -> Unit {


    /**
     * 分发给上一层的设备状态，
     * 请使用 [YtoDoorManager.mDoorStatusLiveData] 监听自行处理
     */
    private suspend fun run() {
        // An unknown status is still published below but leaves deviceStatus unchanged.
        if (YtoDoorManager.allDeviceStatuses.contains(status)) {
            YtoDoorManager.deviceStatus = status
        }

        delay(200)
        YtoDoorManager.mDoorStatusLiveData.value = status
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
