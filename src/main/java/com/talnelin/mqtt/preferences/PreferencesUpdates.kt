package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Flow wrapper that collects a Preferences flow and emits Unit,
 * maintaining the latest preferences snapshot in the outer object.
 */
class PreferencesUpdates(private val source: Flow<Preferences>,
    private val outer: AppPreferences) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect runs its own collection of source, and every collector writes into the same
        // outer snapshot.
        source.collect(PreferencesUpdatesCollector(collector, outer))
    }
}
