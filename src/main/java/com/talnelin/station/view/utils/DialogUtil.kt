/*
 * Shows modal popups through DialogX CustomDialog, binding each layout's title, message and
 * buttons inside an OnBindView callback that runs when the view is bound. The confirm-cancel
 * variants share dialog_common_confirm_cancel, and the tip variants use dialog_common_tip with one
 * button. Every dialog gets a black50 mask and setCancelable(false), and every button calls
 * dismiss after any listener. showConfirmDialog builds no view of its own and goes through
 * showConfirmCancelDialog.
 */
package com.talnelin.station.view.utils

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.station.sdk.utils.TextShowUtil
import com.talnelin.station.view.R

/**
 * @description: 弹出框工具类
 */
object DialogUtil {
    /**
     * 显示确定取消弹框
     * @param [title] 标题
     * @param [msg] 对话框内容
     * @param [confirmText] 确定按钮文本
     * @param [cancelText] 取消按钮文本
     * @param [okListener] 点击回调监听
     */

    @JvmStatic
    fun showConfirmCancelDialog(
        title: String? = "提示",
        msg: String,
        confirmText: String? = "确认",
        cancelText: String? = "取消",
        okListener: () -> Unit,
    ): CustomDialog {
        // Returns the result of the setter chain so callers can keep the dialog. The mask color
        // comes from the app context in AtomsUtils, so no Context parameter is needed.
        return CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_common_confirm_cancel) {
            override fun onBind(customDialog: CustomDialog, v: View) {
                val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                val tvMessage = v.findViewById<TextView>(R.id.tvMessage)
                // An empty or null confirmText leaves the text the layout already gives tvConfirm.
                if (!TextUtils.isEmpty(confirmText)) {
                    tvConfirm.text = confirmText
                }
                // An empty or null cancelText clears the label here, and the click listener below
                // is still attached. showConfirmDialog relies on this by passing null.
                if (!TextUtils.isEmpty(cancelText)) {
                    tvCancel.text = cancelText
                } else {
                    tvCancel.text = null
                }
                // Lets a message longer than the view scroll inside tvMessage.
                tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
                TextShowUtil.showTextViewContent(tvTitle, title, false)
                TextShowUtil.showTextViewContent(tvMessage, msg, false)
                // okListener runs before dismiss, so if it throws, the dialog stays open.
                tvConfirm.setOnClickListener {
                    okListener.invoke()
                    customDialog.dismiss()
                }
                tvCancel.setOnClickListener {
                    customDialog.dismiss()
                }
            }
        }).setMaskColor(
            ContextCompat.getColor(AtomsUtils.getApp(), com.kongzue.dialogx.R.color.black50)
        ).setCancelable(false)
    }

    /**
     * 显示单个确认弹框
     * @param [title]
     * @param [msg]
     */
    @JvmStatic
    fun showConfirmDialog(
        title: String,
        msg: String,
    ) {
        // Passing null as cancelText blanks the cancel label through the isEmpty branch, and the
        // empty lambda makes confirm only dismiss. For example, showConfirmDialog("A", "B") shows
        // title A, message B, confirm text 确认 and a blank cancel view.
        showConfirmCancelDialog(
            title,
            msg,
            "确认",
            null
        ) {}
    }

    /**
     * 显示确认取消监听弹框
     * @param [title] 标题
     * @param [msg] 对话内容
     * @param [confirmText] 确认文本
     * @param [cancelText] 取消文本
     * @param [okListener] 点击完成监听
     * @param [cancelListener] 点击取消监听
     */
    @JvmStatic
    fun showConfirmCancelListenerDialog(
        title: String? = "提示",
        msg: String,
        confirmText: String? = "确认",
        cancelText: String? = "取消",
        okListener: () -> Unit,
        cancelListener: () -> Unit,
    ) {
        // Uses the same layout and binding as showConfirmCancelDialog. The differences are that
        // the dialog is not returned and that cancel runs cancelListener before dismissing.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_common_confirm_cancel) {
            override fun onBind(customDialog: CustomDialog, v: View) {
                val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                val tvMessage = v.findViewById<TextView>(R.id.tvMessage)
                if (!TextUtils.isEmpty(confirmText)) {
                    tvConfirm.text = confirmText
                }
                // Unlike showConfirmCancelDialog, an empty cancelText keeps the layout's own label
                // instead of clearing it.
                if (!TextUtils.isEmpty(cancelText)) {
                    tvCancel.text = cancelText
                }
                tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
                TextShowUtil.showTextViewContent(tvTitle, title, false)
                TextShowUtil.showTextViewContent(tvMessage, msg, false)
                tvConfirm.setOnClickListener {
                    okListener.invoke()
                    customDialog.dismiss()
                }
                // cancelListener runs first, so a throwing listener leaves the dialog shown.
                tvCancel.setOnClickListener {
                    cancelListener.invoke()
                    customDialog.dismiss()
                }
            }
        }).apply {
            // apply discards the chain's result, so this function returns Unit and callers get no
            // handle to the dialog.
            this.setMaskColor(
                ContextCompat.getColor(AtomsUtils.getApp(), com.kongzue.dialogx.R.color.black50)
            ).setCancelable(false)
        }
    }

    /**
     * Shows a one-button tip whose title and message are string resource ids resolved through the
     * given context. An id that does not exist makes getString throw inside onBind.
     */
    @JvmStatic
    fun showTipDialog(context: Context, titleResId: Int, msgResId: Int) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_common_tip) {
            override fun onBind(customDialog: CustomDialog, v: View) {
                val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
                val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                val tvMessage = v.findViewById<TextView>(R.id.tvMessage)
                tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
                TextShowUtil.showTextViewContent(tvTitle, context.resources.getString(titleResId), false)
                TextShowUtil.showTextViewContent(tvMessage, context.resources.getString(msgResId), false)
                // The only button just dismisses, and no callback tells the caller that the tip
                // was closed.
                tvConfirm.setOnClickListener {
                    customDialog.dismiss()
                }
            }
        }).apply {
            // Unlike the confirm dialogs, the mask color is resolved from the passed context
            // rather than from AtomsUtils.
            this.setMaskColor(
                ContextCompat.getColor(context, com.kongzue.dialogx.R.color.black50)
            ).setCancelable(false)
        }
    }
    /**
     * Shows the same tip dialog as above but takes literal strings, so no resource lookup happens.
     */
    @JvmStatic
    fun showTipDialog(context: Context, title: String, msg: String) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_common_tip) {
            override fun onBind(customDialog: CustomDialog, v: View) {
                val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
                val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                val tvMessage = v.findViewById<TextView>(R.id.tvMessage)
                tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
                TextShowUtil.showTextViewContent(tvTitle, title, false)
                TextShowUtil.showTextViewContent(tvMessage, msg, false)
                tvConfirm.setOnClickListener {
                    customDialog.dismiss()
                }
            }
        }).apply {
            this.setMaskColor(
                ContextCompat.getColor(context, com.kongzue.dialogx.R.color.black50)
            ).setCancelable(false)
        }
    }
}
