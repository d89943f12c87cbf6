/*
 * Per-tick poll callback: on devices whose uppercased model name is ZK-R35A it requests the lock
 * status, and while the open-door time period is enabled it has the manager check and adjust the
 * lock.
 */
package com.talnelin.door.imp

import android.os.Build
import com.talnelin.door.protocol.DoorDevice

internal object PollLockStatus : (Long) -> Unit {


    /**
     * 轮训上报门锁当前状态
     */
    private fun pollLockStatus(tick: Long) {
        // 如果手机型号等于ZK-R35A
        if (Build.MODEL.uppercase() == "ZK-R35A") {
            YtoDoorManager.doorProtocol?.getDeviceStatus(DoorDevice.LOCK)
        }

        // Read on every tick, so turning the flag off stops these checks from the next tick on.
        if (YtoDoorManager.openDoorTimePeriodEnabled) {
            YtoDoorManager.checkAndModifyDoorLock()
        }
    }

    override fun invoke(tick: Long) {
        pollLockStatus(tick)

    }
}
