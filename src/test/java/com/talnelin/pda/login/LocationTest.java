package com.talnelin.pda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.talnelin.door.imp.YtoDoorManager;
import com.talnelin.door.protocol.DoorDeviceStatus;
import com.talnelin.mvp.db.DB;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.ui.activity.HomeQueryCodePadActivity;
import com.talnelin.start.AppRun;
import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.db.UploadDoorOpenFailHistoryEntity;
import com.talnelin.stubs.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSettings;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** The home screen's location fix, as the kiosk gets it from the device once both location permissions are granted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DoorCimTest.Kiosk.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class LocationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppRun run = new AppRun();
    private final MmkvManager m = MmkvManager.getInstance();
    private BackendStub backend;
    private ShadowLocationManager gps;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT).loadData(BackendStub.SAMPLE_DATA);
        ShadowSettings.setCanDrawOverlays(true);
        LoginTests.signedIn();
        LoginTests.noEarlierScreens();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        LoginTests.endDoorDriver();
        backend.stop();
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    @Test
    public void theHomeStoresTheFixAndAFailedDoorOpeningKeepsIt() throws Exception {
        run.launchTo(HomeQueryCodePadActivity.class);
        // the device's GPS reports a fix at each interval the SDK asked for, until the SDK hands one on
        run.await(() -> {
            gps.simulateLocation(fix(31.2304, 121.4737));
            run.idle(Duration.ofMillis(900));
            return m.getString("location_longitude") != null;
        }, Duration.ofSeconds(10));
        // stored as the SDK hands it on, in the map coordinates it shifts a fix in China to (a few hundred metres)
        String longitude = m.getString("location_longitude"), latitude = m.getString("location_latitude");
        assertEquals(121.4737, Double.parseDouble(longitude), 0.01);
        assertEquals(31.2304, Double.parseDouble(latitude), 0.01);
        String address = m.getString("location_address");
        assertEquals("", address); // a GPS fix carries no address

        // the next door-open upload fails at the back-end: the kept row carries the stored fix
        run.await(() -> YtoDoorManager.INSTANCE.getDeviceStatus$module_home_release() == DoorDeviceStatus.LOCK_CLOSE, Duration.ofSeconds(6));
        HttpURLConnection fault = (HttpURLConnection) new URL("http://127.0.0.1:18080/stub/fault?path=/accessControl/outOpen").openConnection();
        fault.setRequestMethod("POST");
        assertEquals(200, fault.getResponseCode());
        DoorCimTest.Kiosk.board.openFromInside();
        run.await(() -> LoginTests.rows("door_open_fail_history") == 1, Duration.ofSeconds(6));
        List<UploadDoorOpenFailHistoryEntity> kept = ((DaoSession) DB.getInstance().getDaoSession()).getUploadDoorOpenFailHistoryEntityDao().loadAll();
        assertEquals(longitude, kept.get(0).getLocationLongitude());
        assertEquals(latitude, kept.get(0).getLocationLatitude());
        assertEquals(address, kept.get(0).getLocationAddress());
    }

    @Test
    public void withGpsOnAndNoFixNothingIsStored() {
        run.launchTo(HomeQueryCodePadActivity.class);
        // the SDK asks the GPS for a fix, gets none and gives up
        run.await(() -> !gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty(), Duration.ofSeconds(6));
        run.await(() -> gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty(), Duration.ofSeconds(10));
        assertNull(m.getString("location_longitude"));
        assertNull(m.getString("location_latitude"));
        assertNull(m.getString("location_address"));
    }
}
