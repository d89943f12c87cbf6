/*
 * Builds LedPresenter by passing a LoginModel and a LedSettingView to its constructor, then
 * writing a DaoSession into the new object's mDaoSession field. Each get call creates a new
 * presenter and asks all three providers for values, in the order model, view, session.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.pda.login.contract.LoginLandscapeContract.LedSettingView;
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
public final class LedPresenter_Factory implements Factory<LedPresenter> {
  private final Provider<LoginModel> modelProvider;

  private final Provider<LedSettingView> viewProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public LedPresenter_Factory(Provider<LoginModel> modelProvider,
      Provider<LedSettingView> viewProvider, Provider<DaoSession> daoSessionProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LedPresenter get() {
    // The session is set only after construction, so LedPresenter's constructor cannot use
    // mDaoSession by injection.
    LedPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    LedPresenter_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
    return instance;
  }

  public static LedPresenter_Factory create(Provider<LoginModel> modelProvider,
      Provider<LedSettingView> viewProvider, Provider<DaoSession> daoSessionProvider) {
    return new LedPresenter_Factory(modelProvider, viewProvider, daoSessionProvider);
  }

  // Leaves mDaoSession unset. Callers using this method alone must assign it through
  // LedPresenter_MembersInjector.injectMDaoSession.
  public static LedPresenter newInstance(LoginModel model, LedSettingView view) {
    return new LedPresenter(model, view);
  }
}
