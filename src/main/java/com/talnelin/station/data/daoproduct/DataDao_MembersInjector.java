/*
 * Sets the mDaoSession field of a DataDao. injectMembers does this for an existing instance, using
 * a session taken from the stored provider. The static injectMDaoSession does the same directly,
 * and DataDao_Factory calls it after construction.
 */
package com.talnelin.station.data.daoproduct;

import com.talnelin.station.data.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DataDao_MembersInjector implements MembersInjector<DataDao> {
  private final Provider<DaoSession> daoSessionProvider;

  public DataDao_MembersInjector(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<DataDao> create(Provider<DaoSession> daoSessionProvider) {
    return new DataDao_MembersInjector(daoSessionProvider);
  }

  @Override
  public void injectMembers(DataDao instance) {
    injectMDaoSession(instance, daoSessionProvider.get());
  }

  @InjectedFieldSignature("com.talnelin.station.data.daoproduct.DataDao.mDaoSession")
  public static void injectMDaoSession(DataDao instance, DaoSession mDaoSession) {
    // Writes the field directly, so mDaoSession must stay visible to this package. The session is
    // stored as given, null included.
    instance.mDaoSession = mDaoSession;
  }
}
