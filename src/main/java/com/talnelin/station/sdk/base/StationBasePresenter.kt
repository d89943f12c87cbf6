/*
 * Base presenter with two launch helpers that run a suspend business call on mainScope and route
 * its outcome. On failure, both hide the progress dialog and re-enable scanning on the view when
 * one is attached. Unless the failure is a cancellation, they pass it, converted by
 * ExceptionHandle.handleException, to the error callback. The three-argument form also hands a
 * successful result to success.
 */
package com.talnelin.station.sdk.base

import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.mvp.base.BasePresenter
import com.talnelin.mvp.base.IModel
import com.talnelin.mvp.base.IView

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

abstract class StationBasePresenter<M : IModel, V : IView> : BasePresenter<M, V> {
    @JvmOverloads
    constructor() : super() {
    }

    @JvmOverloads
    constructor(model: M, rootView: V) : super(model, rootView) {
    }

    @JvmOverloads
    constructor(rootView: V) : super(rootView) {
    }

    public fun <T> launch(
        bizFun: suspend () -> T,
        error: suspend (ExceptionHandle.ResponseThrowable) -> Unit
    ) {
        mainScope.launch {
            // runCatching catches any Throwable from bizFun, including CancellationException,
            // which is why the failure branch tests for it.
            runCatching {
                bizFun()
            }.onFailure {
                view?.hideProgressDialog()
                view?.setCanScan(true)
                // A cancelled coroutine skips the error callback, so cancellation never shows up
                // as a business error.
                if (it !is CancellationException) {
                    error(ExceptionHandle.handleException(it))
                } else {
                    "取消异常：  **thread:${Thread.currentThread().name},error:${it.message}"
                }
            }
        }
    }

    public fun <T> launch(
        bizFun: suspend () -> T,
        success: suspend (T) -> Unit,
        error: suspend (ExceptionHandle.ResponseThrowable) -> Unit
    ) {
        mainScope.launch {
            runCatching {
                bizFun()
            }.onSuccess {
                // Only bizFun is wrapped by runCatching, so an exception thrown inside success is
                // not routed to error and propagates out of the coroutine.
                success(it)
            }.onFailure {
                // Both UI resets run before the error callback, so error sees a view that can scan
                // again and has no progress dialog.
                view?.setCanScan(true)
                view?.hideProgressDialog()
                if (it !is CancellationException) {
                    error(ExceptionHandle.handleException(it))
                } else {
                    "取消异常：  **thread:${Thread.currentThread().name},error:${it.message}"
                }
            }
        }
    }
}
