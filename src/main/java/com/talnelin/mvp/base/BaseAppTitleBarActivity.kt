/*
 * Builds on the view-binding activity to style the status bar with ImmersionBar and to set up the
 * title bar found under getTitleId. BaseActivity.onCreate calls initStatusBar and initTitleBar
 * after the binding has set the content view, so the lookups find the inflated layout. Colours,
 * sizes and the back icon come from the TitleAction and StatusBarAction defaults, which subclasses
 * can override through the forwarders here.
 */
package com.talnelin.mvp.base

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.talnelin.mvp.base.action.StatusBarAction
import com.talnelin.mvp.base.action.TitleAction
import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseAppTitleBarActivity<VB : ViewBinding, P : IPresenter?> : BaseBindingVpActivity<VB, P>(), TitleAction, StatusBarAction {


    override fun getStatusBarColor(): Int {
        return super<StatusBarAction>.getStatusBarColor()
    }

    /**
     * fitsSystemWindows(true) makes the content start below the status bar instead of drawing
     * under it.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(getStatusBarColor(), 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }
    override fun initTitleBar() {
        // Goes ahead when the view is missing or is a TitleBar. A view of another type under that
        // id is left alone, and a missing one returns at the elvis below, so layouts without a
        // title bar still work.
        if (findViewById<View>(getTitleId()) == null || findViewById<View>(getTitleId()) is TitleBar) {
            val titleBar = findViewById<TitleBar?>(getTitleId())?: return
            titleBar.setLeftIcon(getTitleBarBackIcon())
            titleBar.setTitleSize(getTitleSize())
            titleBar.setChildVerticalPadding(
                AutoSizeUtils.dp2px(
                    this,
                    10.0f
                )
            )
            titleBar.setTitleColor(ContextCompat.getColor(this, getTitleTextColor()))
            titleBar.setLeftTitleColor(ContextCompat.getColor(this, getLeftTitleTextColor()))
            titleBar.setLeftTitleSize(getLeftTitleSize())
            titleBar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    getTitleBarBackColor()
                )
            )
            // A left click goes through onBackPressed, so the title-bar back button follows the
            // same double-back rule as the system back key.
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    onBackPressed()
                }

                override fun onTitleClick(v: TitleBar?) {
                    super.onTitleClick(v)
                }

                override fun onRightClick(v: TitleBar?) {
                    super.onRightClick(v)
                }
            })
        }
    }

    override fun getTitleSize(): Float {
        return super<TitleAction>.getTitleSize()
    }

    override fun getTitleBar(): TitleBar? {
        return findViewById(getTitleId())
    }

    override fun getLeftTitleSize(): Float {
        return super<TitleAction>.getLeftTitleSize()
    }

    override fun getTitleBarBackColor(): Int {
        return super<TitleAction>.getTitleBarBackColor()
    }

    override fun getTitleBarBackIcon(): Int {
        return super<TitleAction>.getTitleBarBackIcon()
    }

    override fun getTitleTextColor(): Int {
        return super<TitleAction>.getTitleTextColor()
    }

    override fun getLeftTitleTextColor(): Int {
        return super<TitleAction>.getLeftTitleTextColor()
    }
}
