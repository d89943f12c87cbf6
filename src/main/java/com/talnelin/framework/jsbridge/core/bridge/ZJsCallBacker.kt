package com.talnelin.framework.jsbridge.core.bridge

import com.talnelin.framework.jsbridge.core.cotainer.IZWebView
import org.json.JSONObject

/**
 * 把一次 JS 调用的结果交回页面：zf._callback('{"callbackId":..,"code":..,"data"|"msg":..}')
 */
class ZJsCallBacker(private val zWebView: IZWebView, private val callbackId: String?) {

    fun success(data: JSONObject) {
        callback(JSONObject().put("code", 0).put("data", data))
    }

    fun fail(msg: String) {
        callback(JSONObject().put("code", -1).put("msg", msg))
    }

    private fun callback(result: JSONObject) {
        if (callbackId.isNullOrEmpty()) return
        result.put("callbackId", callbackId)
        zWebView.runOnMainThread { zWebView.execJs(CALLBACK, result.toString(), null) }
    }

    companion object {
        const val CALLBACK = "zf._callback"
    }
}
