/*
 * Sends the PWD value of each Preferences snapshot downstream. It emits a fixed fallback literal
 * whenever that key is missing.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PwdFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferences.PWD]?:"PASSWORD_PLACEHOLDER")
    }
}
