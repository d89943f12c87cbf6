/*
 * Edit transform, typed to match DataStore's edit block, that writes the given username into the
 * mutable preferences.
 */
package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.talnelin.mqtt.preferences.AppPreferences.Companion.UNAME

/*
 * Suspending edit that sets the MQTT username.
 */
internal class SetUsernameEdit(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any stored username, unlike the password edit, which only writes when absent.
        preferences[UNAME] = value
    }
}
