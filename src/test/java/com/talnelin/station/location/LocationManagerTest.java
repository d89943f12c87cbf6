package com.talnelin.station.location;

import static org.junit.Assert.assertEquals;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Without the precise location permission the screen gets the error, and no fix is asked of the location SDK. */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    @Test
    public void approximateOnlyPermissionReportsLocationError() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).create();
        List<String> errors = new ArrayList<>();
        LocationManager.getInstance().initLocation(screen.get(), new LocationManager.LocationListener() {
            @Override
            public void onLocationSuccess(LocationInfo locationInfo) {
                errors.add("fix " + locationInfo);
            }

            @Override
            public void onLocationError(String error) {
                errors.add(error);
            }
        });

        // back from the system's permission request with only the approximate location allowed
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        screen.start().resume();

        assertEquals(List.of("定位权限获取失败"), errors);
    }
}
