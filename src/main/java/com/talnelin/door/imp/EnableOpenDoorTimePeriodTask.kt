/*
 * Enables the open-door time period: sets the close delay to its maximum, waits 400 ms, then opens
 * the door.
 */
package com.talnelin.door.imp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal object EnableOpenDoorTimePeriodTask : suspend (CoroutineScope) -> Unit {


    /**
     * 启用开门时间段
     */
    private suspend fun run() {
        // Set first so the maximum is already in place when openDoor runs.
        YtoDoorManager.delayCloseDoorTime = YtoDoorManager.MAX_DELAY_CLOSE_DOOR
        delay(400)
        YtoDoorManager.openDoor()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
