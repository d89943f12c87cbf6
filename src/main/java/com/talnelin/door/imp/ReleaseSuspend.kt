/*
 * Releases the manager's door protocol, and does nothing when no protocol is set.
 */
package com.talnelin.door.imp

internal suspend fun releaseSuspend() {
    YtoDoorManager.mDoorProtocol?.release()
}
