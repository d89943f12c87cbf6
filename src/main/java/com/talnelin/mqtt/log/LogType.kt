/*
 * Severity levels a LogData entry can carry, from informational to error.
 */
package com.talnelin.mqtt.log

enum class LogType {
    INFO, WARNING, ERROR
}
