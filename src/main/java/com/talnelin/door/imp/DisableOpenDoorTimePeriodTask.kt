/*
 * Disables the open-door time period: sets the close delay to its minimum, waits 400 ms, then
 * closes the door.
 */
package com.talnelin.door.imp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal object DisableOpenDoorTimePeriodTask : suspend (CoroutineScope) -> Unit {

    /**
     * 禁用开门时间段
     */
    private suspend fun run() {
        // Set first so the minimum is already in place when closeDoor runs.
        YtoDoorManager.delayCloseDoorTime = YtoDoorManager.MIN_DELAY_CLOSE_DOOR
        delay(400)
        YtoDoorManager.closeDoor()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
