/*
 * Supplies shared look and behaviour for title-bar activities built on BaseAppTitleBarActivity. It
 * fills the base class's color, icon and dialog hooks and shows a cancellable DialogX WaitDialog
 * for progress. It also hides the navigation bar with dark status bar icons, bolds the title, and
 * reports each pause and resume to Umeng analytics. Subclasses choose the view binding and
 * presenter through the type parameters.
 */
package com.talnelin.station.view.base

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.R
import com.kongzue.dialogx.dialogs.WaitDialog
import com.umeng.analytics.MobclickAgent
import com.talnelin.mvp.base.BaseAppTitleBarActivity
import com.talnelin.mvp.base.IPresenter

abstract class BaseYzAppTitleBarActivity<VB : ViewBinding, P : IPresenter?> : BaseAppTitleBarActivity<VB, P>() {


    override fun hideProgressDialog() {
        // WaitDialog is driven through static calls, so dismissing needs no handle to the shown
        // instance.
        WaitDialog.dismiss()
    }

    override fun showConfirmDialog(title: String, msg: String) {

    }

    override fun getTitleBarBackColor(): Int {
        return com.talnelin.station.view.R.color.white
    }

    override fun getTitleBarBackIcon(): Int {
        return com.talnelin.station.view.R.drawable.layer_search_go_back
    }

    override fun getTitleTextColor(): Int {
        return com.talnelin.station.view.R.color.color_151719
    }

    override fun getStatusBarColor(): Int {
        // The white bar and status colors pair with the dark status bar font set in initStatusBar.
        return com.talnelin.station.view.R.color.white
    }

    override fun getLeftTitleTextColor(): Int {
        return com.talnelin.station.view.R.color.color_151719
    }

    override fun showTipDialog(title: String, msg: String) {

    }

    override fun showTipDialog(tip: Int, subTip: Int) {

    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Runs after super, so these bar settings are applied last.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        getTitleBar()?.let {
            // The title only displays text and does not take taps.
            it.titleView.isClickable = false
            it.titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    override fun onPause() {
        super.onPause()
        // Umeng needs pauses and resumes in pairs for session tracking, so each lifecycle callback
        // makes one call.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    /**
     * 显示进度弹窗
     */
    override fun showProgressDialog() {
        // black50 comes from the imported DialogX R, not the app's R, and setCancelable lets a
        // back press dismiss the dialog.
        WaitDialog
            .show("加载中...")
            .setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setCancelable(true)
    }

    /**
     * 显示进度弹窗
     */
    override fun showProgressDialog(msg: String) {
        WaitDialog
            .show(msg)
            .setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setCancelable(true)
    }

    /**
     * 显示进度弹窗
     */
    override fun showProgressDialog(msgId: Int) {
        WaitDialog
            .show(msgId)
            .setMaskColor(ContextCompat.getColor(this, R.color.black50))
            .setCancelable(true)
    }
}
