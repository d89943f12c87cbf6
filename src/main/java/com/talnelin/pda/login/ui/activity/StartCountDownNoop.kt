/*
 * Singleton no-argument function that does nothing, usable wherever a callback must be supplied.
 */
package com.talnelin.pda.login.ui.activity

internal object StartCountDownNoop : () -> Unit {
    override fun invoke() {
    }
}
