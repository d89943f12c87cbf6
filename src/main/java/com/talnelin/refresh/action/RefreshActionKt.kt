package com.talnelin.refresh.action

/**
 * 首页
 */
const val FirstPage = 1

/**
 * 默认页面记录大小
 */
const val PageSize = 30
