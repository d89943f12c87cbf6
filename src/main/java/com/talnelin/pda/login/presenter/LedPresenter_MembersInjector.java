/*
 * Assigns LedPresenter's mDaoSession field from a provider, either through injectMembers or
 * through the static setter that the factory calls directly.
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
public final class LedPresenter_MembersInjector implements MembersInjector<LedPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  public LedPresenter_MembersInjector(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<LedPresenter> create(Provider<DaoSession> daoSessionProvider) {
    return new LedPresenter_MembersInjector(daoSessionProvider);
  }

  // Pulls a fresh value from the provider on each call and overwrites the field, so repeated calls
  // replace the first value rather than keep it.
  @Override
  public void injectMembers(LedPresenter instance) {
    injectMDaoSession(instance, daoSessionProvider.get());
  }

  // Direct assignment means mDaoSession must remain reachable from this package.
  @InjectedFieldSignature("com.talnelin.pda.login.presenter.LedPresenter.mDaoSession")
  public static void injectMDaoSession(LedPresenter instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
