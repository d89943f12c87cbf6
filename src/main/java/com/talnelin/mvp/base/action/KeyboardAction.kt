package com.talnelin.mvp.base.action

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
    fun hideKeyboard(activity: Activity?) {
        hideKeyboard(activity?.currentFocus ?: activity?.window?.decorView)
    }

    /**
     * 动态隐藏软键盘: 触点在输入框之外时返回 true
     */
    fun isShouldDynamicHideKeyboard(view: View?, event: MotionEvent?): Boolean {
        if (view != null && view is EditText && event != null) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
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
