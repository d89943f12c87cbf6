/*
 * RxJava Observer of an UploadClient with empty onSubscribe and onComplete, so subclasses only
 * implement onNext and onError.
 */
package com.talnelin.upload.observer;

import com.talnelin.upload.UploadClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @ClassName: InitResultObserver
 * // TODO 初始化对象监听
 */

public abstract class InitResultObserver implements Observer<UploadClient> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
