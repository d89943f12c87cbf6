/*
 * Supplies LoginLandscapeContract.LoginModel to a Dagger graph. The factory holds the
 * OperationModule and a LoginDataSource provider; get() resolves a data source and hands it,
 * through the static providerLoginModel$module_home_release, to the module, whose return value
 * becomes the model.
 */
package com.talnelin.pda.login.di.moudle;

import com.talnelin.pda.login.api.LoginDataSource;
import com.talnelin.pda.login.contract.LoginLandscapeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationModule_ProviderLoginModel$module_home_releaseFactory implements Factory<LoginLandscapeContract.LoginModel> {
  private final OperationModule module;

  // Queried in get(), not in the constructor, so the LoginDataSource binding is resolved only when
  // a model is actually requested.
  private final Provider<LoginDataSource> loginDataSourceProvider;

  public OperationModule_ProviderLoginModel$module_home_releaseFactory(OperationModule module,
      Provider<LoginDataSource> loginDataSourceProvider) {
    this.module = module;
    this.loginDataSourceProvider = loginDataSourceProvider;
  }

  @Override
  public LoginLandscapeContract.LoginModel get() {
    // Each call resolves the data source again and asks the module again; this class keeps no copy
    // of the result.
    return providerLoginModel$module_home_release(module, loginDataSourceProvider.get());
  }

  public static OperationModule_ProviderLoginModel$module_home_releaseFactory create(
      OperationModule module, Provider<LoginDataSource> loginDataSourceProvider) {
    return new OperationModule_ProviderLoginModel$module_home_releaseFactory(module, loginDataSourceProvider);
  }

  public static LoginLandscapeContract.LoginModel providerLoginModel$module_home_release(
      OperationModule instance, LoginDataSource loginDataSource) {
    // A null model from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerLoginModel$module_home_release(loginDataSource));
  }
}
