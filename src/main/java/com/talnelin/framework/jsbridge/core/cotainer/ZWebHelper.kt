package com.talnelin.framework.jsbridge.core.cotainer

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talnelin.framework.jsbridge.core.YtoJsBridge
import com.talnelin.framework.jsbridge.core.bridge.ZJsCallBacker
import com.talnelin.framework.jsbridge.core.handler.IBridgeActionHandler
import com.talnelin.framework.jsbridge.core.handler.IZJsApiHandler
import com.talnelin.framework.jsbridge.core.handler.ZBaseJsApiHandler

/**
 * 注入 JS SDK，管理 JS 方法处理器并分发页面的调用
 */
class ZWebHelper(private val zWebView: IZWebView) {

    private val handlers = ArrayList<IZJsApiHandler>()

    /**
     * 页面的跳转动作交给它处理，在注册处理器之前设置
     */
    var bridgeActionHandler: IBridgeActionHandler? = null

    /**
     * 把 assets 中的 SDK 注入当前页面，页面即可通过 window.zf 调用原生
     */
    fun injectCoreJs() {
        val js = zWebView.curContext.assets.open(SDK_ASSET).bufferedReader().use { it.readText() }
        zWebView.execJs(js, null)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun registeredJsApiHandler(fragment: Fragment, handlerClass: Class<out IZJsApiHandler>) {
        register(handlerClass, fragment.context, fragment as? IZContainerOp ?: fragment.activity as? IZContainerOp)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun registeredJsApiHandler(activity: FragmentActivity, handlerClass: Class<out IZJsApiHandler>) {
        register(handlerClass, activity, activity as? IZContainerOp)
    }

    private fun register(handlerClass: Class<out IZJsApiHandler>, context: Context?, op: IZContainerOp?) {
        val handler = handlerClass.newInstance()
        if (handler is ZBaseJsApiHandler) {
            handler.attach(context ?: zWebView.curContext, op, bridgeActionHandler)
        }
        handlers.add(handler)
    }

    /**
     * 依注册顺序交给处理器，没有处理器接受时回调失败
     */
    fun handleApi(apiName: String, params: String, jsCallBacker: ZJsCallBacker) {
        if (YtoJsBridge.ZJS_DEBUG) YtoJsBridge.log("handleApi:$apiName $params")
        try {
            if (handlers.any { it.handleApi(apiName, params, jsCallBacker) }) return
            jsCallBacker.fail("$apiName not handled")
        } catch (e: Exception) {
            jsCallBacker.fail(e.toString())
        }
    }

    companion object {
        const val SDK_ASSET = "jsapi/zfjs-sdk.js"
    }
}
