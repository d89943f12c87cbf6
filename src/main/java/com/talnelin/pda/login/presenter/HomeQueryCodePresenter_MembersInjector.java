/*
 * Sets the mDaoSession field of an existing HomeQueryCodePresenter from a provider. The static
 * setter is shared with the factory, which calls it directly after construction.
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
public final class HomeQueryCodePresenter_MembersInjector implements MembersInjector<HomeQueryCodePresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  public HomeQueryCodePresenter_MembersInjector(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<HomeQueryCodePresenter> create(
      Provider<DaoSession> daoSessionProvider) {
    return new HomeQueryCodePresenter_MembersInjector(daoSessionProvider);
  }

  // Each call fetches a new DaoSession from the provider and replaces whatever the presenter held,
  // so a repeat call is not a no-op.
  @Override
  public void injectMembers(HomeQueryCodePresenter instance) {
    injectMDaoSession(instance, daoSessionProvider.get());
  }

  // The field is written by plain assignment, so mDaoSession must stay visible to this package.
  @InjectedFieldSignature("com.talnelin.pda.login.presenter.HomeQueryCodePresenter.mDaoSession")
  public static void injectMDaoSession(HomeQueryCodePresenter instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
