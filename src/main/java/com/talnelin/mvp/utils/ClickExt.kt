package com.talnelin.mvp.utils

import android.view.View

/**
 * 点击事件
 */
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
    @Suppress("UNCHECKED_CAST")
    block(it as T)
}

/**
 * 带防重复点击的点击事件: 上次触发后 [delayMs] 毫秒内的点击被忽略
 */
fun <T : View> T.clickWithTrigger(delayMs: Long = 600, block: (T) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= delayMs) {
            lastClickTime = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
