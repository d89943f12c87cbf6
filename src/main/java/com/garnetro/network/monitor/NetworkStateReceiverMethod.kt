package com.garnetro.network.monitor

import com.garnetro.network.monitor.enums.NetworkState
import java.lang.reflect.Method

/**
 * 一个被 @NetworkMonitor 标记的方法, 及其所属对象和关注的网络状态
 */
class NetworkStateReceiverMethod(val target: Any, val method: Method, val monitorFilter: Array<NetworkState>?)
