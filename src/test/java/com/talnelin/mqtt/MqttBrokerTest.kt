package com.talnelin.mqtt

import android.app.Application
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.light.protocol.LightBaseStationStatus
import com.talnelin.mqtt.interfaces.MQTTLogListener
import com.talnelin.mqtt.interfaces.MqttServiceState
import com.talnelin.mqtt.interfaces.StationState
import com.talnelin.mqtt.log.LogData
import com.talnelin.mqtt.manager.MqttMkvManager
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.stubs.led.LedBaseStation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MqttBrokerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = MqttServiceManager.instance
        private var service = LedTestSupport.startBroker(app)

    @After
    fun tearDown() {
        if (LedTestSupport.portOpen()) LedTestSupport.stopBroker(app, service)
    }

    @Test
    fun brokerWithAuthTracksTheBaseStationAndStops() {
        val logs = mutableListOf<LogData>()
        manager.setOnMqttLogListener(object : MQTTLogListener {
            override fun addLog(logData: LogData) { logs.add(logData) }
        })
        LedTestSupport.startLights(app)

        try {
            LedBaseStation("90A9F73ROGUE").connect("127.0.0.1", LedTestSupport.port, "kiosk", "wrong")
            fail("a wrong password must be refused")
        } catch (expected: Exception) {
        }
        LedTestSupport.station(app)

        LedTestSupport.await {
            manager.stationState.value?.let { it.stationState == StationState.CONNECTED && it.clientId == LedTestSupport.STATION } == true &&
                YtoLightManager.getInstance().lightBaseStationInfoLiveData.value?.status == LightBaseStationStatus.ONLINE
        }
        assertEquals(LedTestSupport.STATION, MqttMkvManager.instance.getClientId())
        assertTrue(logs.any { it.msg.contains("Connected") && it.msg.contains(LedTestSupport.STATION) })

        LedTestSupport.stopBroker(app, service)
        assertEquals(MqttServiceState.STOP, manager.mqttServiceState.value)
    }

    @Test
    fun disconnectsAreReportedByTheRule() {
        LedTestSupport.startLights(app)
        val station = LedTestSupport.station(app)
        val foreign = LedTestSupport.station(app, "PHONE01")
        LedTestSupport.await { manager.stationState.value?.stationState == StationState.CONNECTED }

        foreign.disconnect()
        LedTestSupport.await { manager.stationState.value?.let { it.stationState == StationState.IGNORMAL && it.clientId == "PHONE01" } == true }

        // the broker reports the clean disconnect and then the closed connection: the station ends OFFLINE
        station.disconnect()
        LedTestSupport.await {
            manager.stationState.value?.let { it.stationState == StationState.OFFLINE && it.clientId == LedTestSupport.STATION } == true &&
                YtoLightManager.getInstance().lightBaseStationInfoLiveData.value?.status == LightBaseStationStatus.OFFLINE
        }
    }

    @Test
    fun withoutARuleTheNewClientIsSavedNotTheInternalOne() {
        LedTestSupport.stopBroker(app, service)
        service = LedTestSupport.startBroker(app, rule = "")
        LedTestSupport.startLights(app)
        MqttMkvManager.instance.saveClientId("")

        LedTestSupport.station(app, "ANYGATEWAY")
        LedTestSupport.await { manager.stationState.value?.let { it.stationState == StationState.CONNECTED && it.clientId == "ANYGATEWAY" } == true }
        assertEquals("ANYGATEWAY", MqttMkvManager.instance.getClientId())
    }

    /** Without a rule, a gateway connecting while another is still connected is the one saved. */
    @Test
    fun withoutARuleTheLatestGatewayIsSaved() {
        LedTestSupport.stopBroker(app, service)
        service = LedTestSupport.startBroker(app, rule = "")
        LedTestSupport.startLights(app)

        LedTestSupport.station(app, "GATEWAYA")
        LedTestSupport.await { manager.stationState.value?.let { it.stationState == StationState.CONNECTED && it.clientId == "GATEWAYA" } == true }
        LedTestSupport.station(app, "GATEWAYB")
        LedTestSupport.await { manager.stationState.value?.let { it.stationState == StationState.CONNECTED && it.clientId == "GATEWAYB" } == true }
        assertEquals("GATEWAYB", MqttMkvManager.instance.getClientId())
    }
}
