/*
 * Opens the door through the manager's protocol, and does nothing while the protocol is null.
 */
package com.talnelin.door.imp

/**
 * 打开箱门挂起逻辑
 */
internal suspend fun openDoorSuspend() {
    YtoDoorManager.mDoorProtocol?.openDoor()
}
