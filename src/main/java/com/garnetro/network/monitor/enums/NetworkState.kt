package com.garnetro.network.monitor.enums

/**
 * 网络状态
 */
enum class NetworkState {

    /**
     * 开启 WIFI（但是，可能无法连接 Internet）
     */
    WIFI,
    /**
     * 移动网络（但是，可能无法连接 Internet）
     */
    CELLULAR,

    /**
     * 未连接
     */
    NONE;
}
