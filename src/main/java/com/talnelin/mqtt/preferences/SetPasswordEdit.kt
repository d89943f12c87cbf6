package com.talnelin.mqtt.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.talnelin.mqtt.preferences.AppPreferences.Companion.PWD

/*
 * Suspending edit that sets the MQTT password.
 * Only writes when no password is stored yet.
 */
internal class SetPasswordEdit(private val randomNum: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The contains check keeps any stored password, so running this edit again never replaces
        // it with a new number.
        if (!preferences.contains(PWD)) {
            preferences[PWD] = "<PASSWORD_PREFIX>" + randomNum
        }
    }
}
