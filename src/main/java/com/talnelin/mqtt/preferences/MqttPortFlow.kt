package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Flow<Int> that maps a data-store Preferences flow to the
 * stored MQTT port value (default: 23457).
 */
class MqttPortFlow(private val source: Flow<Preferences>) : Flow<Int> {
    /**
     * Each collect collects source again, emitting one Int per Preferences snapshot, repeats
     * included.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(MqttPortCollector(collector))
    }
}
