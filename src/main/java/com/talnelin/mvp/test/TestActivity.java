package com.talnelin.mvp.test;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talnelin.mvp.base.BaseAppPresenterActivity;
import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.test.contract.TestContract;
import com.talnelin.mvp.test.di.DaggerTestComponent;

/**
 * 框架自测页面：经 DaggerTestComponent 注入 TestPresenter
 */
public class TestActivity extends BaseAppPresenterActivity<TestPresenter> implements TestContract.ITestView {

    @Override
    public void setupActivityComponent(@Nullable AppComponent appComponent) {
        DaggerTestComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initStatusBar() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
