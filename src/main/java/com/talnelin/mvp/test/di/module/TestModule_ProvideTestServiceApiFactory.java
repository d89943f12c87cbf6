package com.talnelin.mvp.test.di.module;

import com.talnelin.mvp.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talnelin.mvp.di.scope.ActivityScope")
public final class TestModule_ProvideTestServiceApiFactory implements Factory<TestServiceApi> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TestModule_ProvideTestServiceApiFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TestServiceApi get() {
    return provideTestServiceApi(repositoryManagerProvider.get());
  }

  public static TestModule_ProvideTestServiceApiFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TestModule_ProvideTestServiceApiFactory(repositoryManagerProvider);
  }

  public static TestServiceApi provideTestServiceApi(IRepositoryManager repositoryManager) {
    return Preconditions.checkNotNullFromProvides(TestModule.provideTestServiceApi(repositoryManager));
  }
}
