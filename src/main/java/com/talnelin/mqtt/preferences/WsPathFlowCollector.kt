/*
 * Sends the WS_PATH value of each Preferences snapshot downstream. A store without that key emits
 * "/mqtt".
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WsPathFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferences.WS_PATH]?:"/mqtt")
    }
}
