package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnelin.door.imp.YtoDoorManager;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.ui.activity.GuideSettingActivity;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity;
import com.talnelin.start.AppRun;
import com.talnelin.stubs.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The guide setting, the Pad home query, the settings entry and the device query on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HomePadTest {
    private BackendStub backend;
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA);
        ShadowSettings.setCanDrawOverlays(true);
        LoginTests.signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity openHome() {
        Activity home = run.launchTo(HomeQueryCodePadActivity.class);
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

    private void query(Activity home, String digits) {
        type(home, home.getWindow().getDecorView(), digits);
        home.findViewById(R.id.tvQueryWaybillNum).performClick();
        run.idle(Duration.ofMillis(1500));
    }

    /** 25 packages for one phone: the home's query for its last digits fills the first page of 20. */
    private Activity openHomeWithAFullPageFor8888() {
        for (int i = 10; i < 35; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("stationCode", "YZ100001");
            p.addProperty("waybillNo", "YT20000000000" + i);
            p.addProperty("takeCode", "9-9-20" + i);
            p.addProperty("phone", "13800008888");
            p.addProperty("daysInStock", 1);
            backend.state().putPackage(p);
        }
        Activity home = openHome();
        query(home, "8888");
        assertEquals(20, ((RecyclerView) home.findViewById(R.id.listView)).getAdapter().getItemCount());
        return home;
    }

    private long packageQueries() {
        return backend.state().requests().stream()
                .filter(r -> r.get("path").getAsString().endsWith("/cloudTerminalPackage/cloudTerminalList")).count();
    }

    /** A finger drags vertically across the view. */
    private void drag(View view, float fromY, float toY) {
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        run.idle(Duration.ofMillis(2000));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guideSettingNoOpensThePadHomeAndYesWithTheDoorOfflineShowsTheTip() {
        MmkvManager.getInstance().put("isFirstLogin", true);
        Activity guide = run.launchTo(GuideSettingActivity.class);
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
        assertEquals(1, LoginTests.rows("data_search_fetch_code_history"));
        assertEquals(2, LoginTests.rows("data_sava_fetch_code_history"));
        assertTrue(backend.state().voiceTexts().isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(text(home, R.id.tv_tip_right).endsWith("s清屏"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("近一次查询内容：", text(home, R.id.tv_latest_no));
        assertEquals("", text(home, R.id.tv_tip_right));
    }

    @Test
    public void aClerkWithAChineseNameStillGetsTheQueryResults() {
        MmkvManager.getInstance().put("loginUserName", "张三");
        Activity home = openHome();
        query(home, "1234");
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.listView)).getAdapter().getItemCount());
    }

    @Test
    public void resetAndTheClearIconEmptyTheResultsWithoutAnotherQuery() {
        Activity home = openHome();
        query(home, "1234");
        long queries = packageQueries();
        home.findViewById(R.id.tvResetSearch).performClick();
        RecyclerView list = home.findViewById(R.id.listView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("近一次查询内容：", text(home, R.id.tv_latest_no));

        query(home, "1234");
        type(home, home.getWindow().getDecorView(), "5");
        TextView input = home.findViewById(R.id.evNumberShow);
        assertEquals("5", input.getText().toString());
        long t = SystemClock.uptimeMillis();
        float x = input.getWidth() - input.getPaddingRight() - 4, y = input.getHeight() / 2f;
        input.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("", input.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(queries + 1, packageQueries());
    }

    @Test
    public void theTagsKeepTheLastFiveSearchesNewestFirstAndATapSearchesAgain() {
        Activity home = openHome();
        for (String code : new String[]{"1001", "1002", "1003", "1004", "1005", "1234"}) {
            query(home, code);
        }
        RecyclerView tags = home.findViewById(R.id.ryTag);
        assertEquals(5, tags.getAdapter().getItemCount());
        assertEquals("1234", ((TextView) tags.getChildAt(0).findViewById(R.id.tvTag)).getText().toString());
        assertEquals("1002", ((TextView) tags.getChildAt(4).findViewById(R.id.tvTag)).getText().toString());

        tags.getChildAt(3).findViewById(R.id.tvTag).performClick();
        run.idle(Duration.ofMillis(1500));
        assertEquals("近一次查询内容：1003", text(home, R.id.tv_latest_no));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.listView)).getAdapter().getItemCount());
        assertEquals("1003", ((TextView) tags.getChildAt(0).findViewById(R.id.tvTag)).getText().toString());
    }

    @Test
    public void aLongResultLoadsMorePagesAndPullingDownRefreshesTheFirst() {
        Activity home = openHomeWithAFullPageFor8888();
        RecyclerView list = home.findViewById(R.id.listView);

        list.scrollToPosition(19);
        run.idle(Duration.ofMillis(200));
        View refresh = home.findViewById(com.talnelin.refresh.R.id.common_refresh_layout);
        drag(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        assertEquals(25, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        run.idle(Duration.ofMillis(200));
        drag(refresh, refresh.getHeight() * 0.2f, refresh.getHeight() * 0.8f);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(3, packageQueries());
    }

    /** A tag tapped after a search that filled a page shows the first page of the tag's search. */
    @Test
    public void aTagTapAfterAFullPageShowsTheFirstPageOfItsSearch() {
        Activity home = openHomeWithAFullPageFor8888();
        RecyclerView list = home.findViewById(R.id.listView);

        RecyclerView tags = home.findViewById(R.id.ryTag);
        tags.getChildAt(0).findViewById(R.id.tvTag).performClick();
        run.idle(Duration.ofMillis(1500));
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** The screen speaks only with its hasPlay switch on, which nothing in the app sets: it is set before the start. */
    @Test
    public void withSpeechSwitchedOnTheScreenSpeaksTheQueryResultAndLogsIt() {
        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.OnAudioDataWrittenListener audio = (track, data, format) -> played.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(audio);
        run.launch();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            run.idle(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        ActivityController<HomeQueryCodePadActivity> screen = Robolectric.buildActivity(HomeQueryCodePadActivity.class, next);
        screen.get().setHasPlay(true);
        Activity home = screen.setup().get();
        run.idle(Duration.ofMillis(1500));

        query(home, "1234");
        run.idle(Duration.ofMillis(2000));
        List<Map<String, String>> spoken = backend.state().voiceTexts();
        assertEquals(1, spoken.size());
        assertTrue(spoken.get(0).get("content").matches("您有2票包裹，(绿|蓝|红)色灯"));
        assertEquals("YOUR_TTS_ID", spoken.get(0).get("userCode"));
        assertTrue(played.get() > 0);
        screen.pause().stop().destroy();
        ShadowAudioTrack.removeAudioDataListener(audio);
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

        tap(home, dialog, Keyboard.KEYCODE_DONE);
        assertEquals("您还未输入驿站编码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(home, dialog, "9999");
        tap(home, dialog, Keyboard.KEYCODE_DONE);
        assertEquals("密码错误", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(home, dialog, "0001");
        tap(home, dialog, Keyboard.KEYCODE_DONE);
        Activity settings = run.followNext(Duration.ofSeconds(3));
        assertNotNull(settings);
        assertEquals("com.talnelin.pda.login.ui.activity.SettingActivity", settings.getClass().getName());
    }
}
