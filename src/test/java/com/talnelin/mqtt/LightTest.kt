package com.talnelin.mqtt

import android.app.Application
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.light.protocol.LightColor
import com.talnelin.light.protocol.LightInfo
import com.talnelin.stubs.led.LedBaseStation
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LightTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    // auth off, as the app ships
    private val service = LedTestSupport.startBroker(app, auth = false)
    private val lights = YtoLightManager.getInstance().virtualLightDevice
    private lateinit var station: LedBaseStation

    @Before
    fun setUp() {
        LedTestSupport.startLights(app)
        station = LedTestSupport.station(app)
    }

    @After
    fun tearDown() {
        LedTestSupport.stopBroker(app, service)
    }

    private fun reported(tag: String): LightInfo? =
        YtoLightManager.getInstance().lightInfoLiveData.value?.firstOrNull { it.lightId == tag }

    @Test
    fun lightOnInAColourThenOff() {
        lights.lightTime = 60
        lights.lightOn("A01", LightColor.BLUE, true, true)
        LedTestSupport.await {
            station.getLight("A01")?.let { it.on && it.b && !it.r && !it.g && it.beep && it.flashing && it.time == 12 } == true &&
                reported("A01")?.color == LightColor.BLUE
        }

        lights.lightOff("A01")
        LedTestSupport.await { station.getLight("A01")?.on == false && reported("A01")?.color == LightColor.NONE }
    }

    @Test
    fun batteryReportsLandInLightInfo() {
        station.addLight("B01").battery = 15
        station.addLight("B02").battery = 31
        station.reportAll()
        LedTestSupport.await { reported("B01")?.battery == 48 && reported("B02")?.battery == 100 }
    }

    @Test
    fun batchesOfMoreThanSixtyAndAllLights() {
        val tags = (1..130).map { "C%03d".format(it) }
        lights.lightOn(tags, LightColor.YELLOW, false, false)
        LedTestSupport.await { tags.all { t -> station.getLight(t)?.let { it.on && it.r && it.g && !it.b } == true } }

        lights.allLightOff()
        LedTestSupport.await { tags.all { station.getLight(it)?.on == false } }
        lights.allLightOn(LightColor.RED, false, true)
        LedTestSupport.await { tags.all { t -> station.getLight(t)?.let { it.on && it.r && !it.g } == true } }
    }

    /** All lights on in yellow light red and green. */
    @Test
    fun allLightsInYellow() {
        station.addLight("D01")
        lights.allLightOn(LightColor.YELLOW, false, false)
        LedTestSupport.await { station.getLight("D01")?.let { it.on && it.r && it.g && !it.b } == true }
    }
}
