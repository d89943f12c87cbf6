/*
 * Callback contract through which LogData entries are handed to a listener.
 */
package com.talnelin.mqtt.interfaces

import com.talnelin.mqtt.log.LogData

interface MQTTLogListener {
    fun addLog(logData: LogData)
}
