package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.talnelin.mqtt.LedTestSupport;
import com.talnelin.mqtt.broker.MQTTService;
import com.talnelin.mqtt.broker.MQTTWrapper;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadLedActivity;
import com.talnelin.pda.login.ui.activity.SettingActivity;
import com.talnelin.pda.login.ui.fragment.AboutFragment;
import com.talnelin.pda.login.ui.fragment.ExceptionFragment;
import com.talnelin.pda.login.ui.fragment.LedSettingFragment;
import com.talnelin.pda.login.ui.fragment.NobodySettingFragment;
import com.talnelin.pda.login.ui.fragment.QueryHistoryFragment;
import com.talnelin.start.AppRun;
import com.talnelin.station.sdk.utils.StationAppUtils;
import com.talnelin.stubs.backend.BackendStub;
import com.talnelin.stubs.led.LedBaseStation;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.cim.CimPushServer;

/** The settings screen, its query history and express manager, and their light buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingTest {
    private BackendStub backend;
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA);
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "stub0001");
        MmkvManager.getInstance().clearAll();
        LoginTests.signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The app from its start to the home screen, then the settings button and the station code's check. */
    private Activity openSettings() {
        run.launch();
        Activity home = run.followNext(Duration.ofSeconds(5));
        run.idle(Duration.ofMillis(800));
        return openSettingsFrom(home);
    }

    private Activity openSettingsFrom(Activity home) {
        home.findViewById(R.id.btn_setting).performClick();
        run.idle(Duration.ofMillis(500));
        View dialog = home.getWindow().getDecorView().findViewById(R.id.et_station_code);
        while (dialog.findViewById(com.talnelin.station.view.R.id.keyboard_view) == null) {
            dialog = (View) dialog.getParent();
        }
        HomePadTest.type(home, dialog, "0001");
        HomePadTest.tap(home, dialog, Keyboard.KEYCODE_DONE);
        Activity settings = run.followNext(Duration.ofSeconds(3));
        assertEquals(SettingActivity.class, settings.getClass());
        run.idle(Duration.ofMillis(500));
        return settings;
    }

    private static Fragment shown(Activity settings) {
        for (Fragment f : ((FragmentActivity) settings).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchTheFragmentsAndBackOpensTheHomeScreen() {
        backend.state().unbindDevice("mj_STUB0001", "led");
        Activity settings = openSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.btnQueryHistory).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.btnExpressManager).getVisibility());
        assertEquals(NobodySettingFragment.class, shown(settings).getClass());
        int[] tabs = {R.id.btn_led_setting, R.id.btn_about, R.id.btn_exception, R.id.btnNoBodySet};
        Class<?>[] pages = {LedSettingFragment.class, AboutFragment.class, ExceptionFragment.class, NobodySettingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            settings.findViewById(tabs[i]).performClick();
            run.idle(Duration.ofMillis(300));
            assertEquals(pages[i], shown(settings).getClass());
        }

        ((TitleBar) settings.findViewById(com.talnelin.station.view.R.id.title_bar)).getLeftView().performClick();
        assertEquals(HomeQueryCodePadActivity.class, run.followNext(Duration.ofSeconds(2)).getClass());
    }

    @Test
    public void exitAsksThenLogsOutToTheQrLogin() {
        MmkvManager.getInstance().put("login_state", true);
        Activity settings = openSettings();
        assertTrue(MmkvManager.getInstance().getBoolean("binding_device_tag", false));
        settings.findViewById(R.id.tvExit).performClick();
        run.idle(Duration.ofMillis(300));
        assertTrue(AppRun.texts(settings).stream().anyMatch(t -> t.startsWith("无人值守模式开启中，如需登录其他驿站")));
        settings.getWindow().getDecorView().findViewById(com.talnelin.station.view.R.id.tvConfirm).performClick();

        Activity login = run.followNext(Duration.ofSeconds(3));
        assertEquals("com.talnelin.pda.login.ui.activity.QRCodeILoginActivity", login.getClass().getName());
        assertEquals("", MmkvManager.getInstance().getString("token", ""));
        assertFalse(MmkvManager.getInstance().getBoolean("login_state", true));
        assertFalse(MmkvManager.getInstance().getBoolean("binding_device_tag", true));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void fromTheGuideADoorBindingCountsDownToTheHomeScreen() throws Exception {
        MmkvManager.getInstance().put("binding_device_tag", true);
        backend.state().unbindDevice("mj_STUB0001", "led");
        try (CimPushServer cim = new CimPushServer(CimPushServer.DEFAULT_PORT)) {
            Activity settings = bindDoorFromTheGuide(cim);
            TextView jump = settings.findViewById(R.id.tvJump);
            assertTrue(jump.getText().toString().matches("立即跳转（(10|9)s）"));

            run.idle(Duration.ofSeconds(12));
            assertEquals(HomeQueryCodePadActivity.class, run.followNext(Duration.ofSeconds(1)).getClass());
        }
    }

    /** A second door binding during the countdown starts it again instead of leaving at once. */
    @Test
    public void aSecondDoorBindingRestartsTheCountdown() throws Exception {
        MmkvManager.getInstance().put("binding_device_tag", true);
        backend.state().unbindDevice("mj_STUB0001", "led");
        try (CimPushServer cim = new CimPushServer(CimPushServer.DEFAULT_PORT)) {
            Activity settings = bindDoorFromTheGuide(cim);
            TextView jump = settings.findViewById(R.id.tvJump);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(jump.getText().toString().matches("立即跳转（(10|9)s）"));

            cim.push("mj_" + StationAppUtils.getDeviceNo(), "/Android/Client/initConfig", "{\"stationCode\":\"YZ100001\"}", "op");
            LedTestSupport.INSTANCE.await(() -> jump.getText().toString().equals("立即跳转（10s）") || !jump.isShown());
            run.idle(Duration.ofMillis(500));
            assertFalse(settings.isFinishing());
            assertTrue(jump.isShown());
            assertTrue(jump.getText().toString().matches("立即跳转（(10|9)s）"));
        }
    }

    /** The settings opened from the guide, bound by the CIM server's door push, with the countdown shown. */
    private Activity bindDoorFromTheGuide(CimPushServer cim) throws Exception {
        ARouter.getInstance().build("/main/SettingActivity").withBoolean("isFromGuideActivity", true).navigation();
        Activity settings = run.followNext(Duration.ofSeconds(2));
        String uid = "mj_" + StationAppUtils.getDeviceNo();
        JsonObject bound = null;
        for (int i = 0; i < 50 && bound == null; i++) {
            run.idle(Duration.ofMillis(100));
            bound = cim.awaitBound(uid, 1);
        }
        assertNotNull(bound);
        cim.push(uid, "/Android/Client/initConfig", "{\"stationCode\":\"YZ100001\"}", "op");
        View jump = settings.findViewById(R.id.tvJump);
        LedTestSupport.INSTANCE.await(jump::isShown);
        return settings;
    }

    /** In light mode with the LED binding: the LED home, a query there, then the settings. */
    private Activity openLedSettings(String query) {
        MmkvManager.getInstance().put("isLightMode", true);
        run.launch();
        Activity home = run.followNext(Duration.ofSeconds(5));
        // the lights' MQTT client connects to this test's broker
        LedTestSupport.INSTANCE.await(() -> MQTTWrapper.INSTANCE.getClientsConnectedList().stream().anyMatch(c -> c.getClientID().startsWith("INTERNAL_")));
        if (query != null) {
            HomePadTest.type(home, home.getWindow().getDecorView(), query);
            home.findViewById(R.id.tvQueryWaybillNum).performClick();
            run.idle(Duration.ofMillis(1500));
        }
        Activity settings = openSettingsFrom(home);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnQueryHistory).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnExpressManager).getVisibility());
        return settings;
    }

    /** More than a page (200) of packages 7 days or longer in stock, then the LED settings' express manager. */
    private Activity openExpressManagerWithAPageOfStock() {
        for (int i = 0; i < 200; i++) {
            backend.state().putPackage(JsonParser.parseString(String.format("{stationCode:'YZ100001', waybillNo:'YT2%014d',"
                    + " takeCode:'9-9-%d', lightCode:'AE%010d', daysInStock:9}", i, i, i)).getAsJsonObject());
        }
        Activity settings = openLedSettings(null);
        settings.findViewById(R.id.btnExpressManager).performClick();
        run.idle(Duration.ofMillis(300));
        return settings;
    }

    private void search(Activity settings, String text) {
        ((EditText) settings.findViewById(R.id.tvQueryContent)).setText(text);
        settings.findViewById(R.id.tvSearch).performClick();
        run.idle(Duration.ofMillis(500));
    }

    private static RecyclerView list(Activity settings) {
        RecyclerView list = settings.findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void historyFindsByTextLightCodeOrWaybillAndItsButtonsLight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MQTTService> broker = LedTestSupport.INSTANCE.startBroker(app, LedTestSupport.RULE, false);
        try {
            LedBaseStation station = LedTestSupport.INSTANCE.station(app, "90A9F73AB123");
            Activity settings = openLedSettings("1234");
            settings.findViewById(R.id.btnQueryHistory).performClick();
            run.idle(Duration.ofMillis(300));
            assertEquals(QueryHistoryFragment.class, shown(settings).getClass());

            search(settings, "1234");
            assertEquals(2, list(settings).getAdapter().getItemCount());
            View row = list(settings).getChildAt(0);
            assertEquals("取件灯：AD1000000001", ((TextView) row.findViewById(R.id.tvLEDCode)).getText().toString());
            row.findViewById(R.id.tvCloseLed).performClick();
            LedTestSupport.INSTANCE.await(() -> !station.getLight("AD1000000001").on);
            row.findViewById(R.id.tvOpenLed).performClick();
            LedTestSupport.INSTANCE.await(() -> station.getLight("AD1000000001").on);

            search(settings, "AD1000000002");
            assertEquals(1, list(settings).getAdapter().getItemCount());
            search(settings, "YT1000000000002");
            assertEquals(1, list(settings).getAdapter().getItemCount());
            search(settings, "9999");
            assertEquals(0, list(settings).getAdapter().getItemCount());
            assertTrue(AppRun.texts(settings).contains("空空如也，暂无数据哟～"));
            search(settings, "1234");
            settings.findViewById(R.id.tvClean).performClick();
            run.idle(Duration.ofMillis(300));
            assertEquals(0, list(settings).getAdapter().getItemCount());
            assertEquals("", ((EditText) settings.findViewById(R.id.tvQueryContent)).getText().toString());

            ((TitleBar) settings.findViewById(com.talnelin.station.view.R.id.title_bar)).getLeftView().performClick();
            assertEquals(HomeQueryCodePadLedActivity.class, run.followNext(Duration.ofSeconds(2)).getClass());
        } finally {
            LedTestSupport.INSTANCE.stopBroker(app, broker);
        }
    }

    /** A hardware Enter (key down, then key up) on the history search runs the search once. */
    @Test
    public void aHardwareEnterSearchesTheHistoryOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MQTTService> broker = LedTestSupport.INSTANCE.startBroker(app, LedTestSupport.RULE, false);
        try {
            LedTestSupport.INSTANCE.station(app, "90A9F73AB123");
            Activity settings = openLedSettings("1234");
            settings.findViewById(R.id.btnQueryHistory).performClick();
            run.idle(Duration.ofMillis(300));
            EditText input = settings.findViewById(R.id.tvQueryContent);
            input.setText("1234");
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            run.idle(Duration.ofMillis(500));
            assertEquals(2, list(settings).getAdapter().getItemCount());
        } finally {
            LedTestSupport.INSTANCE.stopBroker(app, broker);
        }
    }

    @Test
    public void expressManagerLightsTheStockOfTheChosenDaysAndTheNotifiedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MQTTService> broker = LedTestSupport.INSTANCE.startBroker(app, LedTestSupport.RULE, false);
        try {
            LedBaseStation station = LedTestSupport.INSTANCE.station(app, "90A9F73AB123");
            Activity settings = openExpressManagerWithAPageOfStock();
            Spinner days = settings.findViewById(R.id.spOpTime);
            TextView result = settings.findViewById(R.id.tvQueryResult);

            days.setSelection(6);
            settings.findViewById(R.id.tvOpenLed).performClick();
            LedTestSupport.INSTANCE.await(() -> station.getLight("AD1000000003") != null && station.getLight("AD1000000003").on
                    && station.getLight("AE0000000199") != null && station.getLight("AE0000000199").on);
            assertTrue(result.getText().toString().startsWith("共查询到201条带灯数据,亮"));
            settings.findViewById(R.id.tvCloseLed).performClick();
            LedTestSupport.INSTANCE.await(() -> !station.getLight("AD1000000003").on && !station.getLight("AE0000000000").on);

            settings.findViewById(R.id.tvNotifyOpenLed).performClick();
            LedTestSupport.INSTANCE.await(() -> station.getLight("AD1000000002") != null && station.getLight("AD1000000002").on);
            assertNull(station.getLight("AD1000000001"));
            settings.findViewById(R.id.tvNotifyCloseLed).performClick();
            LedTestSupport.INSTANCE.await(() -> !station.getLight("AD1000000002").on);

            days.setSelection(4);
            settings.findViewById(R.id.tvOpenLed).performClick();
            run.idle(Duration.ofMillis(800));
            assertEquals("没有找到数据", String.valueOf(ShadowToast.getTextOfLatestToast()));
            assertEquals("未找到数据", result.getText().toString());
        } finally {
            LedTestSupport.INSTANCE.stopBroker(app, broker);
        }
    }

    /** Every page of the express manager's query keeps the last 31 days, so older stock stays off. */
    @Test
    public void expressManagerLeavesOutStockOlderThan31DaysOnLaterPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MQTTService> broker = LedTestSupport.INSTANCE.startBroker(app, LedTestSupport.RULE, false);
        try {
            LedBaseStation station = LedTestSupport.INSTANCE.station(app, "90A9F73AB123");
            backend.state().putPackage(JsonParser.parseString("{stationCode:'YZ100001', waybillNo:'YT300000000000001',"
                    + " takeCode:'9-9-999', lightCode:'AF0000000001', daysInStock:40}").getAsJsonObject());
            Activity settings = openExpressManagerWithAPageOfStock();
            ((Spinner) settings.findViewById(R.id.spOpTime)).setSelection(6);
            settings.findViewById(R.id.tvOpenLed).performClick();
            LedTestSupport.INSTANCE.await(() -> station.getLight("AE0000000199") != null && station.getLight("AE0000000199").on);
            assertTrue(((TextView) settings.findViewById(R.id.tvQueryResult)).getText().toString().startsWith("共查询到201条带灯数据,亮"));
            assertNull(station.getLight("AF0000000001"));
        } finally {
            LedTestSupport.INSTANCE.stopBroker(app, broker);
        }
    }
}
