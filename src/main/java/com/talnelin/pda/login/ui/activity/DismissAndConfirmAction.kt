/*
 * Click handler that dismisses the dialog first and then runs the confirm callback; the clicked
 * TextView is not used.
 */
package com.talnelin.pda.login.ui.activity

import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog

internal class DismissAndConfirmAction(
    private val dialog: CustomDialog,
    private val ok: () -> Unit,
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        dialog.dismiss()
        ok()
    }
}
