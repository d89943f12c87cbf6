package com.talnelin.mvp.test;

import com.talnelin.mvp.base.BasePresenter;
import com.talnelin.mvp.di.scope.ActivityScope;
import com.talnelin.mvp.test.contract.TestContract;

import javax.inject.Inject;

@ActivityScope
public class TestPresenter extends BasePresenter<TestContract.ITestModel, TestContract.ITestView> {

    @Inject
    public TestPresenter(TestContract.ITestModel model, TestContract.ITestView view) {
        super(model, view);
    }
}
