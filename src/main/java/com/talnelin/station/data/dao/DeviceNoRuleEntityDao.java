/*
 * Maps DeviceNoRuleEntity to the station_device_rule table through greenDAO: eleven TEXT columns
 * keyed by a String id in _id. The Properties ordinals fix the column order, which createTable,
 * both bindValues methods (slot is ordinal plus one) and both readEntity methods (cursor offset
 * plus ordinal) all follow, so a column change must be made in all of them together. The key is
 * the entity's own id rather than the SQLite row id, and the doorDriver property lives in a column
 * named lightDriver.
 */
package com.talnelin.station.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnelin.station.data.db.DeviceNoRuleEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "station_device_rule".
*/
public class DeviceNoRuleEntityDao extends AbstractDao<DeviceNoRuleEntity, String> {

    /**
     * Must equal the quoted table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "station_device_rule";

    /**
     * Properties of entity DeviceNoRuleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is also the cursor offset used by readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property RuleName = new Property(1, String.class, "ruleName", false, "ruleName");
        public final static Property FirstRuleId = new Property(2, String.class, "firstRuleId", false, "firstRuleId");
        public final static Property SecondRuleId = new Property(3, String.class, "secondRuleId", false, "secondRuleId");
        public final static Property Prefix = new Property(4, String.class, "prefix", false, "prefix");
        public final static Property Used = new Property(5, String.class, "used", false, "used");
        public final static Property ScanLength = new Property(6, String.class, "scanLength", false, "scanLength");
        public final static Property RegularExpression = new Property(7, String.class, "regularExpression", false, "regularExpression");
        public final static Property Status = new Property(8, String.class, "status", false, "status");
        public final static Property BaseStationDriver = new Property(9, String.class, "baseStationDriver", false, "baseStationDriver");
        /**
         * The property is doorDriver but the column is lightDriver, so queries through
         * Properties.DoorDriver hit lightDriver and hand-written SQL must name lightDriver.
         */
        public final static Property DoorDriver = new Property(10, String.class, "doorDriver", false, "lightDriver");
    }


    /**
     * DaoSession builds this DAO with the two-argument form below, which links it to the session;
     * this form has no session.
     */
    public DeviceNoRuleEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceNoRuleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is TEXT PRIMARY KEY NOT NULL, so an entity whose id is null leaves slot 1 as NULL
        // after clearBindings and its insert fails; a repeated id violates the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"station_device_rule\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ruleName\" TEXT," + // 1: ruleName
                "\"firstRuleId\" TEXT," + // 2: firstRuleId
                "\"secondRuleId\" TEXT," + // 3: secondRuleId
                "\"prefix\" TEXT," + // 4: prefix
                "\"used\" TEXT," + // 5: used
                "\"scanLength\" TEXT," + // 6: scanLength
                "\"regularExpression\" TEXT," + // 7: regularExpression
                "\"status\" TEXT," + // 8: status
                "\"baseStationDriver\" TEXT," + // 9: baseStationDriver
                "\"lightDriver\" TEXT);"); // 10: doorDriver
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this yields DROP TABLE IF EXISTS "station_device_rule", which succeeds
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"station_device_rule\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity for greenDAO's DatabaseStatement wrapper; the SQLiteStatement overload
     * below must keep the same slots.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceNoRuleEntity entity) {
        // Statements are reused across entities, so clearing first makes every null field below
        // write SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Slot numbers are Properties ordinal plus one: id ordinal 0 binds slot 1, status ordinal
        // 8 binds slot 9.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(2, ruleName);
        }
 
        String firstRuleId = entity.getFirstRuleId();
        if (firstRuleId != null) {
            stmt.bindString(3, firstRuleId);
        }
 
        String secondRuleId = entity.getSecondRuleId();
        if (secondRuleId != null) {
            stmt.bindString(4, secondRuleId);
        }
 
        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(5, prefix);
        }
 
        String used = entity.getUsed();
        if (used != null) {
            stmt.bindString(6, used);
        }
 
        String scanLength = entity.getScanLength();
        if (scanLength != null) {
            stmt.bindString(7, scanLength);
        }
 
        String regularExpression = entity.getRegularExpression();
        if (regularExpression != null) {
            stmt.bindString(8, regularExpression);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
 
        String baseStationDriver = entity.getBaseStationDriver();
        if (baseStationDriver != null) {
            stmt.bindString(10, baseStationDriver);
        }
 
        // Slot 11 is the lightDriver column from createTable.
        String doorDriver = entity.getDoorDriver();
        if (doorDriver != null) {
            stmt.bindString(11, doorDriver);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement; keep the two bindValues methods identical in
     * slot order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceNoRuleEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(2, ruleName);
        }
 
        String firstRuleId = entity.getFirstRuleId();
        if (firstRuleId != null) {
            stmt.bindString(3, firstRuleId);
        }
 
        String secondRuleId = entity.getSecondRuleId();
        if (secondRuleId != null) {
            stmt.bindString(4, secondRuleId);
        }
 
        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(5, prefix);
        }
 
        String used = entity.getUsed();
        if (used != null) {
            stmt.bindString(6, used);
        }
 
        String scanLength = entity.getScanLength();
        if (scanLength != null) {
            stmt.bindString(7, scanLength);
        }
 
        String regularExpression = entity.getRegularExpression();
        if (regularExpression != null) {
            stmt.bindString(8, regularExpression);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
 
        String baseStationDriver = entity.getBaseStationDriver();
        if (baseStationDriver != null) {
            stmt.bindString(10, baseStationDriver);
        }
 
        String doorDriver = entity.getDoorDriver();
        if (doorDriver != null) {
            stmt.bindString(11, doorDriver);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first entity column, read at offset so the entity's columns can start
        // later in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DeviceNoRuleEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow Properties ordinals; with offset 0, cursor column 8 becomes
        // status and column 10 becomes doorDriver from lightDriver.
        DeviceNoRuleEntity entity = new DeviceNoRuleEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ruleName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstRuleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // secondRuleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // prefix
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // used
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // scanLength
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // regularExpression
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // baseStationDriver
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // doorDriver
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceNoRuleEntity entity, int offset) {
        // Refresh form: overwrites every field of an existing instance, setting a field to null
        // where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRuleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstRuleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSecondRuleId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrefix(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsed(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScanLength(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegularExpression(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBaseStationDriver(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDoorDriver(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DeviceNoRuleEntity entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(DeviceNoRuleEntity entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceNoRuleEntity entity) {
        // An entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
