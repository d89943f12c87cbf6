/*
 * Sends the CLIENT_ID value of each Preferences snapshot downstream. It emits an empty string when
 * that key has never been stored.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ClientIdFlowCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferences.CLIENT_ID]?:"")
    }
}
