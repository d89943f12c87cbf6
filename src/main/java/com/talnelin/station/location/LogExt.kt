package com.talnelin.station.location

import com.talnelin.log.YtoLog

/**
 * 以调试级别记录这段文字
 */
internal val String.d: Unit
    get() = YtoLog.d(this)
