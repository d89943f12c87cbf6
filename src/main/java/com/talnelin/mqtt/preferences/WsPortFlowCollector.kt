/*
 * Sends the WS_PORT value of each Preferences snapshot downstream. An absent key yields 8080, so
 * the result is never null.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WsPortFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferences.WS_PORT]?:8080)
    }
}
