package com.talnelin.station.view.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.pda.login.databinding.ActivityHomeQueryCodePadBinding;
import com.talnelin.station.view.R;
import com.talnelin.station.view.widgets.calendar.CalendarView;
import com.talnelin.station.view.widgets.keyboard.RSKeyboard;
import com.talnelin.view.widgets.YTOEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The widgets the query screens use show and answer input; CalendarView shows its months. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private static ActivityHomeQueryCodePadBinding queryScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ActivityHomeQueryCodePadBinding binding = ActivityHomeQueryCodePadBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        return binding;
    }

    @Test
    public void keyboardTypesDigitsLettersDeletesAndConfirms() throws Exception {
        ActivityHomeQueryCodePadBinding binding = queryScreen();
        RSKeyboard keyboard = new RSKeyboard(binding.getRoot(), RSKeyboard.QUERY_MODE);
        List<String> done = new ArrayList<>();
        keyboard.setOnKeyboardOkListener(() -> done.add(binding.evNumberShow.getText().toString()));
        keyboard.attachTo(binding.evNumberShow);
        binding.evNumberShow.requestFocus();
        KeyboardView keys = binding.keyboardView;

        tap(keys, '1');
        tap(keys, '2');
        tap(keys, RSKeyboard.KEY_DELETE_CODE);
        tap(keys, RSKeyboard.KEY_EXPRESS_SOFT_CHANGE_CODE);
        tap(keys, 'Y');
        tap(keys, 'T');
        tap(keys, Keyboard.KEYCODE_DONE);

        assertEquals(List.of("1YT"), done);
        tap(keys, RSKeyboard.KEY_EXPRESS_SOFT_CHANGE_CODE);
        tap(keys, '7');
        assertEquals("1YT7", binding.evNumberShow.getText().toString());
    }

    /** An IME action that comes without a key event confirms once. */
    @Test
    public void keyboardConfirmsAnImeSendWithoutAKeyEvent() {
        ActivityHomeQueryCodePadBinding binding = queryScreen();
        RSKeyboard keyboard = new RSKeyboard(binding.getRoot(), RSKeyboard.QUERY_MODE);
        List<String> done = new ArrayList<>();
        keyboard.setOnKeyboardOkListener(() -> done.add("ok"));
        keyboard.attachTo(binding.evNumberShow);
        binding.evNumberShow.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(List.of("ok"), done);
    }

    @Test
    public void lightModeKeyTypesItsShelfLetter() throws Exception {
        ActivityHomeQueryCodePadBinding binding = queryScreen();
        new RSKeyboard(binding.getRoot(), RSKeyboard.LIGHT_MODE).attachTo(binding.evNumberShow);
        binding.evNumberShow.requestFocus();
        tap(binding.keyboardView, RSKeyboard.KEY_YTG_CODE);
        assertEquals("B", binding.evNumberShow.getText().toString());
    }

    @Test
    public void editTextClearIconEmptiesTextAndTellsListener() {
        YTOEditText edit = queryScreen().evNumberShow;
        List<String> cleaned = new ArrayList<>();
        edit.setCleanLister(cleaned::add);
        edit.requestFocus();
        assertNull(edit.getCompoundDrawables()[2]);
        edit.setText("YT123");
        assertNotNull(edit.getCompoundDrawables()[2]);
        edit.layout(0, 0, 400, 60);

        long t = SystemClock.uptimeMillis();
        float x = 400 - edit.getPaddingRight() - 5;
        edit.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 30, 0));
        edit.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 30, 0));

        assertEquals("", edit.getText().toString());
        assertEquals(List.of("YT123"), cleaned);
    }

    /** A calendar shown in an activity, and its list of months. */
    private static RecyclerView calendarMonths() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CalendarView calendar = new CalendarView(activity);
        activity.setContentView(calendar);
        ShadowLooper.idleMainLooper();
        return calendar.findViewById(R.id.calendar_rv);
    }

    @Test
    public void calendarShowsItsMonths() {
        RecyclerView months = calendarMonths();
        assertEquals(60, months.getAdapter().getItemCount());
        View page = months.getLayoutManager().findViewByPosition(59);
        assertNotNull(page);
    }

    /** A month page shows the 42 day cells of its grid. */
    @Test
    public void calendarMonthShowsItsDays() {
        RecyclerView months = calendarMonths();
        View page = months.getLayoutManager().findViewByPosition(59);
        RecyclerView days = page.findViewById(R.id.appoint_calendarview_item_rv);
        assertEquals(42, days.getChildCount());
    }

    /** Presses the key with this code on the keyboard shown now, as KeyboardView hands it on. */
    private static void tap(KeyboardView view, int code) throws Exception {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
                listener.setAccessible(true);
                int[] nearby = new int[12]; // KeyboardView sends the key with its nearby keys, -1 padded
                Arrays.fill(nearby, -1);
                nearby[0] = code;
                ((KeyboardView.OnKeyboardActionListener) listener.invoke(view)).onKey(code, nearby);
                return;
            }
        }
        throw new AssertionError("no key " + code + " on the keyboard shown");
    }
}
