/*
 * Supplies LoginServiceApi objects to a Dagger graph. The factory keeps the OperationModule and an
 * IRepositoryManager provider; get() reads the provider and passes the manager through the static
 * provideLoginServiceApi to the module.
 */
package com.talnelin.pda.login.di.moudle;

import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.pda.login.api.LoginServiceApi;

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
public final class OperationModule_ProvideLoginServiceApiFactory implements Factory<LoginServiceApi> {
  private final OperationModule module;

  // Read lazily in get() rather than in the constructor, so the repository manager need not exist
  // when the factory is created.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OperationModule_ProvideLoginServiceApiFactory(OperationModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginServiceApi get() {
    return provideLoginServiceApi(module, repositoryManagerProvider.get());
  }

  public static OperationModule_ProvideLoginServiceApiFactory create(OperationModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OperationModule_ProvideLoginServiceApiFactory(module, repositoryManagerProvider);
  }

  public static LoginServiceApi provideLoginServiceApi(OperationModule instance,
      IRepositoryManager repositoryManager) {
    // The module's result is checked for null; a null return raises a NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginServiceApi(repositoryManager));
  }
}
