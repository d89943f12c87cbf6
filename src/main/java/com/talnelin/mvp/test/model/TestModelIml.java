package com.talnelin.mvp.test.model;

import com.talnelin.mvp.base.BaseModel;
import com.talnelin.mvp.di.scope.ActivityScope;
import com.talnelin.mvp.integration.IRepositoryManager;
import com.talnelin.mvp.test.contract.TestContract;
import com.talnelin.mvp.test.di.module.TestServiceApi;

import javax.inject.Inject;

@ActivityScope
public class TestModelIml extends BaseModel implements TestContract.ITestModel {
    private final TestServiceApi mApi;

    @Inject
    public TestModelIml(IRepositoryManager repositoryManager, TestServiceApi api) {
        super(repositoryManager);
        mApi = api;
    }
}
