package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Flow<Boolean> that maps a data-store Preferences flow to
 * the stored WebSocket enabled boolean (default: false).
 */
class WsEnabledFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Emits for every source snapshot, including repeats where the flag is unchanged; nothing
     * filters duplicates.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(WsEnabledCollector(collector))
    }
}
