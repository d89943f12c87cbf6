/*
 * Exception handler for launches that enable the open-door time period; it prints each uncaught
 * failure's stack trace and does nothing else.
 */
package com.talnelin.door.imp

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EnableOpenDoorTimePeriodExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
