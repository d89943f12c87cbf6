package com.talnelin.station.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talnelin.station.data.db.UploadDoorOpenFailHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "door_open_fail_history".
*/
public class UploadDoorOpenFailHistoryEntityDao extends AbstractDao<UploadDoorOpenFailHistoryEntity, String> {

    public static final String TABLENAME = "door_open_fail_history";

    /**
     * Properties of entity UploadDoorOpenFailHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property UploadStatus = new Property(1, String.class, "uploadStatus", false, "_uploadStatus");
        public final static Property UploadResult = new Property(2, String.class, "uploadResult", false, "_uploadResult");
        public final static Property UploadTime = new Property(3, String.class, "uploadTime", false, "_uploadTime");
        public final static Property ErrorMessage = new Property(4, String.class, "errorMessage", false, "errorMessage");
        public final static Property StationCode = new Property(5, String.class, "stationCode", false, "stationCode");
        public final static Property StationName = new Property(6, String.class, "stationName", false, "stationName");
        public final static Property LoginPhone = new Property(7, String.class, "loginPhone", false, "loginPhone");
        public final static Property LoginToken = new Property(8, String.class, "loginToken", false, "loginToken");
        public final static Property OpTime = new Property(9, String.class, "opTime", false, "opTime");
        public final static Property CreateTime = new Property(10, String.class, "createTime", false, "createTime");
        public final static Property LocationLongitude = new Property(11, String.class, "locationLongitude", false, "locationLongitude");
        public final static Property LocationLatitude = new Property(12, String.class, "locationLatitude", false, "locationLatitude");
        public final static Property LocationAddress = new Property(13, String.class, "locationAddress", false, "locationAddress");
        public final static Property AccessControlNumber = new Property(14, String.class, "accessControlNumber", false, "accessControlNumber");
        public final static Property SwitchFlag = new Property(15, String.class, "switchFlag", false, "switchFlag");
    }

    public UploadDoorOpenFailHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UploadDoorOpenFailHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"door_open_fail_history\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"_uploadStatus\" TEXT ," + // 1: uploadStatus
                "\"_uploadResult\" TEXT ," + // 2: uploadResult
                "\"_uploadTime\" TEXT ," + // 3: uploadTime
                "\"errorMessage\" TEXT ," + // 4: errorMessage
                "\"stationCode\" TEXT ," + // 5: stationCode
                "\"stationName\" TEXT ," + // 6: stationName
                "\"loginPhone\" TEXT ," + // 7: loginPhone
                "\"loginToken\" TEXT ," + // 8: loginToken
                "\"opTime\" TEXT ," + // 9: opTime
                "\"createTime\" TEXT ," + // 10: createTime
                "\"locationLongitude\" TEXT ," + // 11: locationLongitude
                "\"locationLatitude\" TEXT ," + // 12: locationLatitude
                "\"locationAddress\" TEXT ," + // 13: locationAddress
                "\"accessControlNumber\" TEXT ," + // 14: accessControlNumber
                "\"switchFlag\" TEXT);"); // 15: switchFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"door_open_fail_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadDoorOpenFailHistoryEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindString(2, uploadStatus);
        }
 
        String uploadResult = entity.getUploadResult();
        if (uploadResult != null) {
            stmt.bindString(3, uploadResult);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(4, uploadTime);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(5, errorMessage);
        }
 
        String stationCode = entity.getStationCode();
        if (stationCode != null) {
            stmt.bindString(6, stationCode);
        }
 
        String stationName = entity.getStationName();
        if (stationName != null) {
            stmt.bindString(7, stationName);
        }
 
        String loginPhone = entity.getLoginPhone();
        if (loginPhone != null) {
            stmt.bindString(8, loginPhone);
        }
 
        String loginToken = entity.getLoginToken();
        if (loginToken != null) {
            stmt.bindString(9, loginToken);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(10, opTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
 
        String locationLongitude = entity.getLocationLongitude();
        if (locationLongitude != null) {
            stmt.bindString(12, locationLongitude);
        }
 
        String locationLatitude = entity.getLocationLatitude();
        if (locationLatitude != null) {
            stmt.bindString(13, locationLatitude);
        }
 
        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(14, locationAddress);
        }
 
        String accessControlNumber = entity.getAccessControlNumber();
        if (accessControlNumber != null) {
            stmt.bindString(15, accessControlNumber);
        }
 
        String switchFlag = entity.getSwitchFlag();
        if (switchFlag != null) {
            stmt.bindString(16, switchFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadDoorOpenFailHistoryEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindString(2, uploadStatus);
        }
 
        String uploadResult = entity.getUploadResult();
        if (uploadResult != null) {
            stmt.bindString(3, uploadResult);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(4, uploadTime);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(5, errorMessage);
        }
 
        String stationCode = entity.getStationCode();
        if (stationCode != null) {
            stmt.bindString(6, stationCode);
        }
 
        String stationName = entity.getStationName();
        if (stationName != null) {
            stmt.bindString(7, stationName);
        }
 
        String loginPhone = entity.getLoginPhone();
        if (loginPhone != null) {
            stmt.bindString(8, loginPhone);
        }
 
        String loginToken = entity.getLoginToken();
        if (loginToken != null) {
            stmt.bindString(9, loginToken);
        }
 
        String opTime = entity.getOpTime();
        if (opTime != null) {
            stmt.bindString(10, opTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
 
        String locationLongitude = entity.getLocationLongitude();
        if (locationLongitude != null) {
            stmt.bindString(12, locationLongitude);
        }
 
        String locationLatitude = entity.getLocationLatitude();
        if (locationLatitude != null) {
            stmt.bindString(13, locationLatitude);
        }
 
        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(14, locationAddress);
        }
 
        String accessControlNumber = entity.getAccessControlNumber();
        if (accessControlNumber != null) {
            stmt.bindString(15, accessControlNumber);
        }
 
        String switchFlag = entity.getSwitchFlag();
        if (switchFlag != null) {
            stmt.bindString(16, switchFlag);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UploadDoorOpenFailHistoryEntity readEntity(Cursor cursor, int offset) {
        UploadDoorOpenFailHistoryEntity entity = new UploadDoorOpenFailHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uploadStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uploadResult
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uploadTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // errorMessage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // stationCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // stationName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // loginPhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // loginToken
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // opTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // locationLongitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // locationLatitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // locationAddress
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // accessControlNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // switchFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UploadDoorOpenFailHistoryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUploadStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUploadResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUploadTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setErrorMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStationCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStationName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLoginPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLoginToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocationLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocationLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLocationAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccessControlNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSwitchFlag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UploadDoorOpenFailHistoryEntity entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(UploadDoorOpenFailHistoryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadDoorOpenFailHistoryEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
