/*
 * Sets NobodySettingPresenter's mDaoSession field from a provider, through injectMembers or
 * through the static setter that the factory calls right after construction.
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
public final class NobodySettingPresenter_MembersInjector implements MembersInjector<NobodySettingPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  public NobodySettingPresenter_MembersInjector(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<NobodySettingPresenter> create(
      Provider<DaoSession> daoSessionProvider) {
    return new NobodySettingPresenter_MembersInjector(daoSessionProvider);
  }

  // Every call fetches a new DaoSession and replaces the field's current value, so it can be used
  // to re-inject but not to keep the old one.
  @Override
  public void injectMembers(NobodySettingPresenter instance) {
    injectMDaoSession(instance, daoSessionProvider.get());
  }

  // Plain assignment to the field, so mDaoSession must stay reachable from this package for this
  // to compile.
  @InjectedFieldSignature("com.talnelin.pda.login.presenter.NobodySettingPresenter.mDaoSession")
  public static void injectMDaoSession(NobodySettingPresenter instance,
      DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
