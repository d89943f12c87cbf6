package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.widget.ImageView;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.ui.activity.GuideSettingActivity;
import com.talnelin.pda.login.ui.activity.QRCodeILoginActivity;
import com.talnelin.start.AppRun;
import com.talnelin.stubs.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** The QR login screen as the app's start reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class QrLoginTest {
    private BackendStub backend;
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA);
        ShadowSettings.setCanDrawOverlays(true);
        MmkvManager.getInstance().put("isFirstGuideMouse", false);
        MmkvManager.getInstance().put("token", "");
        MmkvManager.getInstance().put("isFirstLogin", true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** What the courier's phone does with the ticket: the stand-in's own call. */
    static void courier(String action, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/stub/qr/" + action + "?" + query).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private Activity openQrLogin() {
        Activity login = run.launchTo(QRCodeILoginActivity.class);
        run.idle(Duration.ofMillis(800));
        return login;
    }

    private static String ticket() {
        return MmkvManager.getInstance().getString("qr_ticket", "");
    }

    @Test
    public void qrCodeShowsScanToastsAndConfirmStoresTheUserAndOpensTheGuideSetting() throws Exception {
        Activity login = openQrLogin();
        assertNotNull(((ImageView) login.findViewById(R.id.img_qr_code)).getDrawable());
        assertTrue(AppRun.texts(login).stream().anyMatch(t -> t.startsWith("设备号：")));
        String ticket = ticket();
        assertNotEquals("", ticket);

        courier("scan", "ticket=" + ticket);
        run.idle(Duration.ofMillis(1500));
        assertEquals(login.getString(R.string.has_scanned_tip), String.valueOf(ShadowToast.getTextOfLatestToast()));

        courier("confirm", "ticket=" + ticket + "&stationCode=YZ100001");
        Activity next = run.followNext(Duration.ofSeconds(5));
        assertNotNull(next);
        assertEquals(GuideSettingActivity.class, next.getClass());
        assertEquals("YZ100001", MmkvManager.getInstance().getString("stationCode", ""));
        assertTrue(MmkvManager.getInstance().getBoolean("login_state", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anExpiredCodeAndATapOnTheCodeOrOnReScanEachBringANewCode() throws Exception {
        Activity login = openQrLogin();
        String first = ticket();
        courier("expire", "ticket=" + first);
        run.idle(Duration.ofMillis(2000));
        String second = ticket();
        assertNotEquals(first, second);

        login.findViewById(R.id.tvReScan).performClick();
        run.idle(Duration.ofMillis(800));
        String third = ticket();
        assertNotEquals(second, third);

        login.findViewById(R.id.img_qr_code).performClick();
        run.idle(Duration.ofMillis(800));
        assertNotEquals(third, ticket());
    }

    @Test
    public void exitRestoresTheBarAndEndsTheApp() {
        Activity login = openQrLogin();
        login.findViewById(R.id.tvExistApp).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "allow_home".equals(i.getStringExtra("call"))));
        assertTrue(login.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The screen re-checks the network every 5 s (a real-time delay). */
    @Test
    public void withoutNetworkTheOfflineDialogShowsAndGoesWhenTheNetworkIsBack() {
        Activity login = openQrLogin();
        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        run.idle(Duration.ofMillis(5500));
        assertTrue(AppRun.texts(login).contains("未连接至网络，请连接可用的WIFI\n或有线网络!!!"));

        network.setActiveNetworkInfo(online);
        run.idle(Duration.ofMillis(5500));
        assertFalse(AppRun.texts(login).contains("去连WIFI"));
    }
}
