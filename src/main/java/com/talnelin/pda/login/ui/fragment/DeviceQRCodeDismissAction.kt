/*
 * Click action that only dismisses the dialog it was built with and ignores the clicked TextView.
 */
package com.talnelin.pda.login.ui.fragment

import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog

internal class DeviceQRCodeDismissAction(private val dialog: CustomDialog) : Function1<TextView, Unit> {
    override operator fun invoke(it: TextView) {
        dialog.dismiss()
    }
}
