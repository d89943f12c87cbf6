/*
 * Runs a one-second countdown as a flow launched in the receiver scope, calling onStart first,
 * onTick for each value, then onFinish only after a normal end.
 */
package com.talnelin.pda.login.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal fun CoroutineScope.countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
) {
    flow {
        // Emits total, total - 1, ..., 0 with one second between values
        for (i in total downTo 0) {
            emit(i)
            // The delay also follows the final 0, so with total 3 the ticks 3, 2, 1, 0 come first
            // and onFinish runs about four seconds after the start.
            delay(1000L)
        }
    }
        .onStart { onStart?.invoke() }
        .onCompletion { cause -> if (cause == null) onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(this)
}
