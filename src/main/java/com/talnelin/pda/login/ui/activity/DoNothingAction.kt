/*
 * A no-argument action whose invocation does nothing and returns Unit.
 */
package com.talnelin.pda.login.ui.activity

internal object DoNothingAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
