/*
 * Turns a Preferences flow into a String flow. Each collect call wraps its downstream collector in
 * a new PwdFlowCollector.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PwdFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PwdFlowCollector(collector))
    }
}
