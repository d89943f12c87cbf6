/*
 * Per-session holder for the five DAOs built from a DaoMaster's config map. The constructor copies
 * each DAO's config, gives the copy an identity scope of the requested type, builds the DAO on
 * that copy and this session, and registers the DAO under its entity class so the inherited
 * session methods can route an entity to its DAO. clear() empties those scopes, and the getters
 * hand out the same DAO instances for the session's life.
 */
package com.talnelin.station.data.dao;

import com.talnelin.station.data.db.DeviceNoRuleEntity;
import com.talnelin.station.data.db.UploadDoorOpenFailHistoryEntity;
import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO;
import com.talnelin.station.data.entity.SearchFetchCodeHistoryVO;
import com.talnelin.station.data.entity.UserEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so clear() can reach each DAO's identity scope after construction.
     */
    private final DaoConfig deviceNoRuleEntityDaoConfig;
    private final DaoConfig uploadDoorOpenFailHistoryEntityDaoConfig;
    private final DaoConfig savaFetchCodeHistoryVODaoConfig;
    private final DaoConfig searchFetchCodeHistoryVODaoConfig;
    private final DaoConfig userEntityDaoConfig;

    private final DeviceNoRuleEntityDao deviceNoRuleEntityDao;
    private final UploadDoorOpenFailHistoryEntityDao uploadDoorOpenFailHistoryEntityDao;
    private final SavaFetchCodeHistoryVODao savaFetchCodeHistoryVODao;
    private final SearchFetchCodeHistoryVODao searchFetchCodeHistoryVODao;
    private final UserEntityDao userEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() gives this session its own config, so its identity scope is not shared with
        // other sessions made from the same master; get() returns null if DaoMaster never
        // registered the class.
        deviceNoRuleEntityDaoConfig = daoConfigMap.get(DeviceNoRuleEntityDao.class).clone();
        deviceNoRuleEntityDaoConfig.initIdentityScope(type);

        uploadDoorOpenFailHistoryEntityDaoConfig = daoConfigMap.get(UploadDoorOpenFailHistoryEntityDao.class).clone();
        uploadDoorOpenFailHistoryEntityDaoConfig.initIdentityScope(type);

        savaFetchCodeHistoryVODaoConfig = daoConfigMap.get(SavaFetchCodeHistoryVODao.class).clone();
        savaFetchCodeHistoryVODaoConfig.initIdentityScope(type);

        searchFetchCodeHistoryVODaoConfig = daoConfigMap.get(SearchFetchCodeHistoryVODao.class).clone();
        searchFetchCodeHistoryVODaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        // Built after every initIdentityScope call because each DAO takes its identity scope from
        // its config when constructed.
        deviceNoRuleEntityDao = new DeviceNoRuleEntityDao(deviceNoRuleEntityDaoConfig, this);
        uploadDoorOpenFailHistoryEntityDao = new UploadDoorOpenFailHistoryEntityDao(uploadDoorOpenFailHistoryEntityDaoConfig, this);
        savaFetchCodeHistoryVODao = new SavaFetchCodeHistoryVODao(savaFetchCodeHistoryVODaoConfig, this);
        searchFetchCodeHistoryVODao = new SearchFetchCodeHistoryVODao(searchFetchCodeHistoryVODaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);

        // Maps an entity class to its DAO; the inherited generic session methods look up DAOs by
        // the entity's class through this map.
        registerDao(DeviceNoRuleEntity.class, deviceNoRuleEntityDao);
        registerDao(UploadDoorOpenFailHistoryEntity.class, uploadDoorOpenFailHistoryEntityDao);
        registerDao(SavaFetchCodeHistoryVO.class, savaFetchCodeHistoryVODao);
        registerDao(SearchFetchCodeHistoryVO.class, searchFetchCodeHistoryVODao);
        registerDao(UserEntity.class, userEntityDao);
    }
    
    /**
     * Only drops cached entity instances; database rows are untouched, and later loads build fresh
     * objects.
     */
    public void clear() {
        deviceNoRuleEntityDaoConfig.clearIdentityScope();
        uploadDoorOpenFailHistoryEntityDaoConfig.clearIdentityScope();
        savaFetchCodeHistoryVODaoConfig.clearIdentityScope();
        searchFetchCodeHistoryVODaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
    }

    public DeviceNoRuleEntityDao getDeviceNoRuleEntityDao() {
        return deviceNoRuleEntityDao;
    }

    public SavaFetchCodeHistoryVODao getSavaFetchCodeHistoryVODao() {
        return savaFetchCodeHistoryVODao;
    }

    public SearchFetchCodeHistoryVODao getSearchFetchCodeHistoryVODao() {
        return searchFetchCodeHistoryVODao;
    }

    public UploadDoorOpenFailHistoryEntityDao getUploadDoorOpenFailHistoryEntityDao() {
        return uploadDoorOpenFailHistoryEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
