package com.talnelin.start;

import android.app.Activity;

import com.talnelin.pda.login.ui.activity.GuideFirstActivity;
import com.talnelin.stubs.backend.BackendStub;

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

import standin.cim.CimPushServer;

/**
 * The start command (README, "Start"): {@code mvn -B -ntp -o test -Dtest=AppLauncher}. Starts the stand-ins of
 * the servers the first screens call (back-end on 18080, CIM push on 18082, as the manifest's settings name
 * them), then the app from its launcher intent on a landscape kiosk screen, follows each activity the app
 * starts, and prints each screen's texts and writes it as target/screens/NN-Name.png. On the first-use guide it
 * presses "开始使用" once, as a new user does. The device has granted the app the overlay permission, as the
 * kiosk's setup does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppLauncher {
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        BackendStub backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA);
        CimPushServer cim = new CimPushServer(CimPushServer.DEFAULT_PORT);
        try {
            System.out.println("== app " + RuntimeEnvironment.getApplication().getClass().getName());
            AppRun run = new AppRun();
            Activity activity = run.launch();
            for (int n = 1; activity != null && n <= MAX_SCREENS; n++) {
                run.idle(Duration.ofMillis(300));
                show(n, activity);
                if (activity instanceof GuideFirstActivity) {
                    System.out.println("== press 开始使用");
                    AppRun.click(activity, "开始使用");
                }
                activity = run.followNext(Duration.ofSeconds(5));
            }
            System.out.println("== the app started no further screen");
        } finally {
            cim.close();
            backend.stop();
        }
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
