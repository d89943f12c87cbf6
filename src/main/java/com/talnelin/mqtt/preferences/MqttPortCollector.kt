package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import com.talnelin.mqtt.preferences.AppPreferences.Companion.MQTT_PORT

import kotlinx.coroutines.flow.FlowCollector

/*
 * FlowCollector that maps each Preferences snapshot to its MQTT port
 * or default (23457) and forwards it to the downstream collector.
 */
class MqttPortCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Only a missing key yields 23457; any stored value, including 0, is forwarded unchanged.
        downstream.emit(preferences[MQTT_PORT] ?: 23457)
    }
}
