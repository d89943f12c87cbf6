/*
 * Turns a Preferences flow into a Boolean flow. Nothing is read until collect runs, and each
 * upstream snapshot yields exactly one value.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthEnabledFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AuthEnabledFlowCollector(collector))
    }
}
