/*
 * Initializes the door device with the application, and only after that suspend call returns does
 * it start the periodic lock poll by passing 50000 and PollLockStatus to
 * periodicExecuteCoroutines.
 */
package com.talnelin.door.imp

import android.app.Application
import kotlinx.coroutines.CoroutineScope

internal class InitTask(private val app: Application) : suspend (CoroutineScope) -> Unit {


    /**
     * 初始化门锁设备
     */
    private suspend fun run() {
        YtoDoorManager.initDoorDevice(app)

        // 轮训上报门锁当前状态
        YtoDoorManager.periodicExecuteCoroutines(
            50000L,
            PollLockStatus
        )
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
