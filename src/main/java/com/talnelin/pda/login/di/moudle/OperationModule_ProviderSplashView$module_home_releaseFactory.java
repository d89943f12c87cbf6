/*
 * Supplies LoginLandscapeContract.SlashView to a Dagger graph; each get() asks the
 * OperationModule's providerSplashView$module_home_release for the view and null-checks it.
 */
package com.talnelin.pda.login.di.moudle;

import com.talnelin.pda.login.contract.LoginLandscapeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationModule_ProviderSplashView$module_home_releaseFactory implements Factory<LoginLandscapeContract.SlashView> {
  private final OperationModule module;

  public OperationModule_ProviderSplashView$module_home_releaseFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public LoginLandscapeContract.SlashView get() {
    // No value is stored between calls, so each get() goes back to the module for the view it
    // returns.
    return providerSplashView$module_home_release(module);
  }

  public static OperationModule_ProviderSplashView$module_home_releaseFactory create(
      OperationModule module) {
    return new OperationModule_ProviderSplashView$module_home_releaseFactory(module);
  }

  public static LoginLandscapeContract.SlashView providerSplashView$module_home_release(
      OperationModule instance) {
    // A null SlashView from the module raises a NullPointerException rather than reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.providerSplashView$module_home_release());
  }
}
