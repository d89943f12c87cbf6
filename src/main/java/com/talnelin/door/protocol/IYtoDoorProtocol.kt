package com.talnelin.door.protocol

import android.content.Context

/**
 * What every door driver offers to YtoDoorManager.
 */
interface IYtoDoorProtocol {
    fun init(context: Context)

    fun release()

    fun openDoor()

    fun closeDoor()

    /**
     * @param delayTimeMills 时间 单位ms
     */
    fun setDelayCloseDoorTime(delayTimeMills: Long)

    fun getDeviceStatus(device: DoorDevice)

    fun getDeviceID(context: Context): String

    fun setDeviceStatusListener(listener: (DoorDeviceStatus) -> Unit)
}
