/*
 * Base RxJava observer that ties a request to a screen. On subscribe it blocks scanning, may show
 * a progress dialog and hands the Disposable to the presenter. The first item, completion or an
 * error re-enables scanning and hides the dialog. All errors pass through the final onError, which
 * converts them to ExceptionHandle.ResponseThrowable for the subclass's abstract handler. View and
 * presenter may each be null, and each callback skips the steps that need them.
 */
package com.talnelin.litesdk.http;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.talnelin.log.YtoLog;
import com.talnelin.mvp.base.BasePresenter;
import com.talnelin.mvp.base.IView;
import com.talnelin.mvp.ex.OperationException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class BaseObserver<T> implements Observer<T> {
    protected IView baseView;
    protected BasePresenter mPresenter;
    private Disposable disposable;
    private boolean showProgress = false;
    protected int tipId = 0;
    protected String tipMessage;

    public BaseObserver() {
    }

    /**
     * Prints the full stack trace into a string so it can be logged in one call.
     */
    public String getTrace(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        e.printStackTrace(writer);
        StringBuffer buffer = stringWriter.getBuffer();
        return buffer.toString();
    }

    @CallSuper
    @Override
    public void onComplete() {
        if (baseView != null) {
            baseView.setCanScan(true);
            if (showProgress) {
                baseView.hideProgressDialog();
            }
        }
    }

    /**
     * Declared final so subclasses cannot skip restoring the view; they handle errors in the
     * ResponseThrowable overload instead.
     */
    @Override
    public final void onError(Throwable e) {
        if (baseView != null) {
            baseView.setCanScan(true);
            if (showProgress) {
                baseView.hideProgressDialog();
            }
        }
        e.printStackTrace();
        // Errors already converted upstream, for example by ErrorResponseFunc, are passed on
        // unchanged. The cast selects the abstract overload; calling onError with a plain
        // Throwable would recurse into this method.
        if (e instanceof ExceptionHandle.ResponseThrowable) {
            onError((ExceptionHandle.ResponseThrowable) e);
        } else {
            if (e instanceof OperationException) {
                YtoLog.e(e.getMessage());
            } else {
                YtoLog.e(getTrace(e));
            }

            onError(ExceptionHandle.handleException(e));
        }
    }

    public abstract void onError(ExceptionHandle.ResponseThrowable e);

    @Override
    public void onNext(@NonNull T t) {
        if (baseView != null) {
            baseView.setCanScan(true);
            if (showProgress) {
                baseView.hideProgressDialog();
            }
        }
    }

    @CallSuper
    @Override
    public void onSubscribe(Disposable d) {
        if (baseView != null) {
            baseView.setCanScan(false);
            disposable = d;
            if (showProgress) {
                // A positive tipId wins over tipMessage; with neither, the default dialog is
                // shown.
                if (tipId > 0) {
                    baseView.showProgressDialog(tipId);
                } else if (!TextUtils.isEmpty(tipMessage)) {
                    baseView.showProgressDialog(tipMessage);
                } else {
                    baseView.showProgressDialog();
                }
            }
        }
        // Registered with the presenter whether or not a view is set.
        if (mPresenter != null) {
            mPresenter.addDispose(d);
        }
    }

    public BaseObserver(IView baseView) {
        this(baseView, false);
    }

    public BaseObserver(IView baseView, boolean showProgress) {
        this(null, baseView, showProgress, 0);
    }

    public BaseObserver(IView baseView, int tipId) {
        this(null, baseView, true, tipId);
    }

    /**
     * p must not be null, since its view is read here; progress is shown by default.
     */
    public <P extends BasePresenter> BaseObserver(P p) {
        this(p, p.getView());
    }

    public <P extends BasePresenter> BaseObserver(P p, IView iView) {
        this(p, iView, true, 0);
    }

    public <P extends BasePresenter> BaseObserver(P p, IView iView, int tipId) {
        this(p, iView, true, tipId);
    }

    public <P extends BasePresenter> BaseObserver(P p, IView iView, boolean showProgress) {
        this(p, iView, showProgress, 0);
    }

    public <P extends BasePresenter> BaseObserver(P p, boolean showProgress) {
        this(p, p.getView(), showProgress, 0);
    }

    public <P extends BasePresenter> BaseObserver(P p, IView iView, boolean showProgress, int tipId) {
        this.baseView = iView;
        this.showProgress = showProgress;
        this.mPresenter = p;
        this.tipId = tipId;
    }

    /**
     * tipId stays 0 here, so onSubscribe shows msg when showProgress is set and msg is not empty.
     */
    public <P extends BasePresenter> BaseObserver(P p, IView iView, boolean showProgress, String msg) {
        this.baseView = iView;
        this.showProgress = showProgress;
        this.mPresenter = p;
        this.tipMessage = msg;
    }
}
