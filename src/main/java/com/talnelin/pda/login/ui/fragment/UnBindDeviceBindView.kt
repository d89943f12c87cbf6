/*
 * Fills a custom dialog's layout: when DialogX binds the view, it sets a fixed message and makes
 * the OK button close the dialog.
 */
package com.talnelin.pda.login.ui.fragment

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R

class UnBindDeviceBindView : OnBindView<CustomDialog> {
    constructor(layoutId: Int) : super(layoutId)

    override fun onBind(dialog: CustomDialog, customView: View) {
        // The layout passed to the constructor must contain tvContext and tvOK, or these lookups
        // return null.
        val tvContext = customView.findViewById<TextView>(R.id.tvContext)
        tvContext.text = "请使用负责人账号登录妈妈驿站APP，\n并在[无人值守]-[门禁设置]中进行解绑"

        val tvOK = customView.findViewById<TextView>(R.id.tvOK)
        tvOK.clickWithTrigger {
            dialog.dismiss()
        }
    }

}
