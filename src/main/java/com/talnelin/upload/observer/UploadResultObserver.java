/*
 * RxJava Observer of a String result with empty onSubscribe and onComplete, leaving subclasses
 * just onNext and onError.
 */
package com.talnelin.upload.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @ClassName: UploadResultObserver
 * // TODO 上传结果监听
 */

public abstract class UploadResultObserver implements Observer<String> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
