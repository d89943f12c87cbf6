/*
 * Suspend block that asks the door protocol for the status of the device given at construction;
 * skipped when no protocol is set, and any return value is ignored.
 */
package com.talnelin.door.imp

import com.talnelin.door.protocol.DoorDevice
import kotlinx.coroutines.CoroutineScope

internal class GetDeviceStatusTask(private val device: DoorDevice) : suspend (CoroutineScope) -> Unit {


    /**
     * 获取门锁设备状态
     */
    private fun run() {
        YtoDoorManager.doorProtocol?.getDeviceStatus(device)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
