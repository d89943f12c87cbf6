/*
 * Builds NobodySettingPresenter by passing a LoginModel and an INobodySettingView to the
 * constructor. It then sets mDaoSession through NobodySettingPresenter_MembersInjector before
 * handing the object back. Each get call makes a new presenter and takes a value from each
 * provider.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.pda.login.contract.LoginLandscapeContract.INobodySettingView;
import com.talnelin.pda.login.contract.LoginLandscapeContract.LoginModel;
import com.talnelin.station.data.dao.DaoSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped, unlike the activity-scoped factories in
 * this package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NobodySettingPresenter_Factory implements Factory<NobodySettingPresenter> {
  private final Provider<LoginModel> modelProvider;

  private final Provider<INobodySettingView> viewProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public NobodySettingPresenter_Factory(Provider<LoginModel> modelProvider,
      Provider<INobodySettingView> viewProvider, Provider<DaoSession> daoSessionProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public NobodySettingPresenter get() {
    // Construction comes before field injection, so mDaoSession is not injected while the
    // constructor runs.
    NobodySettingPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    NobodySettingPresenter_MembersInjector.injectMDaoSession(instance, daoSessionProvider.get());
    return instance;
  }

  public static NobodySettingPresenter_Factory create(Provider<LoginModel> modelProvider,
      Provider<INobodySettingView> viewProvider, Provider<DaoSession> daoSessionProvider) {
    return new NobodySettingPresenter_Factory(modelProvider, viewProvider, daoSessionProvider);
  }

  // Returns a presenter whose mDaoSession has not been injected; only get adds the session.
  public static NobodySettingPresenter newInstance(LoginModel model, INobodySettingView view) {
    return new NobodySettingPresenter(model, view);
  }
}
