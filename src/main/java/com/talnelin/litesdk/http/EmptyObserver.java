/*
 * Observer that ignores results and shows any error's message on the presenter's view; the
 * presenter must not be null.
 */
package com.talnelin.litesdk.http;

import com.talnelin.mvp.base.BasePresenter;

public class EmptyObserver<T> extends BaseObserver<T> {

    public <P extends BasePresenter> EmptyObserver(P p, boolean showProgress) {
        super(p, p.getView(), showProgress);
    }

    @Override
    public void onError(ExceptionHandle.ResponseThrowable e) {
        mPresenter.getView().showErrorMessage(e.getMessage());
    }
}
