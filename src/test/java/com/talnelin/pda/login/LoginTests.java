package com.talnelin.pda.login;

import android.database.Cursor;

import com.talnelin.mvp.db.DB;
import com.talnelin.mvp.storage.MmkvManager;

import org.greenrobot.greendao.AbstractDaoSession;

import java.nio.file.Path;
import java.nio.file.Paths;

final class LoginTests {
    /** The stand-in's sample station YZ100001 with its user, devices and packages. */
    static final Path SAMPLE_DATA = Paths.get("stubs/com/talnelin/stubs/backend/sample-data.json");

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
