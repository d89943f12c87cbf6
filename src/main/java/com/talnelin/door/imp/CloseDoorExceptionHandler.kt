/*
 * Coroutine exception handler for close-door launches: an uncaught failure is only printed as a
 * stack trace, not rethrown or reported elsewhere.
 */
package com.talnelin.door.imp

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CloseDoorExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
