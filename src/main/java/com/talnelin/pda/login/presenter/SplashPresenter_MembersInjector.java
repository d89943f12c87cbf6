/*
 * Assigns SplashPresenter's mDaoSession field from a provider, through injectMembers or through
 * the static setter that the factory calls directly after construction.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.station.data.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  public SplashPresenter_MembersInjector(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<DaoSession> daoSessionProvider) {
    return new SplashPresenter_MembersInjector(daoSessionProvider);
  }

  // Takes a fresh value from the provider on each call and overwrites the field, so repeat calls
  // replace the earlier session.
  @Override
  public void injectMembers(SplashPresenter instance) {
    injectMDaoSession(instance, daoSessionProvider.get());
  }

  // The setter assigns the field directly, so mDaoSession must remain non-private and visible to
  // this package.
  @InjectedFieldSignature("com.talnelin.pda.login.presenter.SplashPresenter.mDaoSession")
  public static void injectMDaoSession(SplashPresenter instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
