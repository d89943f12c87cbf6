/*
 * Supplies activity-scoped bindings: the database session, two network service interfaces taken
 * from the repository manager, and the current user. provideUser relies on the session binding and
 * looks up the user whose name is saved under the "username" key.
 */
package com.talnelin.station.data.di;

import com.talnelin.mvp.db.IDBManager;
import com.talnelin.mvp.di.scope.ActivityScope;
import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.station.data.api.CommonApi;
import com.talnelin.station.data.api.DataServiceApi;
import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.dao.UserEntityDao;
import com.talnelin.station.data.entity.UserEntity;

import dagger.Provides;

@dagger.Module
public class DataModule {

    @ActivityScope
    @Provides
    static UserEntity provideUser(DaoSession daoSession) {
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        // Falls back to an empty user rather than null, because the wrapping factory rejects null
        // from this method.
        if (userEntityDao == null) {
            return new UserEntity();
        }
        String username = MmkvManager.getInstance().getString("username", "");
        // unique() gives null when no row matches, and that is also replaced by an empty
        // UserEntity, so this method never returns null.
        UserEntity userEntity = userEntityDao.queryBuilder().where(UserEntityDao.Properties.Username.eq(username)).unique();
        return userEntity == null ? new UserEntity() : userEntity;
    }

    @ActivityScope
    @Provides
    static DataServiceApi provideDataApi(IRepositoryManager repositoryManager) {
        return repositoryManager.obtainRetrofitService(DataServiceApi.class);
    }

    @ActivityScope
    @Provides
    static CommonApi provideCommonApi(IRepositoryManager repositoryManager) {
        return repositoryManager.obtainRetrofitService(CommonApi.class);
    }

    @ActivityScope
    @Provides
    static DaoSession provideDaoSession(IDBManager dbManager) {
        // The cast throws ClassCastException if the manager's DAO object is not a DaoSession.
        return (DaoSession) dbManager.obtainDao();
    }

}
