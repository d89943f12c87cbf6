package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talnelin.door.imp.YtoDoorManager;
import com.talnelin.mvp.db.DB;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity;
import com.talnelin.start.AppRun;
import com.talnelin.stubs.backend.BackendStub;

import org.greenrobot.greendao.AbstractDaoSession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 4, jobs 2–5: guide setting, Pad home query, settings entry, device query on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HomePadTest {
    private BackendStub backend;
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(18080).loadData(LoginTests.SAMPLE_DATA);
        ShadowSettings.setCanDrawOverlays(true);
        MmkvManager m = MmkvManager.getInstance();
        m.put("isFirstGuideMouse", false);
        m.put("token", "t-1");
        m.put("stationCode", "YZ100001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity openHome() {
        MmkvManager.getInstance().put("isFirstLogin", false);
        run.launch();
        Activity home = run.followNext(Duration.ofSeconds(5));
        assertEquals(HomeQueryCodePadActivity.class, home.getClass());
        run.idle(Duration.ofMillis(800));
        return home;
    }

    /** Taps a key of the on-screen keyboard as a finger would. */
    static void tap(Activity activity, View root, int code) {
        KeyboardView kv = root.findViewById(com.talnelin.station.view.R.id.keyboard_view);
        for (Keyboard.Key key : kv.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                long t = SystemClock.uptimeMillis();
                kv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                kv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    static void type(Activity activity, View root, String digits) {
        for (char c : digits.toCharArray()) {
            tap(activity, root, c);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(String table) {
        Cursor c = ((AbstractDaoSession) DB.getInstance().getDaoSession()).getDatabase()
                .rawQuery("SELECT COUNT(*) FROM " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void guideSettingNoOpensThePadHomeAndYesWithTheDoorOfflineShowsTheTip() {
        MmkvManager.getInstance().put("isFirstLogin", true);
        run.launch();
        Activity guide = run.followNext(Duration.ofSeconds(5));
        assertEquals("com.talnelin.pda.login.ui.activity.GuideSettingActivity", guide.getClass().getName());
        boolean doorOffline = YtoDoorManager.INSTANCE.isDoorOffLine();
        guide.findViewById(R.id.imgYes).performClick();
        run.idle(Duration.ofMillis(300));
        if (!doorOffline) {
            // a door controller answered earlier in this JVM: "yes" goes to the settings from the guide
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.talnelin.pda.login.ui.activity.SettingActivity", next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("isFromGuideActivity", false));
            return;
        }
        assertTrue(AppRun.texts(guide).stream().anyMatch(t -> t.startsWith("未检测无人值守硬件模块")));

        guide.findViewById(R.id.imgNo).performClick();
        Activity home = run.followNext(Duration.ofSeconds(3));
        assertEquals(HomeQueryCodePadActivity.class, home.getClass());
        assertFalse(MmkvManager.getInstance().getBoolean("isFirstLogin", true));
    }

    @Test
    public void typedQueryListsThePackagesSavesThemTagsTheSearchAndClearsAfter120s() {
        Activity home = openHome();
        View root = home.getWindow().getDecorView();
        type(home, root, "1234");
        home.findViewById(R.id.tvQueryWaybillNum).performClick();
        run.idle(Duration.ofMillis(1500));

        RecyclerView list = home.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("近一次查询内容：1234", text(home, R.id.tv_latest_no));
        RecyclerView tags = home.findViewById(R.id.ryTag);
        assertEquals(1, tags.getAdapter().getItemCount());
        assertEquals(1, rows("data_search_fetch_code_history"));
        assertEquals(2, rows("data_sava_fetch_code_history"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(text(home, R.id.tv_tip_right).endsWith("s清屏"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("近一次查询内容：", text(home, R.id.tv_latest_no));
    }

    @Test
    public void anEmptyQueryOnlyAsksForInput() {
        Activity home = openHome();
        home.findViewById(R.id.tvQueryWaybillNum).performClick();
        run.idle(Duration.ofMillis(300));
        assertEquals("请输入搜索内容", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onResumeTheStationsDevicesAreQueried() {
        openHome();
        assertTrue(backend.state().requests().stream()
                .anyMatch(r -> r.get("path").getAsString().endsWith("/accessControl/searchAccessControl")));
    }

    @Test
    public void settingsAskForTheStationCodeWithoutItsFirstFourCharacters() {
        Activity home = openHome();
        home.findViewById(R.id.btn_setting).performClick();
        run.idle(Duration.ofMillis(500));
        View dialog = home.getWindow().getDecorView().findViewById(R.id.et_station_code);
        assertNotNull(dialog);
        while (dialog.findViewById(com.talnelin.station.view.R.id.keyboard_view) == null) {
            dialog = (View) dialog.getParent();
        }

        tap(home, dialog, -4);
        assertEquals("您还未输入驿站编码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(home, dialog, "9999");
        tap(home, dialog, -4);
        assertEquals("密码错误", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(home, dialog, "0001");
        tap(home, dialog, -4);
        Activity settings = run.followNext(Duration.ofSeconds(3));
        assertNotNull(settings);
        assertEquals("com.talnelin.pda.login.ui.activity.SettingActivity", settings.getClass().getName());
    }
}
