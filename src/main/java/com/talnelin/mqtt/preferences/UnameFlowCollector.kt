/*
 * Sends the UNAME value of each Preferences snapshot downstream. An unset key yields the literal
 * "mqttuser" instead of null.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UnameFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferences.UNAME]?:"mqttuser")
    }
}
