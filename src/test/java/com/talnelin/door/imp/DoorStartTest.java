package com.talnelin.door.imp;

import static org.junit.Assert.assertFalse;

import android.app.IXHManager;

import com.talnelin.door.protocol.DoorDeviceStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.talnelin.mvp.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;

import standin.door.MianxinController;

/** The app's start starts the door manager, which drives the board its model names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DoorStartTest.KioskOnZkR35a.class)
public class DoorStartTest {

    /** The app as the manifest names it, on a ZK-R35A board with its door controller wired in. */
    public static class KioskOnZkR35a extends BaseApplication {
        @Override
        public void onCreate() {
            ShadowBuild.setModel("ZK-R35A");
            ShadowServiceManager.addBinderService("XH_service", IXHManager.class, MianxinController.attach());
            super.onCreate();
        }
    }

    @Test
    public void theDoorComesOnlineWithTheApp() {
        List<DoorDeviceStatus> seen = new CopyOnWriteArrayList<>();
        YtoDoorManager.INSTANCE.getMDoorStatusLiveData().observeForever(seen::add);
        YtoDoorManagerTest.await(() -> seen.contains(DoorDeviceStatus.LOCK_CLOSE), 5000);
        assertFalse(YtoDoorManager.INSTANCE.isDoorOffLine());
        YtoDoorManagerTest.releaseNow();
    }
}
