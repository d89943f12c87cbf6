/*
 * Writes the mmkvManager field of an existing LoginLandscapePresenter from a provider. The factory
 * reuses the static setter, so both paths assign the field the same way.
 */
package com.talnelin.pda.login.presenter;

import com.talnelin.mvp.storage.MmkvManager;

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
public final class LoginLandscapePresenter_MembersInjector implements MembersInjector<LoginLandscapePresenter> {
  private final Provider<MmkvManager> mmkvManagerProvider;

  public LoginLandscapePresenter_MembersInjector(Provider<MmkvManager> mmkvManagerProvider) {
    this.mmkvManagerProvider = mmkvManagerProvider;
  }

  public static MembersInjector<LoginLandscapePresenter> create(
      Provider<MmkvManager> mmkvManagerProvider) {
    return new LoginLandscapePresenter_MembersInjector(mmkvManagerProvider);
  }

  // Each call asks the provider for a manager and overwrites the field, so a second call replaces
  // the first value.
  @Override
  public void injectMembers(LoginLandscapePresenter instance) {
    injectMmkvManager(instance, mmkvManagerProvider.get());
  }

  // Plain field assignment, so mmkvManager must stay non-private and visible within this package.
  @InjectedFieldSignature("com.talnelin.pda.login.presenter.LoginLandscapePresenter.mmkvManager")
  public static void injectMmkvManager(LoginLandscapePresenter instance,
      MmkvManager mmkvManager) {
    instance.mmkvManager = mmkvManager;
  }
}
