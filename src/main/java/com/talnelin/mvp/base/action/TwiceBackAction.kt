package com.talnelin.mvp.base.action

import android.app.Activity

/**
 * 连按两次返回键退出: 第一次提示, 两秒内再按一次才退出
 */
interface TwiceBackAction {
    companion object {
        private const val INTERVAL = 2000L
        private var lastBackTime = 0L
    }

    fun backTwice(): Boolean = false

    fun exit() {
        val now = System.currentTimeMillis()
        if (now - lastBackTime > INTERVAL) {
            lastBackTime = now
            showBackTwiceToast()
        } else {
            lastBackTime = 0L
            onActivityBack()
            (this as? Activity)?.finishAffinity()
        }
    }

    fun showBackTwiceToast()

    fun onActivityBack()
}
