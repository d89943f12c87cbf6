package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.IXHManager;

import com.google.gson.JsonObject;
import com.talnelin.door.imp.YtoDoorManager;
import com.talnelin.door.protocol.IYtoDoorProtocol;
import com.talnelin.mvp.app.BaseApplication;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.cim.CimManager;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity;
import com.talnelin.start.AppRun;
import com.talnelin.station.sdk.utils.StationAppUtils;
import com.talnelin.stubs.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.cim.CimPushServer;
import standin.door.MianxinController;

/** Issue 6: the door board, the CIM push server and the back-end, as the kiosk meets them from its home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DoorCimTest.Kiosk.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class DoorCimTest {

    /** The manifest's app on a ZK-R35A board with its door controller wired in. */
    public static class Kiosk extends BaseApplication {
        static MianxinController board;

        @Override
        public void onCreate() {
            ShadowBuild.setModel("ZK-R35A");
            board = MianxinController.attach();
            ShadowServiceManager.addBinderService("XH_service", IXHManager.class, board);
            super.onCreate();
        }
    }

    private BackendStub backend;
    private CimPushServer cim;
    private final AppRun run = new AppRun();
    private String uid;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(18080).loadData(LoginTests.SAMPLE_DATA);
        cim = new CimPushServer(18082);
        ShadowSettings.setCanDrawOverlays(true);
        MmkvManager m = MmkvManager.getInstance();
        m.put("isFirstGuideMouse", false);
        m.put("isFirstLogin", false);
        m.put("token", "t-1");
        m.put("stationCode", "YZ100001");
        JsonObject door = new JsonObject();
        door.addProperty("stationCode", "YZ100001");
        door.addProperty("deviceNo", StationAppUtils.getDeviceNo());
        door.addProperty("type", "door");
        backend.state().putDevice(door);
        uid = "mj_" + StationAppUtils.getDeviceNo();
    }

    @After
    public void tearDown() throws Exception {
        CimManager.INSTANCE.doRelease(RuntimeEnvironment.getApplication());
        IYtoDoorProtocol driver = YtoDoorManager.INSTANCE.getMDoorProtocol$module_home_release();
        if (driver != null) driver.release();
        cim.close();
        backend.stop();
    }

    private Activity openHome() {
        run.launch();
        Activity home = run.followNext(Duration.ofSeconds(5));
        assertEquals(HomeQueryCodePadActivity.class, home.getClass());
        return home;
    }

    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 6000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            run.idle(Duration.ofMillis(50));
        }
    }

    private void push(String action, String extra, String toast) {
        assertTrue(cim.push(uid, action, extra, "op"));
        await(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The next reply of the kiosk that went to the given receiver (null: sent to no one in particular). */
    private CimPushServer.Sent reply(String receiver) throws InterruptedException {
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            run.idle(Duration.ofMillis(20));
            CimPushServer.Sent s = cim.takeSent(30);
            if (s != null && java.util.Objects.equals(receiver, s.data.get("receiver"))) return s;
        }
        throw new AssertionError("no reply to " + receiver);
    }

    @Test
    public void theBoundKioskCarriesOutEachPushOfItsStation() throws Exception {
        openHome();
        JsonObject bound = cim.awaitBound(uid, 6000);
        assertNotNull(bound);
        assertEquals("YZ-MJ", bound.get("channel").getAsString());
        MmkvManager m = MmkvManager.getInstance();
        String station = "{\"stationCode\":\"YZ100001\"";

        // another station's order is not carried out
        assertTrue(cim.push(uid, "/Android/Client/openDoor", "{\"stationCode\":\"YZ999999\"}", "op"));
        run.idle(Duration.ofMillis(500));
        assertFalse(Kiosk.board.isOpen());

        push("/Android/Client/initConfig", station + "}", "绑定成功");
        assertTrue(m.getBoolean("binding_device_tag", false));
        push("/Android/Client/updateConfig", station + "}", "配置更新成功");
        push("/Android/Client/bindLedService", station + "}", "绑定成功");
        assertTrue(m.getBoolean("binding_device_led_services_tag", false));
        push("/Android/Client/unBindLedService", station + "}", "当前基站已解绑");
        assertFalse(m.getBoolean("binding_device_led_services_tag", true));

        await(() -> !YtoDoorManager.INSTANCE.isDoorOffLine());
        assertTrue(cim.push(uid, "/Android/Client/queryLockStatus", station + "}", "op"));
        CimPushServer.Sent status = reply("op");
        assertEquals("send_status", status.key);
        assertEquals("/Android/Client/replyQueryLockStatus", status.data.get("action"));
        assertEquals("{\"ms_status\":\"0\"}", status.data.get("extra"));

        push("/Android/Client/openDoor", station + "}", "开门成功");
        await(Kiosk.board::isOpen);

        push("/Android/Client/doTempOffline", station + ",\"enabledState\":\"0\"}", "门禁已停用");
        assertTrue(YtoDoorManager.INSTANCE.getOpenDoorTimePeriodEnabled$module_home_release());
        push("/Android/Client/doTempOffline", station + ",\"enabledState\":\"1\"}", "门禁已启用");
        assertFalse(YtoDoorManager.INSTANCE.getOpenDoorTimePeriodEnabled$module_home_release());

        push("/CloudTerminal/Client/OptionLEDCode",
                station + ",\"ledCodeList\":[\"A01\"],\"ledColorType\":1,\"optStatus\":1}", "收到一体机关灯指令A01");
        push("/CloudTerminal/Client/checkUpdateByBackgroundExc",
                station + ",\"versionCode\":\"1\",\"downloadUrl\":\"http://127.0.0.1:18080/update/download/a.apk\"}",
                "已经收到静默后台更新消息");

        // the back-end drops the binding, then tells the kiosk
        backend.state().unbindDevice(uid, "door");
        push("/Android/Client/unBind", station + "}", "解绑成功");
        run.idle(Duration.ofMillis(500));
        assertFalse(m.getBoolean("binding_device_tag", true));
    }
}
