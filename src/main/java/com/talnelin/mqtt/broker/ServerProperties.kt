package com.talnelin.mqtt.broker

/**
 * Broker settings read from AppPreferences when the broker starts.
 */
data class ServerProperties(
    val mqttPort: Int,
    val wsEnabled: Boolean,
    val wsPort: Int,
    val wsPath: String,
    val authEnabled: Boolean,
    val userName: String,
    val password: String
)
