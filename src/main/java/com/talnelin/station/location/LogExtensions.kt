package com.talnelin.station.location

import com.talnelin.log.YtoLog

/**
 * Logs the text at debug level, as in `"location:$json".d`.
 */
val String.d: Unit
    get() = YtoLog.d(this)
