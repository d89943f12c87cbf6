/*
 * Stores the close-door delay, then passes it to the door protocol.
 */
package com.talnelin.door.imp

/**
 * 设置延迟关门时间挂起逻辑
 *
 * @param delayTimeMills 时间 单位ms
 */
internal suspend fun setDelayCloseDoorTimeSuspend(delayTimeMills: Long) {
    // The value is saved first, so it is kept even when the protocol is null.
    YtoDoorManager.mDoorKV?.putLong(YtoDoorManager.DELAY_CLOSE_DOOR_TIME, delayTimeMills)
    YtoDoorManager.mDoorProtocol?.setDelayCloseDoorTime(delayTimeMills)
}
