package com.talnelin.mqtt.util

import android.content.Context
import com.talnelin.mqtt.preferences.AppPreferences

/**
 * The MQTT settings of this app.
 */
val Context.preferences: AppPreferences
    get() = AppPreferences.getInstance(applicationContext)
