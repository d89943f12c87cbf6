/*
 * Supplies LoginLandscapeContract.ILoginView to a Dagger graph by forwarding each get() to the
 * OperationModule's providerLoginView$module_home_release; it takes no other dependencies.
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
public final class OperationModule_ProviderLoginView$module_home_releaseFactory implements Factory<LoginLandscapeContract.ILoginView> {
  private final OperationModule module;

  public OperationModule_ProviderLoginView$module_home_releaseFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public LoginLandscapeContract.ILoginView get() {
    // The factory stores no result, so repeated get() calls return whatever the module returns on
    // each call, which may or may not be the same object.
    return providerLoginView$module_home_release(module);
  }

  public static OperationModule_ProviderLoginView$module_home_releaseFactory create(
      OperationModule module) {
    return new OperationModule_ProviderLoginView$module_home_releaseFactory(module);
  }

  public static LoginLandscapeContract.ILoginView providerLoginView$module_home_release(
      OperationModule instance) {
    // Null from the module is not passed on: checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.providerLoginView$module_home_release());
  }
}
