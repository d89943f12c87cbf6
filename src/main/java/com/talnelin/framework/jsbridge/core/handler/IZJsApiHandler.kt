package com.talnelin.framework.jsbridge.core.handler

import com.talnelin.framework.jsbridge.core.bridge.ZJsCallBacker

/**
 * JS 方法处理器，返回 true 表示已处理
 */
interface IZJsApiHandler {

    fun handleApi(apiName: String, params: String, jsCallBacker: ZJsCallBacker): Boolean
}
