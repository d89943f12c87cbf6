/*
 * Wraps DataModule.provideCommonApi as a Factory. get() takes the repository manager from its
 * provider and hands it to the static provideCommonApi, which calls the module and checks the
 * result. Each get() call builds the value again, so keeping a single instance per ActivityScope
 * is up to whatever holds this factory.
 */
package com.talnelin.station.data.di;

import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.station.data.api.CommonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
public final class DataModule_ProvideCommonApiFactory
    implements Factory<CommonApi> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DataModule_ProvideCommonApiFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonApi get() {
    return provideCommonApi(repositoryManagerProvider.get());
  }

  public static DataModule_ProvideCommonApiFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DataModule_ProvideCommonApiFactory(repositoryManagerProvider);
  }

  public static CommonApi provideCommonApi(IRepositoryManager repositoryManager) {
      // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
      // never enters the dependency graph.
      return Preconditions.checkNotNullFromProvides(DataModule.provideCommonApi(repositoryManager));
    }
}
