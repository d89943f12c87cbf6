package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IXHManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.SoundPool;
import android.os.Build;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talnelin.cloud.task.service.DataUploadService;
import com.talnelin.door.imp.YtoDoorManager;
import com.talnelin.door.imp.mianxin.MianxinDoorDevice;
import com.talnelin.door.imp.weici.WeiciDoorDevice;
import com.talnelin.door.protocol.DoorDeviceStatus;
import com.talnelin.mvp.app.BaseApplication;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.cim.CimManager;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity;
import com.talnelin.pda.login.ui.activity.SettingActivity;
import com.talnelin.start.AppRun;
import com.talnelin.station.sdk.utils.SoundPoolUtils;
import com.talnelin.station.sdk.utils.StationAppUtils;
import com.talnelin.stubs.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.cim.CimPushServer;
import standin.door.MianxinController;
import standin.door.UsbSerialDevices;
import standin.door.WeiciController;

/** The door board, the CIM push server and the back-end, as the kiosk meets them from its home screen. */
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

    /** The same app on an RK3568_T468X with the Weici lock board on its USB adapter. */
    public static class WeiciKiosk extends BaseApplication {
        static WeiciController lock;

        @Override
        public void onCreate() {
            ShadowBuild.setModel("RK3568_T468X");
            ShadowSystemProperties.override("persist.sys.device.serial", "T468X0001");
            UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
            ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/003");
            ReflectionHelpers.setField(device, "mProductId", 9123);
            shadowOf((UsbManager) getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
            lock = new WeiciController("V1.2.3", "SN0001", 300);
            UsbSerialDevices.plugIn(device.getDeviceName(), lock);
            super.onCreate();
        }
    }

    private BackendStub backend;
    private CimPushServer cim;
    private final AppRun run = new AppRun();
    private String uid;
    private final List<DoorDeviceStatus> statuses = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA);
        cim = new CimPushServer(CimPushServer.DEFAULT_PORT);
        ShadowSettings.setCanDrawOverlays(true);
        LoginTests.signedIn();
        // the device number comes from this board's driver (an earlier test's may still be set)
        Class<?> driver = Build.MODEL.equals("ZK-R35A") ? MianxinDoorDevice.class : WeiciDoorDevice.class;
        await(() -> driver.isInstance(YtoDoorManager.INSTANCE.getMDoorProtocol$module_home_release()));
        JsonObject door = new JsonObject();
        door.addProperty("stationCode", "YZ100001");
        door.addProperty("deviceNo", StationAppUtils.getDeviceNo());
        door.addProperty("type", "door");
        backend.state().putDevice(door);
        uid = "mj_" + StationAppUtils.getDeviceNo();
        LoginTests.noEarlierScreens();
        YtoDoorManager.INSTANCE.getMDoorStatusLiveData().observeForever(statuses::add);
    }

    @After
    public void tearDown() throws Exception {
        CimManager.INSTANCE.doRelease(RuntimeEnvironment.getApplication());
        LoginTests.endDoorDriver();
        run.idle(Duration.ofMillis(100));
        cim.close();
        backend.stop();
    }

    private void await(BooleanSupplier condition) {
        run.await(condition, Duration.ofSeconds(6));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private long doorOpens(String source) {
        return backend.state().doorOpens().stream().filter(r -> source.equals(r.get("source").getAsString())).count();
    }

    private void push(String action, String extra, String toast) {
        assertTrue(cim.push(uid, action, extra, "op"));
        await(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The next lock status the kiosk sent to the given receiver (null: to no one in particular) with this extra. */
    private CimPushServer.Sent sent(String receiver, String extra) throws InterruptedException {
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            run.idle(Duration.ofMillis(20));
            CimPushServer.Sent s = cim.takeSent(30);
            if (s != null && java.util.Objects.equals(receiver, s.data.get("receiver")) && extra.equals(s.data.get("extra"))) return s;
        }
        throw new AssertionError("no " + extra + " to " + receiver);
    }

    @Test
    public void theBoundKioskCarriesOutEachPushOfItsStation() throws Exception {
        run.launchTo(HomeQueryCodePadActivity.class);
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

        await(() -> statuses.contains(DoorDeviceStatus.LOCK_CLOSE));
        assertTrue(cim.push(uid, "/Android/Client/queryLockStatus", station + "}", "op"));
        CimPushServer.Sent status = sent("op", "{\"ms_status\":\"0\"}");
        assertEquals("send_status", status.key);
        assertEquals("/Android/Client/replyQueryLockStatus", status.data.get("action"));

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

    @Test
    @Config(application = WeiciKiosk.class)
    public void theHomeShowsTheDoorItsVersionAndCimAndReportsEachChange() throws Exception {
        // the lock board tells its version once, when the driver connects, before the home opens
        await(() -> "V1.2.3".equals(YtoDoorManager.INSTANCE.getMDoorLockVersionLiveData().getValue()));
        Activity home = run.launchTo(HomeQueryCodePadActivity.class);
        assertNotNull(cim.awaitBound(uid, 6000));
        await(() -> statuses.contains(DoorDeviceStatus.LOCK_CLOSE) && text(home, R.id.tvCimStatus).equals("CIM状态(在线)")
                && text(home, R.id.tvDoorStateValue).equals("已关") && text(home, R.id.tvDoorVersion).equals("门禁版本：V1.2.3"));

        // someone goes out: the lock opens from inside
        WeiciKiosk.lock.openFromInside();
        await(() -> text(home, R.id.tvDoorStateValue).equals("已开"));
        sent(null, "{\"ms_status\":\"1\"}");
        SoundPool sounds = ReflectionHelpers.getField(SoundPoolUtils.getInstance(), "soundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(com.talnelin.station.sdk.R.raw.door_has_open));
        await(() -> doorOpens("outOpen") == 1);
    }

    @Test
    public void eachInsideOpeningIsUploadedAFailedOneIsKeptAndSentAgainInOneBatch() throws Exception {
        Activity home = run.launchTo(HomeQueryCodePadActivity.class);
        await(() -> statuses.contains(DoorDeviceStatus.LOCK_CLOSE));
        // the next door-open upload fails at the back-end
        java.net.HttpURLConnection fault = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:18080/stub/fault?path=/accessControl/outOpen").openConnection();
        fault.setRequestMethod("POST");
        assertEquals(200, fault.getResponseCode());
        Kiosk.board.openFromInside();
        await(() -> LoginTests.rows("door_open_fail_history") == 1);
        assertEquals(0, doorOpens("outOpen"));

        // the door shuts, the next person goes out
        Kiosk.board.setGpio(2, 0);
        Kiosk.board.setGpio(3, 1);
        await(() -> text(home, R.id.tvDoorStateValue).equals("已关"));
        Kiosk.board.openFromInside();
        await(() -> doorOpens("outOpen") == 1);

        // the upload service the home asked for sends the kept record (the location SDK may have started its own first)
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> DataUploadService.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
        assertNotNull(service);
        Robolectric.buildService(DataUploadService.class, service).create().startCommand(0, 1);
        await(() -> LoginTests.rows("door_open_fail_history") == 0);
        assertEquals(1, doorOpens("outOpenList"));
    }

    @Test
    public void theUnattendedTabShowsTheBindingExplainsUnbindingPairsByQrAndAsksForTheUsbWhenOffline() throws Exception {
        Activity settings = run.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        View window = settings.getWindow().getDecorView();
        CompoundButton unattended = settings.findViewById(R.id.tbOpenNobodyFun);
        await(() -> unattended.isChecked() && statuses.contains(DoorDeviceStatus.LOCK_CLOSE));
        assertNotNull(cim.awaitBound(uid, 6000));
        String station = "{\"stationCode\":\"YZ100001\"}";

        // bound: a tap tells how to unbind
        unattended.performClick();
        run.idle(Duration.ofMillis(300));
        assertTrue(unattended.isChecked());
        assertTrue(AppRun.texts(settings).stream().anyMatch(t -> t.endsWith("[无人值守]-[门禁设置]中进行解绑")));
        // unbound on the courier's phone: the switch follows and the tip closes
        backend.state().unbindDevice(uid, "door");
        push("/Android/Client/unBind", station, "解绑成功");
        await(() -> !unattended.isChecked() && AppRun.texts(settings).stream().noneMatch(t -> t.endsWith("中进行解绑")));

        // unbound: a tap shows the pairing QR of this door at this station
        unattended.performClick();
        run.idle(Duration.ofMillis(300));
        Bitmap qr = ((BitmapDrawable) ((ImageView) window.findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("SENDCOD://deviceId=" + uid + "&code=YStation-MJ&prod=dev&station=YZ100001", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // the phone pairs: the switch follows and the QR closes
        push("/Android/Client/initConfig", station, "绑定成功");
        await(() -> unattended.isChecked() && window.findViewById(R.id.ivQRCode) == null);

        // the door hardware goes offline: a tap asks to check its USB and power
        Kiosk.board.setGpio(2, 0);
        Kiosk.board.setGpio(3, 0);
        await(YtoDoorManager.INSTANCE::isDoorOffLine);
        unattended.performClick();
        run.idle(Duration.ofMillis(300));
        assertTrue(AppRun.texts(settings).contains("未检测无人值守硬件模块\n请确认USB接口或电源插口是否松动"));
    }
}
