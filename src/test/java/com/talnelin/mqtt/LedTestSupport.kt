package com.talnelin.mqtt

import android.app.Application
import android.os.Looper
import com.talnelin.light.imp.LightBaseStation
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.mqtt.broker.MQTTService
import com.talnelin.mqtt.broker.MQTTWrapper
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.mqtt.preferences.AppPreferences
import com.talnelin.mqtt.util.preferences
import com.talnelin.stubs.led.LedBaseStation
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.net.ServerSocket
import java.net.Socket

/** The app's broker on a free loopback port, with auth on unless asked, started the way the LED screens start it. */
object LedTestSupport {
    const val STATION = "90A9F7300102"
    const val RULE = "^90A9F73[A-Z0-9]{5}"
    const val USER = "kiosk"
    val port: Int = ServerSocket(0).use { it.localPort }

    fun startBroker(app: Application, rule: String = RULE, auth: Boolean = true): ServiceController<MQTTService> {
        runBlocking {
            app.preferences.edit {
                it[AppPreferences.MQTT_PORT] = port
                it[AppPreferences.AUTH_ENABLED] = auth
                it[AppPreferences.UNAME] = USER
            }
        }
        MqttServiceManager.instance.initBaseStation(rule)
        MqttServiceManager.instance.startService(app)
        // the system's part: create the service the app asked for
        val service = Robolectric.buildService(MQTTService::class.java, shadowOf(app).nextStartedService).create()
        await { portOpen() }
        return service
    }

    fun stopBroker(app: Application, service: ServiceController<MQTTService>) {
        MqttServiceManager.instance.stopService(app)
        if (shadowOf(app).nextStoppedService != null) service.destroy()
        await { !portOpen() }
        // let the broker's last reports reach the main thread: a post left in the looper when the test
        // ends is dropped, and LiveData.postValue then never posts again
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The lights set up as for a station of the CODE02 rule (driver WEICI), connected to the broker. */
    fun startLights(app: Application) {
        YtoLightManager.getInstance().initLightBaseStation(listOf(LightBaseStation().apply {
            clientID = STATION
            clientIdRegular = RULE
            deviceType = "WEICI"
        }))
        await { MQTTWrapper.getClientsConnectedList().any { it.clientID.startsWith("INTERNAL_") } }
    }

    /** The app's light drivers are made and their clients connected to the broker. */
    fun lightsConnected(): Boolean = drivers().isNotEmpty() && lightClients().all { it?.state?.isConnected == true }

    private fun drivers() = YtoLightManager::class.java.getDeclaredField("mType2LightDeviceMap")
        .apply { isAccessible = true }.get(YtoLightManager.getInstance()) as MutableMap<*, *>

    private fun lightClients() = drivers().values.map { driver ->
        driver!!.javaClass.getDeclaredField("mqttAndroidClient").apply { isAccessible = true }.get(driver) as? Mqtt3AsyncClient
    }

    fun password(app: Application): String = app.preferences.current(app.preferences.pwd)

    fun station(app: Application, id: String = STATION) =
        LedBaseStation(id).apply { connect("127.0.0.1", port, USER, password(app)) }

    fun portOpen(): Boolean = try {
        Socket("127.0.0.1", port).close(); true
    } catch (e: Exception) {
        false
    }

    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }
}
