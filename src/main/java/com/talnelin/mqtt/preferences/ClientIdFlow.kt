/*
 * Turns a Preferences flow into a String flow by wrapping each downstream collector in
 * ClientIdFlowCollector when collect is called.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClientIdFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ClientIdFlowCollector(collector))
    }
}
