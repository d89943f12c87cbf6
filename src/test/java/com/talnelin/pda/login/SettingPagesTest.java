package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.framework.jsbridge.activity.CommonWebActivity;
import com.talnelin.log.YtoLog;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.ui.activity.NetSpeedActivity;
import com.talnelin.pda.login.ui.activity.SettingActivity;
import com.talnelin.start.AppRun;
import com.talnelin.stubs.backend.BackendState;
import com.talnelin.stubs.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

/** The settings' About and Exception tabs, and the network test from the QR login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingPagesTest {
    private BackendStub backend;
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA);
        ShadowSettings.setCanDrawOverlays(true);
        LoginTests.signedIn();
        MmkvManager m = MmkvManager.getInstance();
        m.put("stationName", "示例驿站");
        m.put("loginEmpCode", "E0001");
        m.put("loginUserName", "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity openTab(int tab) {
        Activity settings = run.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settings.findViewById(tab).performClick();
        run.idle(Duration.ofMillis(300));
        return settings;
    }

    private void waitFor(BooleanSupplier condition) {
        run.await(condition, Duration.ofSeconds(10));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsStationVersionAndDeviceChecksForUpdateAndOpensTheIcpPage() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d3e41");
        Activity settings = openTab(R.id.btn_about);
        assertEquals("YZ100001", text(settings, R.id.tv_station_code));
        assertEquals("V_1.0.0", text(settings, R.id.tv_app_code));
        assertEquals("5E1F0C2A9B7D3E41", text(settings, R.id.tv_device_no));

        // the stand-in's latest version (sample data) is the installed one
        settings.findViewById(R.id.tv_check_update).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前已是最新版本", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.state().requests().stream().anyMatch(r -> r.get("path").getAsString().endsWith("/update/check")));

        settings.findViewById(R.id.tvIcp).performClick();
        Activity web = run.followNext(Duration.ofSeconds(3));
        assertEquals(CommonWebActivity.class, web.getClass());
        assertTrue(AppRun.texts(web).contains("ICP备案"));
    }

    @Test
    public void exceptionReportUploadsTheZippedLogsAndAnEmptyDescriptionIsRefused() throws Exception {
        YtoLog.e("门锁串口打开失败");
        Activity settings = openTab(R.id.btn_exception);
        settings.findViewById(R.id.tv_submit).performClick();
        run.idle(Duration.ofMillis(700));
        assertEquals("请简要描述报错场景和错误信息!", String.valueOf(ShadowToast.getTextOfLatestToast()));

        EditText input = settings.findViewById(R.id.et_nv_error_content);
        input.setText("开门后没有亮灯");
        settings.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", input.getText().toString());

        assertEquals(1, backend.state().errorLogs().size());
        BackendState.Upload log = backend.state().errorLogs().get(0);
        assertEquals("开门后没有亮灯", log.fields.get("errorContent"));
        assertEquals("YZ100001", log.fields.get("orgCode"));
        StringBuilder logs = new StringBuilder();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(log.files.get("file")))) {
            while (zip.getNextEntry() != null) {
                logs.append(new String(zip.readAllBytes(), "UTF-8"));
            }
        }
        assertTrue(logs.toString().contains("门锁串口打开失败"));
    }

    private static void netTest(String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/stub/nettest?" + query).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void networkTestTimesEachLinkGivesTheVerdictAndARetestWithTheServersGoneFails() throws Exception {
        netTest("name=internet&delayMs=300");
        MmkvManager.getInstance().put("token", "");
        MmkvManager.getInstance().put("isFirstLogin", true);
        run.launch();
        Activity login = run.followNext(Duration.ofSeconds(5));
        login.findViewById(R.id.tvNetWorkTest).performClick();
        Activity speed = run.followNext(Duration.ofSeconds(3));
        assertEquals(NetSpeedActivity.class, speed.getClass());
        waitFor(() -> speed.findViewById(R.id.netTestResult).getVisibility() == View.VISIBLE);

        RecyclerView list = speed.findViewById(R.id.common_recycler);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.ll).getVisibility());
            assertTrue(((TextView) row.findViewById(R.id.tv_speed)).getText().toString().matches("\\d+ms"));
        }
        assertEquals("较差", text(speed, R.id.test_result));
        assertTrue(text(speed, R.id.tvNetTips).contains("网络环境较差"));
        assertEquals(3, backend.state().requests().stream().filter(r -> r.get("path").getAsString().contains("/nettest/")).count());

        backend.stop();
        speed.findViewById(R.id.tvNetWorkTest).performClick();
        waitFor(() -> "断开".equals(text(speed, R.id.test_result)));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.tv_error).getVisibility());
        }
        assertTrue(text(speed, R.id.tvNetTips).contains("无法访问任何网络"));
    }
}
