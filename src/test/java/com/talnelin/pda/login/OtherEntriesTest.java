package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.miroto.activity.lib.ActivityUtil;
import com.miroto.activity.lib.result.ActivityResultInfo;
import com.talnelin.pda.login.ui.activity.DoorDialogActivity;
import com.talnelin.pda.login.ui.activity.QueryWaybillNumberActivity;
import com.talnelin.pda.login.ui.activity.SplashActivity;
import com.talnelin.start.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The waybill search screen (its caller through ActivityUtil), the door dialog and the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class OtherEntriesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppRun run = new AppRun();

    private AppCompatActivity caller;
    private Intent request;
    private final List<ActivityResultInfo> results = new ArrayList<>();

    /** A screen starts the search for a result (through ActivityUtil), as the code's result code and extra imply. */
    private Activity openSearch() {
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityUtil.INSTANCE.with(caller).startActivityForResult(new Intent(caller, QueryWaybillNumberActivity.class), 1)
                .subscribe(results::add);
        request = shadowOf(caller).getNextStartedActivityForResult().intent;
        return run.start(request);
    }

    @Test
    public void prefixThenSearchReturnsTheNumber() {
        Activity search = openSearch();
        EditText content = search.findViewById(R.id.evContent);
        content.setText("SF123");
        search.findViewById(R.id.tvJD).performClick();
        assertEquals("JD123", content.getText().toString());
        search.findViewById(R.id.tvSearch).performClick();
        assertTrue(search.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(200, results.get(0).getResultCode());
        assertEquals("JD123", results.get(0).getData().getStringExtra("SearchContent"));
    }

    @Test
    public void emptySearchStaysOpenScanEnterSubmitsBackReturnsNoNumber() {
        Activity search = openSearch();
        search.findViewById(R.id.tvSearch).performClick();
        assertFalse(search.isFinishing());
        assertEquals("请输入单号", ShadowToast.getTextOfLatestToast());
        EditText content = search.findViewById(R.id.evContent);
        content.setText("773001");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("773001", shadowOf(search).getResultIntent().getStringExtra("SearchContent"));

        Activity other = openSearch();
        other.findViewById(R.id.imgBack).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertNull(shadowOf(other).getResultIntent().getStringExtra("SearchContent"));
    }

    @Test
    public void doorDialogClosesRightAfterStart() {
        assertTrue(run.start(new Intent(app, DoorDialogActivity.class)).isFinishing());
    }

    @Test
    public void bootStartsTheAppAndShutdownResetsTheBottomBar() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        ShadowLooper.idleMainLooper();
        List<String> calls = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.weici.device".equals(sent.getAction())) {
                calls.add(sent.getStringExtra("call"));
            }
        }
        assertEquals(List.of("allow_back_all", "allow_back", "allow_home", "allow_recent", "default_allow_all_usb_cancel"), calls);
    }
}
