/*
 * Builds SplashPresenter from a SlashView passed to its constructor, then writes a DaoSession into
 * its mDaoSession field. Unlike most factories here, no LoginModel is passed.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.pda.login.contract.LoginLandscapeContract.SlashView;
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
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SlashView> viewProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public SplashPresenter_Factory(Provider<SlashView> viewProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.viewProvider = viewProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SplashPresenter get() {
    // The view is fetched and the presenter built before the session provider is asked, so
    // mDaoSession is not injected inside the constructor.
    SplashPresenter instance = newInstance(viewProvider.get());
    SplashPresenter_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(Provider<SlashView> viewProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new SplashPresenter_Factory(viewProvider, daoSessionProvider);
  }

  // Leaves mDaoSession unset; only get fills it, through SplashPresenter_MembersInjector.
  public static SplashPresenter newInstance(SlashView view) {
    return new SplashPresenter(view);
  }
}
