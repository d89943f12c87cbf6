/*
 * Supplies LoginLandscapeContract.INobodySettingView to a Dagger graph. Built from an
 * OperationModule alone, it forwards each get() to the module's
 * providerNobodySettingView$module_home_release and rejects a null result.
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
public final class OperationModule_ProviderNobodySettingView$module_home_releaseFactory implements Factory<LoginLandscapeContract.INobodySettingView> {
  // Sole input to every get(); no provider is involved, so the view depends only on what this
  // module returns.
  private final OperationModule module;

  public OperationModule_ProviderNobodySettingView$module_home_releaseFactory(
      OperationModule module) {
    this.module = module;
  }

  @Override
  public LoginLandscapeContract.INobodySettingView get() {
    return providerNobodySettingView$module_home_release(module);
  }

  public static OperationModule_ProviderNobodySettingView$module_home_releaseFactory create(
      OperationModule module) {
    return new OperationModule_ProviderNobodySettingView$module_home_releaseFactory(module);
  }

  public static LoginLandscapeContract.INobodySettingView providerNobodySettingView$module_home_release(
      OperationModule instance) {
    // Static so the module can be asked without a factory instance; a null return becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerNobodySettingView$module_home_release());
  }
}
