package com.talnelin.framework.jsbridge.core.handler

import android.webkit.WebView

/**
 * 先于 YtoWebViewClient 处理链接，返回 true 表示已处理
 */
interface IWebViewClientProxy {

    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
}
