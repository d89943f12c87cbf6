package com.talnelin.framework.jsbridge.core

import android.util.Log

/**
 * JS 桥全局开关与日志
 */
object YtoJsBridge {

    private const val TAG = "YtoJsBridge"

    @JvmField
    var ZJS_DEBUG = false

    @JvmStatic
    fun init(debug: Boolean) {
        ZJS_DEBUG = debug
    }

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
