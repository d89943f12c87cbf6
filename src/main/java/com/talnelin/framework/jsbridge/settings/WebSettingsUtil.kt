package com.talnelin.framework.jsbridge.settings

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import java.io.File

/**
 * WebView 默认设置
 */
object WebSettingsUtil {

    /**
     * YtoWebViewClient 缓存 JS SDK 的目录
     */
    private var sdkCacheDir: File? = null

    @JvmStatic
    fun configDefaultSettings(webView: WebView) {
        sdkCacheDir = File(webView.context.cacheDir, "ytoJsBridge")
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    @JvmStatic
    fun clearCache(includeDiskFiles: Boolean) {
        if (includeDiskFiles) sdkCacheDir?.deleteRecursively()
    }
}
