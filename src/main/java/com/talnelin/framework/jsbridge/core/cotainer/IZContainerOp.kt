package com.talnelin.framework.jsbridge.core.cotainer

/**
 * 网页容器（页面）提供给 JS 的操作
 */
interface IZContainerOp {

    fun closeWindow()

    fun updateTitle(title: String)
}
