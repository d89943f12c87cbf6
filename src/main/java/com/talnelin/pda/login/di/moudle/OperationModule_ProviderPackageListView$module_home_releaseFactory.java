/*
 * Supplies LoginLandscapeContract.IPackageListView to a Dagger graph by calling the
 * OperationModule's providerPackageListView$module_home_release on every get(), with no other
 * dependencies.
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
public final class OperationModule_ProviderPackageListView$module_home_releaseFactory implements Factory<LoginLandscapeContract.IPackageListView> {
  private final OperationModule module;

  public OperationModule_ProviderPackageListView$module_home_releaseFactory(OperationModule module) {
    // The module is the factory's only state, set once here by the constructor or create and used
    // unchanged by every later get().
    this.module = module;
  }

  @Override
  public LoginLandscapeContract.IPackageListView get() {
    return providerPackageListView$module_home_release(module);
  }

  public static OperationModule_ProviderPackageListView$module_home_releaseFactory create(
      OperationModule module) {
    return new OperationModule_ProviderPackageListView$module_home_releaseFactory(module);
  }

  public static LoginLandscapeContract.IPackageListView providerPackageListView$module_home_release(
      OperationModule instance) {
    // The module's value goes through checkNotNullFromProvides, so a null list view surfaces as a
    // NullPointerException during injection.
    return Preconditions.checkNotNullFromProvides(instance.providerPackageListView$module_home_release());
  }
}
