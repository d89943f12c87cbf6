/*
 * Passes a tick value to the supplied callback from suspending code.
 */
package com.talnelin.door.imp

internal suspend fun invokeOnTick(onTick: (tick: Long) -> Unit, tick: Long) {
    onTick(tick)
}
