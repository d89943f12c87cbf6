/*
 * Suspend block launched to close the door lock; when no door protocol is set, the safe call skips
 * the request and nothing happens.
 */
package com.talnelin.door.imp

import kotlinx.coroutines.CoroutineScope

/**
 * 关门
 */
internal object CloseDoorTask : suspend (CoroutineScope) -> Unit {


    /**
     * 关闭门锁
     */
    private fun run() {
        YtoDoorManager.doorProtocol?.closeDoor()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
