package com.talnelin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would, on the Robolectric host: the Application is the manifest's (Robolectric
 * creates it before the run), the first screen comes from the launcher intent, and each activity the app
 * starts is then created from the intent the app gave. Nothing here creates what the app creates itself.
 */
public final class AppRun {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> current;

    /** Starts the launcher activity from the launcher intent. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return start(intent);
    }

    /** Starts the launcher activity, then the screen it routes to, which must be of the given type. */
    public Activity launchTo(Class<? extends Activity> expected) {
        launch();
        Activity next = followNext(Duration.ofSeconds(5));
        if (next == null || next.getClass() != expected) {
            throw new AssertionError("expected " + expected.getName() + " after the launcher, was " + (next == null ? "none" : next.getClass().getName()));
        }
        return next;
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not in the build: " + intent.getComponent().getClassName(), e);
        }
        current = Robolectric.buildActivity(type, intent).setup();
        idle(Duration.ofMillis(50));
        return current.get();
    }

    /** The user comes back from a system screen the app opened (e.g. overlay settings): pause, then resume. */
    public Intent backFromSystemScreen() {
        Intent shown = shadowOf(app).getNextStartedActivity();
        current.pause().resume();
        idle(Duration.ofMillis(200));
        return shown;
    }

    /** Lets the main looper and the app's background work run for a while. */
    public void idle(Duration duration) {
        long end = System.currentTimeMillis() + duration.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Lets the app run until the condition holds; fails when the timeout passes first. */
    public void await(BooleanSupplier condition, Duration timeout) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("timed out");
            }
            idle(Duration.ofMillis(50));
        }
    }

    /**
     * Waits up to the timeout for the app to start another activity, then starts it. Returns null if the app
     * starts none.
     */
    public Activity followNext(Duration timeout) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return start(next);
            }
            idle(Duration.ofMillis(50));
        }
        return null;
    }

    /** The texts of the visible TextViews on the activity's window, dialogs drawn into it included. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the view on the activity's window that shows the text. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static File png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
