package com.talnelin.mqtt.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.talnelin.mqtt.constant.MqttConstant
import com.talnelin.mqtt.util.SingletonHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * MQTT broker settings kept in a DataStore file under the app's files dir; each setting is read
 * as a flow whose collector supplies its default.
 */
class AppPreferences private constructor(context: Context) {

    companion object : SingletonHolder<AppPreferences, Context>(::AppPreferences) {
        val MQTT_PORT = intPreferencesKey("mqtt_port")
        val WS_ENABLED = booleanPreferencesKey("ws_enabled")
        val WS_PORT = intPreferencesKey("ws_port")
        val WS_PATH = stringPreferencesKey("ws_path")
        val AUTH_ENABLED = booleanPreferencesKey("auth_enabled")
        val UNAME = stringPreferencesKey("uname")
        val PWD = stringPreferencesKey("pwd")
        val CLIENT_ID = stringPreferencesKey(MqttConstant.MQTTConfig.CLIENT_ID)
    }

    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        File(context.applicationContext.filesDir, "datastore/mqtt_settings.preferences_pb")
    }

    /**
     * The latest snapshot, kept by whoever collects updates.
     */
    var preferences: Preferences = emptyPreferences()

    val updates: Flow<Unit> = PreferencesUpdates(dataStore.data, this)
    val mqttPort: Flow<Int> = MqttPortFlow(dataStore.data)
    val wsEnabled: Flow<Boolean> = WsEnabledFlow(dataStore.data)
    val wsPort: Flow<Int> = WsPortFlow(dataStore.data)
    val wsPath: Flow<String> = WsPathFlow(dataStore.data)
    val authEnabled: Flow<Boolean> = AuthEnabledFlow(dataStore.data)
    val uname: Flow<String> = UnameFlow(dataStore.data)
    val pwd: Flow<String> = PwdFlow(dataStore.data)
    val clientId: Flow<String> = ClientIdFlow(dataStore.data)

    suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        dataStore.edit(transform)
    }

    /**
     * The current value of a setting, for callers outside coroutines.
     */
    fun <T> current(setting: Flow<T>): T = runBlocking { setting.first() }

    suspend fun setMqttPort(port: Int) {
        dataStore.edit { it[MQTT_PORT] = port }
    }
}
