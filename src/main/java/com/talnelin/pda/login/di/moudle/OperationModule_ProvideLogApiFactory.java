/*
 * Supplies LogApi objects to a Dagger graph from an OperationModule and a provider of
 * IRepositoryManager. get() resolves the repository manager at call time and delegates to the
 * static provideLogApi, which callers that already hold both arguments can also use directly.
 */
package com.talnelin.pda.login.di.moudle;

import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.pda.login.api.LogApi;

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
public final class OperationModule_ProvideLogApiFactory implements Factory<LogApi> {
  private final OperationModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OperationModule_ProvideLogApiFactory(OperationModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LogApi get() {
    // The repository manager is looked up on every call, not at construction, so each get() uses
    // whatever the provider returns at that moment.
    return provideLogApi(module, repositoryManagerProvider.get());
  }

  public static OperationModule_ProvideLogApiFactory create(OperationModule module,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OperationModule_ProvideLogApiFactory(module, repositoryManagerProvider);
  }

  public static LogApi provideLogApi(OperationModule instance,
      IRepositoryManager repositoryManager) {
    // Throws a NullPointerException if the module's provideLogApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogApi(repositoryManager));
  }
}
