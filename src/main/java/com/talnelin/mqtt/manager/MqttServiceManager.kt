/*
 * Coordinates the MQTT broker service as a lazily created singleton. Callers configure it through
 * chainable setters, then start or stop the service and observe two LiveData streams for service
 * and station state. Context, log listener and station rule are pushed into one shared
 * MQTTServerListener, so configuration should come before startService. Publishing goes through
 * MQTTWrapper with whatever log listener is registered, and the port is persisted asynchronously
 * through the context's preferences.
 */
package com.talnelin.mqtt.manager

import android.content.Context
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.talnelin.mqtt.broker.MQTTServerListener
import com.talnelin.mqtt.broker.MQTTService
import com.talnelin.mqtt.broker.MQTTWrapper
import com.talnelin.mqtt.interfaces.BaseStationResult
import com.talnelin.mqtt.interfaces.MQTTLogListener
import com.talnelin.mqtt.interfaces.MqttServiceState
import com.talnelin.mqtt.interfaces.OnMqttStatusListener
import com.talnelin.mqtt.util.preferences
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MqttServiceManager private constructor() {
    companion object {

        /**
         * Same guard as the storage singleton: a second construction throws.
         */
        private var flag = false

        @JvmStatic
        val instance: MqttServiceManager
            get() = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = MqttServiceManager()
    }

    init {
        if (flag) {
            throw Throwable("SingleTon is being attacked.")
        } else {
            flag = true
        }
    }

    private var context: Context? = null


    /**
     * 实时监听MQTT日志
     */
    private var mqttLogListener: MQTTLogListener? = null

    /**
     * MQTT服务状态回调
     */
    var mqttServiceStatusListener: OnMqttStatusListener? = null
        private set

    /**
     * 业务状态回调
     */
    private val _stationState = UnPeekLiveData<BaseStationResult>()
    val stationState: ProtectedUnPeekLiveData<BaseStationResult>
        get() = _stationState

    /**
     * 服务状态回调
     */
    private val _mqttServiceState = UnPeekLiveData<MqttServiceState>()
    val mqttServiceState: ProtectedUnPeekLiveData<MqttServiceState>
        get() = _mqttServiceState

    private val mqttServerListener: MQTTServerListener

    private val persistHolder: AtomicBoolean


    init {
        mqttServerListener = MQTTServerListener()
        persistHolder = AtomicBoolean(false)
    }

    /**
     * Stores the context here and in the server listener; setMqttPort does nothing until this has
     * been called.
     */
    fun initContext(context: Context): MqttServiceManager {
        this.context = context
        mqttServerListener.context = context
        return this
    }

    fun setOnMqttLogListener(mqttLogListener: MQTTLogListener): MqttServiceManager {
        this.mqttLogListener = mqttLogListener
        mqttServerListener.mqttLogListener = mqttLogListener
        return this
    }

    /**
     * The RUNNING state is posted before MQTTService.start is called, not after the service
     * confirms startup.
     */
    fun startService(context: Context) {
        persistHolder.set(true)
        refreshMqttServiceStatus(MqttServiceState.RUNNING)
        MQTTService.start(context)
    }

    fun stopService(context: Context) {
        persistHolder.set(false)
        refreshMqttServiceStatus(MqttServiceState.STOP)
        MQTTService.stop(context)
    }

    private fun refreshMqttServiceStatus(type: MqttServiceState) {
        _mqttServiceState.postValue(type)
    }

    fun initBaseStation(stationRule: String): MqttServiceManager {
        mqttServerListener.baseStationRule = stationRule
        return this
    }

    fun getMqttServerListener(): MQTTServerListener {
        return mqttServerListener
    }

    /**
     * Parameters are reordered for MQTTWrapper, which takes the topic first; the log listener is
     * null unless setOnMqttLogListener ran.
     */
    fun publishMessage(clientId: String, topic: String, message: String) {
        MQTTWrapper.publishMessage(
            topic, clientId, message, mqttLogListener
        )
    }

    fun refreshLedStatus(state: BaseStationResult?) {
        _stationState.postValue(state)
    }

    fun setMqttPort(port: Int): MqttServiceManager {
        // The write runs in GlobalScope, so this returns before the port is saved and the job is
        // not tied to any lifecycle.
        GlobalScope.launch {
            context?.preferences?.setMqttPort(port)
        }
        return this
    }

}
