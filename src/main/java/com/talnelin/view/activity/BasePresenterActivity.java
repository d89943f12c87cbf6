/*
 * Activity base that binds an injected presenter to the page: after super.onCreate it attaches
 * this view and registers the presenter as a lifecycle observer, and on destroy it detaches,
 * unregisters and drops the reference. A null presenter skips both steps.
 */
package com.talnelin.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talnelin.mvp.base.IPresenter;

import javax.inject.Inject;

/**
 * @ClassName: BasePresenterActivity
 * // TODO 带有Presenter的页面基类
 */

public abstract class BasePresenterActivity <T extends IPresenter> extends BaseTitleActivity {
    @Inject
    protected T mPresenter;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.attachView(this);
            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            getLifecycle().removeObserver(mPresenter);
            // Cleared so the destroyed activity no longer holds the presenter.
            mPresenter = null;
        }
    }
}
