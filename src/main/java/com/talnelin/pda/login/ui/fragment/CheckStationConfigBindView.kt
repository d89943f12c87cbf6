/*
 * Shows the given text in a custom dialog layout; tapping the OK view closes the dialog and then
 * runs the ok callback.
 */
package com.talnelin.pda.login.ui.fragment

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R

class CheckStationConfigBindView(
    private val text: String,
    private val ok: () -> Unit,
    layoutId: Int
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val txt = v.findViewById<TextView>(R.id.tvContext)
        txt.text = text

        v.findViewById<TextView>(R.id.tvOK)
            .clickWithTrigger {
                // Dismissing first means the callback never runs while this dialog is still shown.
                dialog.dismiss()
                ok()
            }

    }
}
