/*
 * Observer base with empty onSubscribe, onError and onComplete, so a subclass needs only onNext to
 * handle each ActivityResultInfo.
 */
package com.miroto.activity.lib.result

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ResultObserver : Observer<ActivityResultInfo> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
