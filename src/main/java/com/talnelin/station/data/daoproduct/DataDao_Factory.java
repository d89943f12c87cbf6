/*
 * Builds DataDao objects for injection: get() constructs one with the no-argument constructor,
 * then fills its session field through DataDao_MembersInjector. Each get() makes a new DataDao and
 * asks the provider for a session again.
 */
package com.talnelin.station.data.daoproduct;

import com.talnelin.station.data.dao.DaoSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DataDao_Factory implements Factory<DataDao> {
  private final Provider<DaoSession> daoSessionProvider;

  public DataDao_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DataDao get() {
    DataDao instance = newInstance();
    // Injection has to follow construction, because the field is written on the finished instance.
    DataDao_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
    return instance;
  }

  public static DataDao_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new DataDao_Factory(daoSessionProvider);
  }

  /**
   * Returns a DataDao whose session field is still unset; only get() fills it.
   */
  public static DataDao newInstance() {
    return new DataDao();
  }
}
