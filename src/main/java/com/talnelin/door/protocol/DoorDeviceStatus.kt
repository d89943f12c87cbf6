package com.talnelin.door.protocol

/**
 * Statuses a door driver reports through its listener.
 */
enum class DoorDeviceStatus {
    UNKNOW,
    LOCK_ONLINE,
    LOCK_OFFLINE,
    LOCK_OPEN,
    LOCK_CLOSE,
    INNER_SWITH_ON,
    SMOKE_ALARM_ON,
    SMOKE_ALARM_OFF,
    EMERGENCY_SWITH_ON,
    EMERGENCY_SWITH_OFF
}
