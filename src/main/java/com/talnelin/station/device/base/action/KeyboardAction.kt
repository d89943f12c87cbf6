/*
 * Gives implementing classes ready-made soft keyboard helpers as default interface methods. The
 * show, hide and toggle helpers look up the InputMethodManager from the view's context and return
 * quietly on a null view. isShouldDynamicHideKeyboard only decides whether a touch falls outside a
 * given text field, and the caller does any hiding.
 */
package com.talnelin.station.device.base.action

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 *  关于键盘的意向接口
 */
interface KeyboardAction {
    /**
     * 显示键盘
     */
    fun showKeyboard(view: View?) {
        if (view == null) return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(view: View?) {
        if (view == null) return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(activity: Activity) {
    }

    /**
     * 动态隐藏软键盘
     */
    fun isShouldDynamicHideKeyboard(
        view: View?,
        event: MotionEvent
    ): Boolean {
        // The bounds come from the view's position in its window, and the strict comparisons treat
        // a touch on the edge as outside. Example: an EditText at (100, 200) sized 300 by 50 spans
        // x 100 to 400 and y 200 to 250, so a touch at (150, 300) returns true.
        if (view != null && view is EditText) {
            val localtion = intArrayOf(0, 0)
            view.getLocationInWindow(localtion)
            val left = localtion[0]
            val top = localtion[1]
            val bottom = top + view.height
            val right = left + view.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 切换键盘显示与隐藏的状态
     */
    fun toggleSoftInput(view: View?) {
        if (view == null) return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.toggleSoftInput(0, 0)
    }
}
