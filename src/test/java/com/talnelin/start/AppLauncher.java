package com.talnelin.start;

import android.app.Activity;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README, "Start"): {@code mvn -B -ntp -o test -Dtest=AppLauncher}. Starts the app from its
 * launcher intent on a landscape kiosk screen, follows each activity the app starts, and prints each screen's
 * texts and writes it as target/screens/NN-Name.png. The device has granted the app the overlay permission, as
 * the kiosk's setup does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppLauncher {
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        System.out.println("== app " + RuntimeEnvironment.getApplication().getClass().getName());
        AppRun run = new AppRun();
        Activity activity = run.launch();
        for (int n = 1; activity != null && n <= MAX_SCREENS; n++) {
            run.idle(Duration.ofMillis(300));
            show(n, activity);
            activity = run.followNext(Duration.ofSeconds(5));
        }
        System.out.println("== the app started no further screen");
    }

    private static void show(int n, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        File png = AppRun.png(activity, new File("target/screens", String.format("%02d-%s.png", n, name)));
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        for (String text : AppRun.texts(activity)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("   toast: " + toast);
        }
        System.out.println("   png: " + png.getPath());
    }
}
