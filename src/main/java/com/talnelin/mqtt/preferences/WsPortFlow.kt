/*
 * Turns a Preferences flow into an Int flow. Each collect call wraps its downstream collector in a
 * new WsPortFlowCollector.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WsPortFlow(private val source: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(WsPortFlowCollector(collector))
    }
}
