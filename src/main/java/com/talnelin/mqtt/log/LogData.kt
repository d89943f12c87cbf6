/*
 * Holds one log line with its source kind and severity, defaulting to internal info.
 */
package com.talnelin.mqtt.log

data class LogData(
        val msg: String,
        val msgType: MsgType = MsgType.INTERNAL,
        val logType: LogType = LogType.INFO
)
