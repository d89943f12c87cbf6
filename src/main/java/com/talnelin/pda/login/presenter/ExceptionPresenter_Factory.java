/*
 * Builds ExceptionPresenter objects for Dagger in two steps. The view goes through the
 * constructor. Then the UserEntity, the LogApi and the MmkvManager are written into the new
 * object's fields through ExceptionPresenter_MembersInjector's static setters before it is
 * returned. Each get call builds a new presenter and asks every provider for a value, so whether
 * those dependencies are shared depends on how the providers were bound, not on this factory.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.api.LogApi;
import com.talnelin.pda.login.contract.LoginLandscapeContract.ExceptionLogView;
import com.talnelin.station.data.entity.UserEntity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records the binding as activity-scoped, yet this class keeps no instance of
 * its own: every get call creates a new presenter.
 */
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExceptionPresenter_Factory implements Factory<ExceptionPresenter> {
  private final Provider<ExceptionLogView> viewProvider;

  private final Provider<UserEntity> userInfoProvider;

  private final Provider<LogApi> messageApiProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  public ExceptionPresenter_Factory(Provider<ExceptionLogView> viewProvider,
      Provider<UserEntity> userInfoProvider, Provider<LogApi> messageApiProvider,
      Provider<MmkvManager> mmkvManagerProvider) {
    this.viewProvider = viewProvider;
    this.userInfoProvider = userInfoProvider;
    this.messageApiProvider = messageApiProvider;
    this.mmkvManagerProvider = mmkvManagerProvider;
  }

  @Override
  public ExceptionPresenter get() {
    // Construction must come first because the setters need an object to write to, so the three
    // injected fields are not yet set by injection while the constructor runs.
    ExceptionPresenter instance = newInstance(viewProvider.get());
    ExceptionPresenter_MembersInjector.injectUserInfo(instance, userInfoProvider.get());
    ExceptionPresenter_MembersInjector.injectMessageApi(instance, messageApiProvider.get());
    ExceptionPresenter_MembersInjector.injectMmkvManager(instance, mmkvManagerProvider.get());
    return instance;
  }

  public static ExceptionPresenter_Factory create(Provider<ExceptionLogView> viewProvider,
      Provider<UserEntity> userInfoProvider, Provider<LogApi> messageApiProvider,
      Provider<MmkvManager> mmkvManagerProvider) {
    return new ExceptionPresenter_Factory(viewProvider, userInfoProvider, messageApiProvider, mmkvManagerProvider);
  }

  public static ExceptionPresenter newInstance(ExceptionLogView view) {
    return new ExceptionPresenter(view);
  }
}
