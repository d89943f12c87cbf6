package com.talnelin.framework.jsbridge.core.bridge

import android.webkit.JavascriptInterface
import com.talnelin.framework.jsbridge.core.cotainer.IZWebView

/**
 * 以 __zf 之名注入页面；jsapi/zfjs-sdk.js 的 zf.invoke 调到这里
 */
class ZJavascriptInterface(private val zWebView: IZWebView) {

    @JavascriptInterface
    fun invoke(apiName: String, params: String?, callbackId: String?) {
        val callBacker = ZJsCallBacker(zWebView, callbackId)
        // JS 线程调用，处理器在主线程运行
        zWebView.runOnMainThread {
            zWebView.curZWebHelper.handleApi(apiName, if (params.isNullOrEmpty()) "{}" else params, callBacker)
        }
    }
}
