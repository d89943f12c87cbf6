/*
 * Entry point for status updates: each call launches a new GlobalScope coroutine that runs
 * DispatchDeviceStatusTask, and returns before the status is applied, so callers never wait on it.
 */
package com.talnelin.door.imp

import com.talnelin.door.protocol.DoorDeviceStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
internal object DispatchDeviceStatus : (DoorDeviceStatus) -> Unit {


    /**
     * 分发给上一层的设备状态，
     * 请使用 [YtoDoorManager.mDoorStatusLiveData] 监听自行处理
     */
    private fun dispatchDeviceStatus(status: DoorDeviceStatus) {
        // Main is required because the task assigns LiveData.value, which may only be set on the
        // main thread; the attached handler prints any failure.
        GlobalScope.launch(
            DispatchDeviceStatusExceptionHandler(CoroutineExceptionHandler.Key) + Dispatchers.Main,
            block = DispatchDeviceStatusTask(status)
        )
    }

    override fun invoke(status: DoorDeviceStatus) {
        dispatchDeviceStatus(status)
    }
}
