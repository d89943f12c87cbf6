/*
 * Wraps a callback as a no-argument function that simply calls it once per invocation.
 */
package com.talnelin.pda.login.ui.activity

internal class RunOkAction(
    private val ok: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        ok()
    }
}
