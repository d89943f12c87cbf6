/*
 * Offers three independent network checks that share no state: whether the system reports any
 * connected network, the first non-loopback IPv4 address on the device, and whether an HTTPS
 * request to a fixed external address answers with status 200. The first needs a Context for
 * ConnectivityManager, and the other two use only java.net. isNetOnline blocks on network I/O for
 * up to two connect timeouts, so call it off the main thread.
 */
package com.talnelin.mqtt.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URL
import java.util.Enumeration

/**
 * @Desc: 网络工具类
 */
object NetworkUtil {
    /**
     * 判断网络是否可用
     *
     * @param context context
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true as soon as any entry is CONNECTED, whatever its type. An empty array, or
        // one holding only disconnected or connecting entries, gives false.
        val networkInfoArray = connectivityManager.allNetworkInfo
        for (networkInfo in networkInfoArray) {
            if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                return true
            }
        }
        return false
    }

    /**
     * 获取本机设备的IP地址
     */
    fun getLocalIpAddress(): String? {
        try {
            // Scans interfaces, then each interface's addresses, in the order the system lists
            // them. It returns the first IPv4 address that is not loopback, so with several active
            // interfaces that order decides the result. A SocketException or no match yields null.
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            val it: Iterator<*> = networkInterfaces.iterator()
            while (it.hasNext()) {
                val networkInterface = it.next() as NetworkInterface
                val inetAddresses: Enumeration<*> = networkInterface.getInetAddresses()
                val iterator = inetAddresses.iterator()
                while (iterator.hasNext()) {
                    val inetAddress = iterator.next() as InetAddress
                    // 不是回环地址
                    if (!inetAddress.isLoopbackAddress
                        && inetAddress is Inet4Address
                    ) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.message
        }
        return null
    }

    /**
     * 是否可以连接外网
     */
    fun isNetOnline(): Boolean {
        var hasInternet = false
        val timeout = 10000
        // 重连次数
        val maxConnectionCounts = 2
        var counts = 0
        val path = "https://www.baidu.com"
        // At most two attempts are made, and only an exception counts as a failure. A first
        // exception sets counts to 1 and loops, and a second sets it to 2 and returns false. Any
        // HTTP response ends the loop at once: true for 200, and false for anything else, such as
        // 404, with no retry.
        while (true) {
            try {
                val connection = URL(path).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = timeout
                    val state = connection.responseCode
                    "isNetOnline counts: $counts=state: $state"
                    if (state == 200) {
                        hasInternet = true
                    }
                    return hasInternet
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                counts += 1
                "isNetOnline URL不可用，连接第 $counts 次"
                hasInternet = false
                if (counts >= maxConnectionCounts) {
                    return hasInternet
                }
            }
        }
    }
}
