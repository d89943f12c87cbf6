/*
 * Feeds a flow collector an endless tick count starting at 0.
 */
package com.talnelin.door.imp

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 周期发射事件
 */
internal suspend fun emitPeriodicTicks(
    collector: FlowCollector<Long>,
    millisecond: Long,
) {
    var tick = 0L
    while (true) {
        collector.emit(tick)
        // Tick n is emitted after n delays, so ticks 0, 1, 2 go out at 0, ms and 2·ms.
        delay(millisecond)
        tick++
    }
}
