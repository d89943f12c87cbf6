package com.talnelin.station.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "data_sava_fetch_code_history".
*/
public class SavaFetchCodeHistoryVODao extends AbstractDao<SavaFetchCodeHistoryVO, Long> {

    public static final String TABLENAME = "data_sava_fetch_code_history";

    /**
     * Properties of entity SavaFetchCodeHistoryVO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "createTime");
        public final static Property StationCode = new Property(2, String.class, "stationCode", false, "stationCode");
        public final static Property WaybillNo = new Property(3, String.class, "waybillNo", false, "waybillNo");
        public final static Property DestPhone = new Property(4, String.class, "destPhone", false, "destPhone");
        public final static Property UserName = new Property(5, String.class, "userName", false, "userName");
        public final static Property TakeCode = new Property(6, String.class, "takeCode", false, "takeCode");
        public final static Property LogisticsName = new Property(7, String.class, "logisticsName", false, "logisticsName");
        public final static Property LightCode = new Property(8, String.class, "lightCode", false, "lightCode");
        public final static Property LightColor = new Property(9, int.class, "lightColor", false, "lightColor");
        public final static Property LedPower = new Property(10, float.class, "ledPower", false, "ledPower");
        public final static Property FetchCodeId = new Property(11, Long.class, "fetchCodeId", false, "fetchCodeId");
    }

    private Query<SavaFetchCodeHistoryVO> searchFetchCodeHistoryVO_ListDataQuery;

    public SavaFetchCodeHistoryVODao(DaoConfig config) {
        super(config);
    }
    
    public SavaFetchCodeHistoryVODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"data_sava_fetch_code_history\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"createTime\" TEXT ," + // 1: createTime
                "\"stationCode\" TEXT ," + // 2: stationCode
                "\"waybillNo\" TEXT ," + // 3: waybillNo
                "\"destPhone\" TEXT ," + // 4: destPhone
                "\"userName\" TEXT ," + // 5: userName
                "\"takeCode\" TEXT ," + // 6: takeCode
                "\"logisticsName\" TEXT ," + // 7: logisticsName
                "\"lightCode\" TEXT ," + // 8: lightCode
                "\"lightColor\" INTEGER NOT NULL ," + // 9: lightColor
                "\"ledPower\" REAL NOT NULL ," + // 10: ledPower
                "\"fetchCodeId\" INTEGER);"); // 11: fetchCodeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_sava_fetch_code_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SavaFetchCodeHistoryVO entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String stationCode = entity.getStationCode();
        if (stationCode != null) {
            stmt.bindString(3, stationCode);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(4, waybillNo);
        }
 
        String destPhone = entity.getDestPhone();
        if (destPhone != null) {
            stmt.bindString(5, destPhone);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String takeCode = entity.getTakeCode();
        if (takeCode != null) {
            stmt.bindString(7, takeCode);
        }
 
        String logisticsName = entity.getLogisticsName();
        if (logisticsName != null) {
            stmt.bindString(8, logisticsName);
        }
 
        String lightCode = entity.getLightCode();
        if (lightCode != null) {
            stmt.bindString(9, lightCode);
        }
        stmt.bindLong(10, entity.getLightColor());
        stmt.bindDouble(11, entity.getLedPower());
 
        Long fetchCodeId = entity.getFetchCodeId();
        if (fetchCodeId != null) {
            stmt.bindLong(12, fetchCodeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SavaFetchCodeHistoryVO entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
 
        String stationCode = entity.getStationCode();
        if (stationCode != null) {
            stmt.bindString(3, stationCode);
        }
 
        String waybillNo = entity.getWaybillNo();
        if (waybillNo != null) {
            stmt.bindString(4, waybillNo);
        }
 
        String destPhone = entity.getDestPhone();
        if (destPhone != null) {
            stmt.bindString(5, destPhone);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String takeCode = entity.getTakeCode();
        if (takeCode != null) {
            stmt.bindString(7, takeCode);
        }
 
        String logisticsName = entity.getLogisticsName();
        if (logisticsName != null) {
            stmt.bindString(8, logisticsName);
        }
 
        String lightCode = entity.getLightCode();
        if (lightCode != null) {
            stmt.bindString(9, lightCode);
        }
        stmt.bindLong(10, entity.getLightColor());
        stmt.bindDouble(11, entity.getLedPower());
 
        Long fetchCodeId = entity.getFetchCodeId();
        if (fetchCodeId != null) {
            stmt.bindLong(12, fetchCodeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SavaFetchCodeHistoryVO readEntity(Cursor cursor, int offset) {
        SavaFetchCodeHistoryVO entity = new SavaFetchCodeHistoryVO( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stationCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // waybillNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // destPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // takeCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // logisticsName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lightCode
            cursor.getInt(offset + 9), // lightColor
            cursor.getFloat(offset + 10), // ledPower
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // fetchCodeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SavaFetchCodeHistoryVO entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStationCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWaybillNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDestPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTakeCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLogisticsName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLightCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLightColor(cursor.getInt(offset + 9));
        entity.setLedPower(cursor.getFloat(offset + 10));
        entity.setFetchCodeId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SavaFetchCodeHistoryVO entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SavaFetchCodeHistoryVO entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SavaFetchCodeHistoryVO entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "listData" to-many relationship of SearchFetchCodeHistoryVO. */
    public List<SavaFetchCodeHistoryVO> _querySearchFetchCodeHistoryVO_ListData(Long fetchCodeId) {
        synchronized (this) {
            if (searchFetchCodeHistoryVO_ListDataQuery == null) {
                QueryBuilder<SavaFetchCodeHistoryVO> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FetchCodeId.eq(null));
                searchFetchCodeHistoryVO_ListDataQuery = queryBuilder.build();
            }
        }
        Query<SavaFetchCodeHistoryVO> query = searchFetchCodeHistoryVO_ListDataQuery.forCurrentThread();
        query.setParameter(0, fetchCodeId);
        return query.list();
    }

}
