package com.talnelin.door.protocol

/**
 * The parts of a door a driver reports on.
 */
enum class DoorDevice {
    LOCK,
    SMOKE_ALARM,
    EMERGENCY_SWITH
}
