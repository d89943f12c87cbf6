/*
 * Supplies LoginLandscapeContract.ExceptionLogView to a Dagger graph; it has no dependencies of
 * its own and forwards each get() to the OperationModule's
 * providerExceptionView$module_home_release.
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
public final class OperationModule_ProviderExceptionView$module_home_releaseFactory implements Factory<LoginLandscapeContract.ExceptionLogView> {
  // The only state: the view comes entirely from this module, so whatever the module holds or
  // builds decides what every get() returns.
  private final OperationModule module;

  public OperationModule_ProviderExceptionView$module_home_releaseFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public LoginLandscapeContract.ExceptionLogView get() {
    return providerExceptionView$module_home_release(module);
  }

  public static OperationModule_ProviderExceptionView$module_home_releaseFactory create(
      OperationModule module) {
    return new OperationModule_ProviderExceptionView$module_home_releaseFactory(module);
  }

  public static LoginLandscapeContract.ExceptionLogView providerExceptionView$module_home_release(
      OperationModule instance) {
    // Throws a NullPointerException if the module returns null, rather than passing null on to the
    // class being injected.
    return Preconditions.checkNotNullFromProvides(instance.providerExceptionView$module_home_release());
  }
}
