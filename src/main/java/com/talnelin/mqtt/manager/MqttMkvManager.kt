/*
 * Wraps one MMKV store for MQTT settings, opened in multi-process mode, as a process-wide
 * singleton with typed getters that take defaults and typed put overloads. The single instance is
 * built lazily through a holder object on first access to instance. The client ID helpers sit on
 * top of the generic string get and put. Init blocks run in declaration order: the
 * duplicate-construction guard runs first, then the store is opened.
 */
package com.talnelin.mqtt.manager

import com.tencent.mmkv.MMKV
import com.talnelin.log.YtoLog
import com.talnelin.mqtt.constant.MqttConstant

class MqttMkvManager private constructor() {

    companion object {

        /**
         * Set by the first construction; any later construction throws, so only the holder's
         * instance is ever made.
         */
        private var flag = false

        @JvmStatic
        val instance: MqttMkvManager
            get() = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = MqttMkvManager()
    }

    init {
        if (flag) {
            throw Throwable("SingleTon is being attacked.")
        } else {
            flag = true
        }
    }


    /**
     * Declared nullable, so every getter returns a nullable result and every put becomes a no-op
     * if the store is absent.
     */
    private var mmkv: MMKV? = null

    init {
        // 2 = MMKV multi-process mode
        mmkv =
            MMKV.mmkvWithID("mqtt_file", MMKV.MULTI_PROCESS_MODE)
    }

    @JvmOverloads
    fun getDouble(key: String, defaultValue: Double = 0.0) =
        mmkv?.decodeDouble(key, defaultValue)

    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = 0f) = mmkv?.decodeFloat(key, defaultValue)

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0) = mmkv?.decodeInt(key, defaultValue)

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L) = mmkv?.decodeLong(key, defaultValue)

    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null) =
        mmkv?.decodeString(key, defaultValue)

    fun put(key: String, value: String?) {
        mmkv?.encode(key, value)
    }

    fun put(key: String, value: Int) {
        mmkv?.encode(key, value)
    }

    fun put(key: String, value: Float) {
        mmkv?.encode(key, value)
    }

    fun put(key: String, value: Double) {
        mmkv?.encode(key, value)
    }

    fun put(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    fun saveClientId(clientId: String?) {
        YtoLog.eTag("saveClientId", "saveClientId：$clientId")
        put(MqttConstant.MQTTConfig.CLIENT_ID, clientId)
    }

    fun getClientId(): String {
        return getString(MqttConstant.MQTTConfig.CLIENT_ID, "") ?: ""
    }
}
