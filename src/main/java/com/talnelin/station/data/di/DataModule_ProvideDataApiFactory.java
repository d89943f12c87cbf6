/*
 * Wraps DataModule.provideDataApi as a Factory. get() fetches the repository manager and routes it
 * through the static provideDataApi, which obtains the service interface and checks it. Each get()
 * goes back to the manager, since this class keeps no instance between calls.
 */
package com.talnelin.station.data.di;

import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.station.data.api.DataServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
public final class DataModule_ProvideDataApiFactory implements Factory<DataServiceApi> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DataModule_ProvideDataApiFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DataServiceApi get() {
    return provideDataApi(repositoryManagerProvider.get());
  }

  public static DataModule_ProvideDataApiFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DataModule_ProvideDataApiFactory(repositoryManagerProvider);
  }

  public static DataServiceApi provideDataApi(IRepositoryManager repositoryManager) {
    // Throws NullPointerException instead of returning null if the repository manager yields no
    // service object.
    return Preconditions.checkNotNullFromProvides(DataModule.provideDataApi(repositoryManager));
  }
}
