/*
 * Source categories for log entries: connection events, messages, or internal.
 */
package com.talnelin.mqtt.log

enum class MsgType {
    CONNECTION, MESSAGE, INTERNAL
}
