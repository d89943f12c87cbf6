package com.talnelin.mvp.test.model;

import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.mvp.test.di.module.TestServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
public final class TestModelIml_Factory implements Factory<TestModelIml> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<TestServiceApi> apiProvider;

  public TestModelIml_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TestServiceApi> apiProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TestModelIml get() {
    return newInstance(repositoryManagerProvider.get(), apiProvider.get());
  }

  public static TestModelIml_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TestServiceApi> apiProvider) {
    return new TestModelIml_Factory(repositoryManagerProvider, apiProvider);
  }

  public static TestModelIml newInstance(IRepositoryManager repositoryManager, TestServiceApi api) {
    return new TestModelIml(repositoryManager, api);
  }
}
