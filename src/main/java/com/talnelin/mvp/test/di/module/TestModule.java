package com.talnelin.mvp.test.di.module;

import com.talnelin.mvp.di.scope.ActivityScope;
import com.talnelin.mvp.integration.IRepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class TestModule {

    @ActivityScope
    @Provides
    static TestServiceApi provideTestServiceApi(IRepositoryManager repositoryManager) {
        return repositoryManager.obtainRetrofitService(TestServiceApi.class);
    }
}
