/*
 * Turns a Preferences flow into a String flow. Each collect call wraps its downstream collector in
 * a new UnameFlowCollector.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnameFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UnameFlowCollector(collector))
    }
}
