package com.talnelin.framework.jsbridge.core.cotainer

import android.content.Context
import android.webkit.ValueCallback

/**
 * 承载 JS 桥的 WebView
 */
interface IZWebView {

    val curZWebHelper: ZWebHelper

    val curContext: Context

    val curUrl: String?

    fun execJs(sourceJs: String, valueCallback: ValueCallback<String>?)

    fun execJs(methodName: String, params: String?, valueCallback: ValueCallback<String>?)

    fun runOnMainThread(runnable: Runnable)
}
