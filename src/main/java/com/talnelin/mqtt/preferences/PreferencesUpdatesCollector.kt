package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/*
 * FlowCollector implementation that stores each emitted preferences snapshot
 * and forwards a Unit signal to the downstream collector.
 */
class PreferencesUpdatesCollector(private val downstream: FlowCollector<Unit>,
    private val outer: AppPreferences) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // The snapshot is stored before the signal, so downstream code reading outer.preferences
        // sees this emission's values.
        outer.preferences = preferences
        downstream.emit(Unit)
    }
}
