/*
 * Wraps DataModule.provideDaoSession as a Factory. get() pulls the database manager from its
 * provider and passes it through the static provideDaoSession, which checks the result. No
 * instance is cached here, and every get() asks the manager again.
 */
package com.talnelin.station.data.di;

import com.talnelin.mvp.db.IDBManager;
import com.talnelin.station.data.dao.DaoSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
public final class DataModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final Provider<IDBManager> dbManagerProvider;

  public DataModule_ProvideDaoSessionFactory(Provider<IDBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DaoSession get() {
    return provideDaoSession(dbManagerProvider.get());
  }

  public static DataModule_ProvideDaoSessionFactory create(Provider<IDBManager> dbManagerProvider) {
    return new DataModule_ProvideDaoSessionFactory(dbManagerProvider);
  }

  public static DaoSession provideDaoSession(IDBManager dbManager) {
    // A null from the manager becomes a NullPointerException here, while an object of the wrong
    // type already fails at the module's cast.
    return Preconditions.checkNotNullFromProvides(DataModule.provideDaoSession(dbManager));
  }
}
