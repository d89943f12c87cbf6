/*
 * Edit transform that writes the supplied WebSocket port under WS_PORT, a key separate from the
 * MQTT port.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.talnelin.mqtt.preferences.AppPreferences.Companion.WS_PORT

/*
 * Suspending edit that sets the WebSocket port.
 */
internal class SetWsPortEdit(private val value: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // No range check happens here, so any Int is stored as given.
        preferences[WS_PORT] = value
    }
}
