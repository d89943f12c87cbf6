/*
 * Opens the product database at schema version 4 and creates every table on a fresh install. Older
 * databases are stepped forward by cumulative checks in onUpgrade, after which onCreate adds any
 * table still missing. A downgrade records both versions in shared static fields before the parent
 * class handles it.
 */
package com.talnelin.station.data.daoproduct;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talnelin.log.YtoLog;
import com.talnelin.station.data.dao.DaoMaster;
import com.talnelin.station.data.dao.DeviceNoRuleEntityDao;
import com.talnelin.station.data.dao.SavaFetchCodeHistoryVODao;
import com.talnelin.station.data.dao.UploadDoorOpenFailHistoryEntityDao;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class ProductOpenHelper extends DatabaseOpenHelper {


    public static final int DB_VERSION = 4; // The current DB version
    public static String DB_DOWNGRADE_MSG = "";

    /**
     * Static, so all instances share it, and it stays true for the rest of the process once a
     * downgrade is seen; nothing here resets it.
     */
    public static boolean IS_DB_DOWNGRADE = false;


    /**
     * constructor
     */
    public ProductOpenHelper(Context context, String name) {
        super(context, name, DB_VERSION);
    }

    /**
     * constructor
     */
    public ProductOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DB_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        YtoLog.i("greenDAO", "Creating tables for schema version " + DB_VERSION);
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Set before calling the parent, so the flag and message are recorded even if the parent's
        // downgrade handling throws. For example, newVersion 4 and oldVersion 5 put 4 first and 5
        // second in the message.
        IS_DB_DOWNGRADE = true;
        DB_DOWNGRADE_MSG = String.format(Locale.ENGLISH, "新数据库版本 %d , 旧数据库版本 %d", newVersion, oldVersion);
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        YtoLog.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // Each check compares against the stored version alone. A database at version 1 runs all
        // three steps, and one at version 3 runs only the column addition.
        if (oldVersion < 2) {
            UploadDoorOpenFailHistoryEntityDao.createTable(db, true);
        }
        if (oldVersion < 3) {
            DeviceNoRuleEntityDao.createTable(db, true);
        }
        // 4 增加用户名列
        if (oldVersion < 4) {
            addColumn(db, "data_sava_fetch_code_history", SavaFetchCodeHistoryVODao.Properties.UserName.columnName, "TEXT", "");
        }
        // createAllTables is called with its if-not-exists flag set, so existing tables are left
        // alone and only missing ones are created.
        onCreate(db);
    }

    /**
     * 添加新列
     */
    private void addColumn(Database db, String tableName, String columnName, String columnType, String defaultValue) {
        String addColumn = String.format(Locale.ENGLISH, "ALTER TABLE `%s` ADD `%s` %s default '%s'", tableName, columnName, columnType, defaultValue);
        // Failures, such as the column already being present, are logged and swallowed so the rest
        // of onUpgrade still runs.
        try {
            db.execSQL(addColumn);
        } catch (Exception e) {
            e.printStackTrace();
            YtoLog.e(e.getMessage());
        }
    }
}
