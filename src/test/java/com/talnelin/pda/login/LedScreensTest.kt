package com.talnelin.pda.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.SoundPool
import android.provider.Settings
import com.google.gson.JsonParser
import com.talnelin.station.sdk.utils.StationAppUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.mqtt.LedTestSupport
import com.talnelin.mqtt.broker.MQTTService
import com.talnelin.mqtt.interfaces.StationState
import com.talnelin.mqtt.preferences.AppPreferences
import com.talnelin.mqtt.util.preferences
import com.talnelin.mvp.db.DB
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadLedActivity
import com.talnelin.pda.login.ui.activity.SettingActivity
import com.talnelin.pda.login.utils.ColorManager
import com.talnelin.start.AppRun
import com.talnelin.station.sdk.utils.SoundPoolUtils
import com.talnelin.stubs.backend.BackendStub
import com.talnelin.stubs.led.LedBaseStation
import kotlinx.coroutines.runBlocking
import org.greenrobot.greendao.AbstractDaoSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import standin.cim.CimPushServer
import java.time.Duration

/** The LED home, the LED setting tab, the Pad home's switch to light mode, the CIM light push. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class LedScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val run = AppRun()
    private lateinit var backend: BackendStub
    private var service: ServiceController<MQTTService>? = null
    private var station: LedBaseStation? = null
    private var cim: CimPushServer? = null
    private lateinit var deviceNo: String

    @Before
    fun setUp() {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA)
        ShadowSettings.setCanDrawOverlays(true)
        // the device's id, as the system gives it; the station's LED record names this device
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "stub0001")
        deviceNo = StationAppUtils.getDeviceNo()
        if (deviceNo != "STUB0001") {
            backend.state().putDevice(JsonParser.parseString(
                "{\"stationCode\":\"YZ100001\",\"deviceNo\":\"$deviceNo\",\"type\":\"led\",\"baseStationNo\":\"90A9F73AB123\"}").asJsonObject)
        }
        LoginTests.signedIn()
        // the broker's settings as the device keeps them: a free port, no auth (as the app ships)
        runBlocking {
            app.preferences.edit {
                it[AppPreferences.MQTT_PORT] = LedTestSupport.port
                it[AppPreferences.AUTH_ENABLED] = false
            }
        }
    }

    @After
    fun tearDown() {
        station?.disconnect()
        service?.let { LedTestSupport.stopBroker(app, it) }
        cim?.close()
        backend.stop()
    }

    /** The system's part: create the MQTT service the app started, then wait for the lights' own client. */
    private fun serveBroker() {
        val end = System.currentTimeMillis() + 10_000
        while (service == null && System.currentTimeMillis() < end) {
            val started = shadowOf(app).nextStartedService
            if (started?.component?.className == MQTTService::class.java.name) {
                service = Robolectric.buildService(MQTTService::class.java, started).create()
            } else if (started == null) {
                run.idle(Duration.ofMillis(50))
            }
        }
        assertNotNull("the app starts its MQTT service", service)
        LedTestSupport.await { LedTestSupport.lightsConnected() }
    }

    private fun connectStation(id: String = "90A9F73AB123") {
        station = LedBaseStation(id).apply { connect("127.0.0.1", LedTestSupport.port, null, null) }
    }

    private fun openLedHome(): Activity {
        MmkvManager.getInstance().put("isLightMode", true)
        val home = run.launchTo(HomeQueryCodePadLedActivity::class.java)
        serveBroker()
        connectStation()
        LedTestSupport.await { text(home, R.id.tvStationStateValue) == StationState.CONNECTED.value }
        return home
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun query(home: Activity, code: String) {
        HomePadTest.type(home, home.window.decorView, code)
        home.findViewById<View>(R.id.tvQueryWaybillNum).performClick()
        run.idle(Duration.ofMillis(1500))
    }

    private fun card(home: Activity, position: Int): View {
        val list = home.findViewById<RecyclerView>(R.id.listView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 800)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun played(raw: Int): Boolean {
        val pool = SoundPoolUtils::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            .get(SoundPoolUtils.getInstance()) as SoundPool
        return shadowOf(pool).wasResourcePlayed(raw)
    }

    private fun ledPower(lightCode: String): Float {
        val c = (DB.getInstance().daoSession as AbstractDaoSession).database
            .rawQuery("SELECT ledPower FROM data_sava_fetch_code_history WHERE lightCode = ?", arrayOf(lightCode))
        c.moveToFirst()
        return c.getFloat(0).also { c.close() }
    }

    @Test
    fun ledHomeQueryLightsThePackagesInTheNextColourAndEachCardControlsItsLight() {
        val home = openLedHome()
        val colour = ColorManager.getInstance().startColor % 3 + 1
        query(home, "1234")

        assertEquals(2, home.findViewById<RecyclerView>(R.id.listView).adapter!!.itemCount)
        val name = mapOf(1 to "绿", 2 to "蓝", 3 to "红")[colour]
        assertEquals("亮${name}灯", text(home, R.id.tvTips1))
        assertEquals("2件包裹", text(home, R.id.tvTips2))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.clBigTipsGroup).visibility)
        val raw = com.talnelin.station.sdk.R.raw::class.java.getField(mapOf(1 to "led_green", 2 to "led_blue", 3 to "led_red")[colour]!!).getInt(null)
        assertTrue(played(raw))
        for (tag in listOf("AD1000000001", "AD1000000002")) {
            LedTestSupport.await {
                station!!.getLight(tag)?.let { it.on && it.g == (colour == 1) && it.b == (colour == 2) && it.r == (colour == 3) } == true
            }
        }
        run.idle(Duration.ofSeconds(1))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, home.findViewById<View>(R.id.clBigTipsGroup).visibility)

        // the heartbeat's battery reaches the card and the saved history
        station!!.addLight("AD1000000001").battery = 15
        station!!.reportAll()
        LedTestSupport.await { card(home, 0).findViewById<TextView>(R.id.tvQueryPower).text.toString() == "剩余电量：48%" }
        LedTestSupport.await { ledPower("AD1000000001") == 48f }

        val first = card(home, 0)
        first.findViewById<View>(R.id.ivMore).performClick()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_group_right).visibility)
        first.findViewById<View>(R.id.ivMoreClose).performClick()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_group_left).visibility)

        first.findViewById<View>(R.id.tvCloseLed).performClick()
        LedTestSupport.await { station!!.getLight("AD1000000001")?.on == false }
        assertTrue(station!!.getLight("AD1000000002")!!.on)
        card(home, 0).findViewById<View>(R.id.tvOpenLed).performClick()
        LedTestSupport.await { station!!.getLight("AD1000000001")?.on == true }
    }

    /** The screen speaks only with its hasPlay switch on, which nothing in the app sets: it is set before the start. */
    @Test
    fun withSpeechSwitchedOnTheLedHomeSpeaksTheLightColourAndLogsIt() {
        MmkvManager.getInstance().put("isLightMode", true)
        run.launch()
        var next: Intent? = null
        for (i in 0 until 100) {
            run.idle(Duration.ofMillis(50))
            next = shadowOf(app).nextStartedActivity ?: continue
            break
        }
        val screen = Robolectric.buildActivity(HomeQueryCodePadLedActivity::class.java, next)
        screen.get().hasPlay = true
        val home = screen.setup().get()
        serveBroker()
        connectStation()
        query(home, "1234")
        run.idle(Duration.ofMillis(2000))

        val spoken = backend.state().voiceTexts()
        assertEquals(1, spoken.size)
        assertTrue(spoken[0]["content"]!!.matches(Regex("您有2票包裹，(绿|蓝|红)色灯")))
        assertEquals("TTS_APP_ID", spoken[0]["userCode"])
        screen.pause().stop().destroy()
    }

    @Test
    fun packagesWithoutLightsGiveTheNotFoundTipAndClearAfter120sAndNoPackagesTheSound() {
        val home = openLedHome()
        query(home, "1004")
        assertEquals(1, home.findViewById<RecyclerView>(R.id.listView).adapter!!.itemCount)
        assertEquals("未找到包裹", text(home, R.id.tvTips1))
        assertEquals("请输入正确的信息", text(home, R.id.tvTips2))
        // the tip doesn't stop the search's clear-screen countdown
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(text(home, R.id.tv_tip).endsWith("s清屏"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals(0, home.findViewById<RecyclerView>(R.id.listView).adapter!!.itemCount)

        query(home, "9999")
        assertTrue(played(com.talnelin.station.sdk.R.raw.no_packege))
    }

    @Test
    fun cimLightPushLightsTheCodesAndUnbindingGoesBackToThePadHome() {
        cim = CimPushServer(CimPushServer.DEFAULT_PORT)
        val home = openLedHome()
        assertNotNull(cim!!.awaitBound("mj_$deviceNo", 5000))

        cim!!.push("mj_$deviceNo", "/CloudTerminal/Client/OptionLEDCode",
            "{\"source\":\"ytj\",\"stationCode\":\"YZ100001\",\"ledCodeList\":[\"AD1000000003\"],\"ledColorType\":3,\"optStatus\":1}", "op")
        LedTestSupport.await { station!!.getLight("AD1000000003")?.let { it.on && it.r && !it.g } == true }

        // the location permission request the home screen made is the system's screen
        while (shadowOf(app).nextStartedActivity != null) Unit
        cim!!.push("mj_$deviceNo", "/Android/Client/unBindLedService", "{\"stationCode\":\"YZ100001\"}", "op")
        val pad = run.followNext(Duration.ofSeconds(5))
        assertEquals(HomeQueryCodePadActivity::class.java, pad.javaClass)
        assertTrue(home.isFinishing)
    }

    @Test
    fun padHomeSwitchesToTheLedHomeTenSecondsAfterTheStationConnects() {
        padHomePromptingTheSwitch()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val led = run.followNext(Duration.ofSeconds(3))
        assertEquals(HomeQueryCodePadLedActivity::class.java, led.javaClass)
        assertTrue(MmkvManager.getInstance().getBoolean("isLightMode", false))
    }

    @Test
    fun padHomeSwitchesToTheLedHomeAtATapOnThePrompt() {
        val pad = padHomePromptingTheSwitch()
        pad.window.decorView.findViewById<View>(R.id.tvOK).performClick()
        val led = run.followNext(Duration.ofSeconds(3))
        assertEquals(HomeQueryCodePadLedActivity::class.java, led.javaClass)
        assertTrue(MmkvManager.getInstance().getBoolean("isLightMode", false))
    }

    private fun padHomePromptingTheSwitch(): Activity {
        MmkvManager.getInstance().put("isLightMode", false)
        run.launch()
        val pad = run.followNext(Duration.ofSeconds(5))
        assertEquals(HomeQueryCodePadActivity::class.java, pad.javaClass)
        // the broker and lights as an earlier light-mode session left them running
        service = LedTestSupport.startBroker(app, auth = false)
        LedTestSupport.startLights(app)
        connectStation(LedTestSupport.STATION)
        LedTestSupport.await { AppRun.texts(pad).any { it.startsWith("检测到您已连接取件灯基站") } }
        return pad
    }

    @Test
    fun ledSettingTabLightsAllChangesTheLightTimeAndGuardsTheSwitch() {
        openLedHome()
        val settings = run.start(Intent(app, SettingActivity::class.java))
        settings.findViewById<View>(R.id.btn_led_setting).performClick()
        run.idle(Duration.ofMillis(800))
        LedTestSupport.await { text(settings, R.id.tv_connect_status) == StationState.CONNECTED.value }
        val switch = settings.findViewById<android.widget.ToggleButton>(R.id.switch_btn)
        assertTrue(switch.isChecked)

        val lights = listOf("AD1000000001", "AD1000000002")
        lights.forEach { station!!.addLight(it) }
        settings.findViewById<View>(R.id.tv_all_light).performClick()
        LedTestSupport.await { lights.all { t -> station!!.getLight(t)!!.let { it.on && it.r } } }
        settings.findViewById<View>(R.id.tv_all_close).performClick()
        LedTestSupport.await { lights.none { station!!.getLight(it)!!.on } }

        settings.findViewById<View>(R.id.second_60).performClick()
        assertEquals(60, YtoLightManager.getInstance().virtualLightDevice.lightTime)

        // connected: it can't be switched off
        switch.performClick()
        run.idle(Duration.ofMillis(300))
        assertTrue(switch.isChecked)
        assertTrue(AppRun.texts(settings).any { it.startsWith("如不再使用取件灯") })
        clickText(settings, "确定")

        // station gone: off is allowed, on again is refused with its tip
        station!!.disconnect()
        station = null
        LedTestSupport.await { text(settings, R.id.tv_connect_status) != StationState.CONNECTED.value }
        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(MmkvManager.getInstance().getBoolean("isLightMode", true))
        switch.performClick()
        run.idle(Duration.ofMillis(300))
        assertFalse(switch.isChecked)
        assertTrue(AppRun.texts(settings).any { it.startsWith("未检测到取件灯基站") })
    }

    @Test
    fun ledSettingSwitchWithoutABindingShowsThePairingCode() {
        backend.state().unbindDevice("mj_$deviceNo", "led")
        val settings = run.start(Intent(app, SettingActivity::class.java))
        settings.findViewById<View>(R.id.btn_led_setting).performClick()
        run.idle(Duration.ofMillis(800))
        val switch = settings.findViewById<android.widget.ToggleButton>(R.id.switch_btn)
        switch.performClick()
        run.idle(Duration.ofMillis(500))
        assertFalse(switch.isChecked)
        assertTrue(AppRun.texts(settings).any { it.startsWith("温馨提示：请在示例掌柜APP首页") })
        val qr = settings.window.decorView.findViewById<android.widget.ImageView>(R.id.ivQRCode)
        assertNotNull(qr.drawable)
    }

    private fun clickText(a: Activity, label: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == label && v.visibility == View.VISIBLE) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        find(a.window.decorView)?.performClick()
        run.idle(Duration.ofMillis(300))
    }
}
