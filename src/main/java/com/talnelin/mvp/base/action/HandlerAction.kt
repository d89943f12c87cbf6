package com.talnelin.mvp.base.action

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Handler 意图: 所有页面共用主线程 Handler, 以页面自身为 token, 页面销毁时 [removeCallbacks] 清除它投递的任务
 */
interface HandlerAction {
    companion object {
        val HANDLER: Handler = Handler(Looper.getMainLooper())
    }

    fun getHandler(): Handler = HANDLER

    fun post(runnable: Runnable?): Boolean = postDelayed(runnable, 0)

    fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean {
        return postAtTime(runnable, SystemClock.uptimeMillis() + maxOf(delayMillis, 0))
    }

    fun postAtTime(runnable: Runnable?, uptimeMillis: Long): Boolean {
        if (runnable == null) return false
        return HANDLER.postAtTime(runnable, this, uptimeMillis)
    }

    fun removeCallbacks(runnable: Runnable?) {
        if (runnable != null) HANDLER.removeCallbacks(runnable)
    }

    fun removeCallbacks(token: Any?) {
        HANDLER.removeCallbacksAndMessages(token)
    }

    fun removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this)
    }
}
