package com.talnelin.framework.jsbridge

import android.app.Application

/**
 * WebView 全局配置：YtoWebLauncher 用它的 application 解析字符串资源
 */
class WebViewConfig private constructor() {

    lateinit var application: Application

    companion object {
        private val config = WebViewConfig()

        @JvmStatic
        fun getInstance(): WebViewConfig = config
    }
}
