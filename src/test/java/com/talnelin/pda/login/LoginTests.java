package com.talnelin.pda.login;

import android.database.Cursor;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talnelin.door.imp.YtoDoorManager;
import com.talnelin.door.protocol.DoorDeviceStatus;
import com.talnelin.door.protocol.IYtoDoorProtocol;
import com.talnelin.mvp.db.DB;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.cim.CimManager;

import org.greenrobot.greendao.AbstractDaoSession;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

final class LoginTests {
    private LoginTests() {
    }

    /** The stored state of a station logged in before: past the first-use guide and the first login. */
    static void signedIn() {
        MmkvManager m = MmkvManager.getInstance();
        m.put("isFirstGuideMouse", false);
        m.put("isFirstLogin", false);
        m.put("token", "t-1");
        m.put("stationCode", "YZ100001");
    }

    /** A fresh process: no screen of an earlier test in this JVM still watches the process-wide states. */
    @SuppressWarnings("unchecked")
    static void noEarlierScreens() {
        for (LiveData<?> data : new LiveData<?>[]{YtoDoorManager.INSTANCE.getMDoorStatusLiveData(),
                CimManager.INSTANCE.getCimStateLiveData(), CimManager.INSTANCE.getDoorStateLiveData(),
                CimManager.INSTANCE.getLedServiceStateLiveData()}) {
            SafeIterableMap<Observer<?>, ?> observers = ReflectionHelpers.getField(data, "mObservers");
            List<Observer<?>> stale = new ArrayList<>();
            observers.forEach(e -> stale.add(e.getKey()));
            stale.forEach(o -> ((LiveData<Object>) data).removeObserver((Observer<Object>) o));
        }
    }

    /** The process ends: its door driver goes with it. */
    static void endDoorDriver() {
        IYtoDoorProtocol driver = YtoDoorManager.INSTANCE.getMDoorProtocol$module_home_release();
        if (driver != null) driver.release();
        YtoDoorManager.INSTANCE.setDoorProtocol$module_home_release(null);
        YtoDoorManager.INSTANCE.setDeviceStatus$module_home_release(DoorDeviceStatus.LOCK_OFFLINE);
    }

    /** The rows of a table of the app's database. */
    static int rows(String table) {
        Cursor c = ((AbstractDaoSession) DB.getInstance().getDaoSession()).getDatabase()
                .rawQuery("SELECT COUNT(*) FROM " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }
}
