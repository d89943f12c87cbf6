package com.talnelin.mqtt.broker

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.mqtt.preferences.SetPasswordEdit
import com.talnelin.mqtt.util.preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Runs the in-process MQTT broker while the service lives: started on create with the settings
 * from AppPreferences, stopped on destroy. Start and stop run one after the other off the main
 * thread.
 */
class MQTTService : Service() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, MQTTService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, MQTTService::class.java))
        }

        private val brokerScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
    }

    override fun onCreate() {
        super.onCreate()
        val preferences = applicationContext.preferences
        brokerScope.launch {
            // 首次运行生成密码
            preferences.edit(SetPasswordEdit(Random.nextInt(100000, 1000000)))
            val serverProperties = ServerProperties(
                preferences.mqttPort.first(),
                preferences.wsEnabled.first(),
                preferences.wsPort.first(),
                preferences.wsPath.first(),
                preferences.authEnabled.first(),
                preferences.uname.first(),
                preferences.pwd.first()
            )
            val listener = MqttServiceManager.instance.getMqttServerListener()
            MQTTWrapper.startMoquette(listener, listener.mqttLogListener, serverProperties)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        brokerScope.launch { MQTTWrapper.stopMoquette() }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
