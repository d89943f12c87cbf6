/*
 * Supplies LoginLandscapeContract.LedSettingView to a Dagger graph without any provider arguments:
 * every get() calls the OperationModule's providerLedSettingView$module_home_release and
 * null-checks the result.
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
public final class OperationModule_ProviderLedSettingView$module_home_releaseFactory implements Factory<LoginLandscapeContract.LedSettingView> {
  private final OperationModule module;

  public OperationModule_ProviderLedSettingView$module_home_releaseFactory(
      OperationModule module) {
    // Both create and the constructor end here; there is no other state, so a factory is ready to
    // use as soon as it holds the module.
    this.module = module;
  }

  @Override
  public LoginLandscapeContract.LedSettingView get() {
    return providerLedSettingView$module_home_release(module);
  }

  public static OperationModule_ProviderLedSettingView$module_home_releaseFactory create(
      OperationModule module) {
    return new OperationModule_ProviderLedSettingView$module_home_releaseFactory(module);
  }

  public static LoginLandscapeContract.LedSettingView providerLedSettingView$module_home_release(
      OperationModule instance) {
    // checkNotNullFromProvides turns a null view from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.providerLedSettingView$module_home_release());
  }
}
