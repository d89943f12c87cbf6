/*
 * Creates LoginLandscapePresenter from a LoginModel and an ILoginView passed to its constructor,
 * then sets the mmkvManager field before returning it. Unlike the DaoSession-based factories here,
 * the field injected afterwards is an MmkvManager.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.pda.login.contract.LoginLandscapeContract.ILoginView;
import com.talnelin.pda.login.contract.LoginLandscapeContract.LoginModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata marks the binding activity-scoped, but get itself still builds a new presenter on
 * every call.
 */
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginLandscapePresenter_Factory implements Factory<LoginLandscapePresenter> {
  private final Provider<LoginModel> modelProvider;

  private final Provider<ILoginView> viewProvider;

  private final Provider<MmkvManager> mmkvManagerProvider;

  public LoginLandscapePresenter_Factory(Provider<LoginModel> modelProvider,
      Provider<ILoginView> viewProvider, Provider<MmkvManager> mmkvManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mmkvManagerProvider = mmkvManagerProvider;
  }

  @Override
  public LoginLandscapePresenter get() {
    // mmkvManager is only assigned on the next line, so constructor code cannot depend on it being
    // injected.
    LoginLandscapePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    LoginLandscapePresenter_MembersInjector.injectMmkvManager(instance, mmkvManagerProvider.get());
    return instance;
  }

  public static LoginLandscapePresenter_Factory create(Provider<LoginModel> modelProvider,
      Provider<ILoginView> viewProvider, Provider<MmkvManager> mmkvManagerProvider) {
    // newInstance skips the field step, so only get returns a presenter with mmkvManager set.
    return new LoginLandscapePresenter_Factory(modelProvider, viewProvider, mmkvManagerProvider);
  }

  public static LoginLandscapePresenter newInstance(LoginModel model, ILoginView view) {
    return new LoginLandscapePresenter(model, view);
  }
}
