/*
 * Edit transform that writes the supplied WebSocket path into the mutable preferences under
 * WS_PATH.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.talnelin.mqtt.preferences.AppPreferences.Companion.WS_PATH

/*
 * Suspending edit that sets the WebSocket path.
 */
internal class SetWsPathEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any existing path is replaced, and the value is stored without checks.
        preferences[WS_PATH] = value
    }
}
