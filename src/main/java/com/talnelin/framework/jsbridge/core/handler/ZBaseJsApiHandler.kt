package com.talnelin.framework.jsbridge.core.handler

import android.content.Context
import com.talnelin.framework.jsbridge.core.cotainer.IZContainerOp
import java.lang.ref.WeakReference

/**
 * 处理器基类：注册时拿到页面、容器操作和跳转处理
 */
abstract class ZBaseJsApiHandler : IZJsApiHandler {

    private var contextRef: WeakReference<Context>? = null

    var containerOp: IZContainerOp? = null
        private set

    var bridgeActionHandler: IBridgeActionHandler? = null
        private set

    fun attach(context: Context, op: IZContainerOp?, actionHandler: IBridgeActionHandler?) {
        contextRef = WeakReference(context)
        containerOp = op
        bridgeActionHandler = actionHandler
    }

    fun getContext(): Context? = contextRef?.get()
}
