package com.garnetro.network.monitor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.garnetro.network.monitor.enums.NetworkState
import com.garnetro.network.monitor.util.AnnotationUtils
import com.garnetro.network.monitor.util.NetworkStateUtils

/**
 * 网络状态监听: [init] 后监听系统默认网络, 网络变化时在主线程调用已 [register] 对象中
 * 被 @NetworkMonitor 标记且过滤器包含新状态的方法
 */
class NetworkMonitorManager private constructor() {
    companion object {
        private val INSTANCE = NetworkMonitorManager()

        @JvmStatic
        fun getInstance(): NetworkMonitorManager = INSTANCE
    }

    private var application: Application? = null
    private val receivers = LinkedHashMap<Any, List<NetworkStateReceiverMethod>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            post(NetworkStateUtils.getNetworkState(application, network))
        }

        override fun onLost(network: Network) {
            post(NetworkStateUtils.getNetworkState(application))
        }
    }

    fun init(application: Application) {
        if (this.application != null) return
        this.application = application
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.registerDefaultNetworkCallback(networkCallback)
    }

    fun register(target: Any) {
        synchronized(receivers) {
            if (!receivers.containsKey(target)) {
                receivers[target] = AnnotationUtils.findAnnotationMethod(target)
            }
        }
    }

    fun unregister(target: Any) {
        synchronized(receivers) {
            receivers.remove(target)
        }
    }

    private fun post(state: NetworkState) {
        mainHandler.post { notifyState(state) }
    }

    private fun notifyState(state: NetworkState) {
        val methods = synchronized(receivers) { receivers.values.flatten() }
        for (receiver in methods) {
            val filter = receiver.monitorFilter
            if (filter == null || filter.contains(state)) {
                receiver.method.isAccessible = true
                receiver.method.invoke(receiver.target, state)
            }
        }
    }
}
