/*
 * Writes each seconds value it receives into the wrapped TextView as a fixed prompt followed by
 * the number and an "s" suffix.
 */
package com.talnelin.pda.login.ui.activity

import android.widget.TextView

internal class CountdownTextSetter(
    private val textView: TextView,
) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        textView.text = "立即跳转（" + seconds + "s）"
    }
}
