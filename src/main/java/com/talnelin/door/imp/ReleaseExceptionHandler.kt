/*
 * Catches uncaught coroutine exceptions and only prints their stack traces.
 */
package com.talnelin.door.imp

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Built with CoroutineExceptionHandler.Key so that a coroutine context uses it as its exception
 * handler.
 */
class ReleaseExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
