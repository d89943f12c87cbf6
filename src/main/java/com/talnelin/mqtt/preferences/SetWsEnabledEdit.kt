/*
 * Edit transform that stores the WebSocket enabled flag, which WsEnabledFlow later reads back with
 * a default of false.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.talnelin.mqtt.preferences.AppPreferences.Companion.WS_ENABLED

/*
 * Suspending edit that sets the WebSocket enabled flag.
 */
internal class SetWsEnabledEdit(private val value: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Storing false still leaves the key present.
        preferences[WS_ENABLED] = value
    }
}
