/*
 * Shows a non-cancelable dialog where a station code is typed on an RSKeyboard. Binding stores the
 * dialog, attaches the keyboard to the code field, and wires the keyboard's OK key to submit and
 * the Cancel button to dismiss. submit rejects empty input and asks the listener to verify the
 * code. On success it dismisses the dialog and opens the settings route; otherwise it shows an
 * error toast and clears the field.
 */
package com.talnelin.pda.login.ui.dialog

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.station.view.utils.ToastUtil
import com.talnelin.station.view.widgets.keyboard.RSKeyboard

open class VerifyDialog(var verifyListener: OnVerifyListener? = null) {
    var customDialog: CustomDialog?=null


    private val bindRootView= object : OnBindView<CustomDialog>(R.layout.dialog_verify) {
        override fun onBind(dialog: CustomDialog, customView: View) {
            this@VerifyDialog.customDialog=dialog
            // This is the lazy mRSKeyboard, built on first access from bindRootView.customView, so
            // both getKeyboard calls here return the same instance.
            val keyboard=getKeyboard()
            keyboard.attachTo(customView.findViewById(R.id.et_station_code))
            customView.findViewById<EditText>(R.id.et_station_code).postDelayed({ customView.findViewById<EditText>(R.id.et_station_code).requestFocus()},100)
            getKeyboard().onKeyboardOkListener = object : RSKeyboard.OnKeyboardDoneListener {
                override fun onDone() {
                    submit(customView,dialog)
                }
            }

            customView.findViewById<TextView>(R.id.tvCancel).clickWithTrigger {
                dialog.dismiss()
            }
        }

    }

    fun submit(v:View,dialog:CustomDialog){
        val stationCode=v.findViewById<EditText>(R.id.et_station_code).text.toString().trim()
        // The input is trimmed first, so a whitespace-only code is rejected here and the listener
        // is never called.
        if (TextUtils.isEmpty(stationCode)){
            ToastUtil.error("您还未输入驿站编码")
            return
        }

        // A null listener makes this check false, so the code is reported as wrong and the field
        // is cleared.
        if (verifyListener?.onVerify(stationCode,dialog) == true) {
            dialog.dismiss()
            ARouter.getInstance().build("/main/SettingActivity").navigation()
        }else{
            ToastUtil.error("密码错误")
            v.findViewById<EditText>(R.id.et_station_code).setText("")
        }
    }


    /**
     * 获取输入法键盘
     */
    private val mRSKeyboard: RSKeyboard by lazy { RSKeyboard(bindRootView.customView, RSKeyboard.LIGHT_MODE) }


    /**
     * 显示弹框
     */
    open fun showDialog() {
        val dialog=CustomDialog.show(bindRootView)
        dialog.enterAnimResId= com.talnelin.view.R.anim.fade_in
        dialog.exitAnimResId= com.talnelin.view.R.anim.fade_out
        dialog.maskColor=ContextCompat.getColor(bindRootView.customView.context, R.color.black50)
        dialog.setCancelable(false)
    }

    private fun getKeyboard(): RSKeyboard{
        return mRSKeyboard
    }

    /**
     * This does nothing until onBind has stored the dialog.
     */
    fun dismiss() {
        customDialog?.dismiss()
    }

    /**
     * onVerify receives the trimmed, non-empty code and the open dialog, and returning true
     * accepts the code.
     */
    interface OnVerifyListener {
        fun onVerify(verifyCode:String, dialog:CustomDialog):Boolean
    }
}
