/*
 * Declares the callbacks a JS bridge handler calls to open app pages or a WeChat mini program.
 */
package com.talnelin.framework.jsbridge.core.handler

import android.content.Context

/**
 * Every method defaults to a no-op, so implementers override only the actions they support.
 */
interface IBridgeActionHandler {
    /**
     * 打开页面
     */
    fun openScreen(context: Context, page: String) {
    }

    /**
     * 打开页面
     */
    fun openScreen(
            context: Context,
            name: String,
            pageType: String,
            type: String,
            url: String,
            params: String
    ) {
    }

    /**
     * 打开微信小程序
     */
    fun openWxMiniProgram(
            context: Context,
            appId: String,
            userName: String,
            path: String
    ) {
    }
}
