/*
 * Builds HomeQueryCodePresenter by passing a LoginModel and an IPackageListView to the
 * constructor. It then sets the mDaoSession field through HomeQueryCodePresenter_MembersInjector
 * before returning. Every get call produces a new presenter and asks each of the three providers
 * for a value.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.pda.login.contract.LoginLandscapeContract.IPackageListView;
import com.talnelin.pda.login.contract.LoginLandscapeContract.LoginModel;
import com.talnelin.station.data.dao.DaoSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeQueryCodePresenter_Factory implements Factory<HomeQueryCodePresenter> {
  private final Provider<LoginModel> modelProvider;

  private final Provider<IPackageListView> viewProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public HomeQueryCodePresenter_Factory(Provider<LoginModel> modelProvider,
      Provider<IPackageListView> viewProvider, Provider<DaoSession> daoSessionProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public HomeQueryCodePresenter get() {
    // The model provider is called before the view provider, which fixes their order. mDaoSession
    // is only assigned on the next line, so the constructor cannot rely on it.
    HomeQueryCodePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    HomeQueryCodePresenter_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
    return instance;
  }

  public static HomeQueryCodePresenter_Factory create(Provider<LoginModel> modelProvider,
      Provider<IPackageListView> viewProvider, Provider<DaoSession> daoSessionProvider) {
    // newInstance builds the presenter without touching mDaoSession, so a caller that uses it
    // alone must set that field itself.
    return new HomeQueryCodePresenter_Factory(modelProvider, viewProvider, daoSessionProvider);
  }

  public static HomeQueryCodePresenter newInstance(LoginModel model, IPackageListView view) {
    return new HomeQueryCodePresenter(model, view);
  }
}
