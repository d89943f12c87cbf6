package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import com.talnelin.mqtt.preferences.AppPreferences.Companion.WS_ENABLED

import kotlinx.coroutines.flow.FlowCollector

/*
 * FlowCollector that maps each Preferences emission to its
 * WebSocket enabled boolean or false when unset.
 */
class WsEnabledCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // A missing key maps to false, so downstream cannot tell an unset flag from a stored
        // false.
        downstream.emit(preferences[WS_ENABLED] ?: false)
    }
}
