/*
 * Entry point to the greenDAO schema at version 1 over five entity DAOs. createAllTables and
 * dropAllTables call each DAO's static table methods; OpenHelper builds every table when the
 * database file is first created, and DevOpenHelper answers any version change by dropping and
 * recreating all tables, so stored rows are lost. The constructor registers the five DAO classes,
 * which fills the config map that newSession hands to DaoSession; newDevSession chains helper,
 * writable database, master and session in that order.
 */
package com.talnelin.station.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every open helper; raising it makes an existing database run onUpgrade, which in
     * DevOpenHelper wipes all five tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DeviceNoRuleEntityDao.createTable(db, ifNotExists);
        UploadDoorOpenFailHistoryEntityDao.createTable(db, ifNotExists);
        SavaFetchCodeHistoryVODao.createTable(db, ifNotExists);
        SearchFetchCodeHistoryVODao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DeviceNoRuleEntityDao.dropTable(db, ifExists);
        UploadDoorOpenFailHistoryEntityDao.dropTable(db, ifExists);
        SavaFetchCodeHistoryVODao.dropTable(db, ifExists);
        SearchFetchCodeHistoryVODao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false, so this relies on the file being new; a table already present
            // would make CREATE TABLE fail.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            StringBuilder sb = new StringBuilder();
            sb.append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion).append(" by dropping all tables");
            // IF EXISTS keeps a missing table from aborting the drop; onCreate then rebuilds all
            // five tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks configs up by these classes, so a DAO left out here gives a null config
        // there and its constructor fails.
        registerDaoClass(DeviceNoRuleEntityDao.class);
        registerDaoClass(UploadDoorOpenFailHistoryEntityDao.class);
        registerDaoClass(SavaFetchCodeHistoryVODao.class);
        registerDaoClass(SearchFetchCodeHistoryVODao.class);
        registerDaoClass(UserEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Each call opens a new helper and master, so sessions from separate calls share no identity
     * cache.
     */
    public static DaoSession newDevSession(Context context, String name) {
        OpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
