package com.talnelin.framework.jsbridge.util

import android.view.ViewGroup
import android.webkit.WebView

/**
 * WebView 随宿主暂停、恢复与销毁
 */
object WebViewUtil {

    @JvmStatic
    fun onPause(webView: WebView) {
        webView.onPause()
    }

    @JvmStatic
    fun onResume(webView: WebView) {
        webView.onResume()
    }

    @JvmStatic
    fun clearWebView(webView: WebView) {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }
}
