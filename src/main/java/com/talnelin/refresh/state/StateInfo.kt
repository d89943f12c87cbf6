package com.talnelin.refresh.state

/**
 * 状态布局 (空、错误) 显示的文字和图片
 */
class StateInfo(var msgRes: Int? = null, var imageRes: Int? = null)
