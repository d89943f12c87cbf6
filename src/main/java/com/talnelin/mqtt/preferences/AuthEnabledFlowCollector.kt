/*
 * Sends the AUTH_ENABLED value of each Preferences snapshot downstream. It emits false when that
 * key is absent, so consumers never see null.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AuthEnabledFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferences.AUTH_ENABLED]?:false)
    }
}
