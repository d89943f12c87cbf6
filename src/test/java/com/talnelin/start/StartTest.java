package com.talnelin.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talnelin.mvp.db.DB;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.mvp.utils.AtomsUtils;
import com.talnelin.station.data.api.CommonApi;
import com.talnelin.stubs.backend.BackendStub;

import org.greenrobot.greendao.AbstractDaoSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The app's start from its manifest and launcher intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartTest {
    private static final String PKG = "com.talnelin.pda.login.ui.activity.";

    @Test
    public void appFromManifestSendsRequestsToTheDomainOfItsSettingsWithTheStationHeaders() throws Exception {
        BackendStub backend = BackendStub.start(BackendStub.DEFAULT_PORT);
        try {
            MmkvManager.getInstance().put("stationCode", "S0001");
            CommonApi api = AtomsUtils.getAppComponent().repositoryManager().obtainRetrofitService(CommonApi.class);
            try {
                api.checkStationStatus("S0001").blockingFirst();
            } catch (RuntimeException answerNotChecked) {
                // only what reached the back-end is checked here
            }

            List<JsonObject> requests = backend.state().requests();
            JsonObject last = requests.get(requests.size() - 1);
            assertEquals("/stage/info/checkStationStatus", last.get("path").getAsString());
            JsonObject headers = last.getAsJsonObject("headers");
            assertEquals("YZ-AND", header(headers, "pdaDeviceType"));
            assertEquals("S0001", header(headers, "stationCode"));
        } finally {
            backend.stop();
        }
    }

    private static String header(JsonObject headers, String name) {
        for (String key : headers.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return headers.get(key).getAsString();
            }
        }
        return null;
    }

    private static Activity startAndFollow(boolean overlayGranted) {
        ShadowSettings.setCanDrawOverlays(overlayGranted);
        AppRun run = new AppRun();
        run.launch();
        return run.followNext(Duration.ofSeconds(5));
    }

    @Test
    public void splashSeedsTheDeviceRulesAndRoutesByTheStoredState() {
        assertEquals(PKG + "GuideFirstActivity", startAndFollow(true).getClass().getName());
        Cursor c = ((AbstractDaoSession) DB.getInstance().getDaoSession()).getDatabase()
                .rawQuery("SELECT COUNT(*) FROM station_device_rule", null);
        c.moveToFirst();
        assertEquals(4, c.getInt(0));
        c.close();

        MmkvManager.getInstance().put("isFirstGuideMouse", false);
        assertEquals(PKG + "QRCodeILoginActivity", startAndFollow(true).getClass().getName());

        MmkvManager.getInstance().put("token", "t-1");
        assertEquals(PKG + "GuideSettingActivity", startAndFollow(true).getClass().getName());
    }

    @Test
    public void withoutOverlayPermissionTheDialogShowsAndARefusalKeepsTheSplash() {
        ShadowSettings.setCanDrawOverlays(false);
        AppRun run = new AppRun();
        Activity splash = run.launch();
        run.idle(Duration.ofMillis(500));
        assertTrue(AppRun.texts(splash).contains("悬浮窗权限"));

        AppRun.click(splash, "去申请");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, run.backFromSystemScreen().getAction());
        assertEquals("授权失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, run.followNext(Duration.ofSeconds(1)));

        ShadowSettings.setCanDrawOverlays(true);
        AppRun.click(splash, "去申请");
        run.backFromSystemScreen();
        Activity next = run.followNext(Duration.ofSeconds(5));
        assertNotNull(next); // the route by stored state, which the routing test checks
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startUseOnTheFirstGuideStoresTheFlagAndOpensTheQrLogin() {
        AppRun run = new AppRun();
        ARouter.getInstance().build("/main/GuideFirstActivity").navigation();
        Activity guide = run.followNext(Duration.ofSeconds(5));
        assertTrue(AppRun.texts(guide).contains("开始使用"));

        AppRun.click(guide, "开始使用");
        run.idle(Duration.ofMillis(100));
        assertFalse(MmkvManager.getInstance().getBoolean("isFirstGuideMouse", true));
        assertTrue(guide.isFinishing());
        assertEquals(PKG + "QRCodeILoginActivity", run.followNext(Duration.ofSeconds(5)).getClass().getName());
    }
}
