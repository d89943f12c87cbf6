/*
 * Maps the current or a given connection onto NetworkState, and tells whether the active
 * connection has working Internet access, by asking ConnectivityManager. On API 23 and above each
 * check reads NetworkCapabilities; below that it falls back to NetworkInfo from activeNetworkInfo.
 * A missing manager, network or capabilities object gives NONE or false. Any Exception thrown
 * along the way is printed and turned into that same result instead of reaching the caller.
 */
package com.garnetro.network.monitor.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

import com.garnetro.network.monitor.enums.NetworkState

/**
 * 网络状态工具类
 */
object NetworkStateUtils {


    /**
     * 获取当前网络连接方式
     *
     * @param context Context
     * @return 当前网络连接方式
     */
    fun getNetworkState(context: Context?): NetworkState {
        try {
            // A null context, or a service that is not a ConnectivityManager, leaves this null,
            // and every branch below then yields NONE.
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查是否有激活的网络
                val activeNetwork = connectivityManager?.activeNetwork ?: return NetworkState.NONE

                // 获取当前激活网络的详细信息
                val capabilities = connectivityManager?.getNetworkCapabilities(activeNetwork) ?: return NetworkState.NONE

                // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular
                // transports counts as WIFI; a network with neither transport, such as Ethernet,
                // counts as NONE.
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                    else -> NetworkState.NONE
                }
            } else {
                // 针对 API 23 以下版本的兼容处理
                return when (connectivityManager?.activeNetworkInfo?.type) {
                    // Only TYPE_MOBILE and TYPE_WIFI are mapped; no active network gives a null
                    // type, which falls to NONE.
                    ConnectivityManager.TYPE_MOBILE -> NetworkState.CELLULAR
                    ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
                    else -> NetworkState.NONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return NetworkState.NONE
        }
    }

    /**
     * 获取当前网络连接方式
     *
     * @param context Context
     * @return 当前网络连接方式
     */
    internal fun getNetworkState(context: Context?, network: Network?): NetworkState {
        try {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            // On API 23 and above the network passed in is inspected rather than the active one;
            // below API 23 that argument is ignored and the active network is read, as in the
            // one-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities = connectivityManager?.getNetworkCapabilities(network) ?: return NetworkState.NONE
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                    else -> NetworkState.NONE
                }
            } else {
                return when (connectivityManager?.activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_MOBILE -> NetworkState.CELLULAR
                    ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
                    else -> NetworkState.NONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return NetworkState.NONE
        }
    }

    /**
     * 检查网络能力（是否存在可用Internet连接）
     *
     * @param context Context
     * @return true 网络可用 false 网络不可用
     */
    fun hasNetworkCapability(context: Context): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm?.activeNetwork ?: return false
                val capabilities = cm?.getNetworkCapabilities(network) ?: return false
                // INTERNET only says the network is meant to reach the Internet, while VALIDATED
                // means the system has confirmed that it does, so both must be present to return
                // true.
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } else {
                val network = cm?.activeNetworkInfo ?: return false
                // The network must be both available and connected; with no active network the
                // method has already returned false above.
                return network.isAvailable && network.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
