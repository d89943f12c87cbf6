/*
 * Supplies LoginLandscapeContract.SpeedView to a Dagger graph; each get() asks the
 * OperationModule's providerSpeedView$module_home_release for the view and null-checks it.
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
public final class OperationModule_ProviderSpeedView$module_home_releaseFactory implements Factory<LoginLandscapeContract.SpeedView> {
  private final OperationModule module;

  public OperationModule_ProviderSpeedView$module_home_releaseFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public LoginLandscapeContract.SpeedView get() {
    // No value is stored between calls, so each get() goes back to the module for the view it
    // returns.
    return providerSpeedView$module_home_release(module);
  }

  public static OperationModule_ProviderSpeedView$module_home_releaseFactory create(
      OperationModule module) {
    return new OperationModule_ProviderSpeedView$module_home_releaseFactory(module);
  }

  public static LoginLandscapeContract.SpeedView providerSpeedView$module_home_release(
      OperationModule instance) {
    // A null SpeedView from the module raises a NullPointerException rather than reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.providerSpeedView$module_home_release());
  }
}
