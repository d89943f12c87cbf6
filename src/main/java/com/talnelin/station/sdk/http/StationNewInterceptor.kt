/*
 * Copies each outgoing request and adds a common set of headers drawn from values saved in
 * MmkvManager: login token, station code, device and version details, user identity, and a request
 * ID hashed from org code and time. opRequest builds a new request from the chain's current one
 * and hands its builder to addCommonHeader, which subclasses may override. Empty values are
 * dropped, and the rest are added with addUnsafeNonAscii so non-ASCII text is kept.
 */
package com.talnelin.station.sdk.http

import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.CodecUtils
import okhttp3.Interceptor
import okhttp3.Request

open class StationNewInterceptor : StationBaseInterceptor() {
        override fun opRequest(chain: Interceptor.Chain): Request {
            val builder: Request.Builder = chain.request().newBuilder()
            addCommonHeader(builder)
            return builder.build()
        }

        /*
           添加公共头部
          */
        open fun addCommonHeader(builder: Request.Builder) {
            val mmkvManager = MmkvManager.getInstance()
             // One millisecond value feeds both requestID and the time header, so the two always
             // match.
             val timeStr = System.currentTimeMillis().toString()
             val currentOrg = mmkvManager.getString("last_login_org","")
            val token = mmkvManager.getString("token","")
            val stationCode = mmkvManager.getString("stationCode","")
            // For org "A1" and time "123" the hashed input is "orgCodeA1time123".
            val requestID = CodecUtils.EncodeMD5Base64("orgCode" + currentOrg + "time" + timeStr)
            val stationSerialNo = mmkvManager.getString("station_serial_no")
            val pdaVerName = mmkvManager.getString("pdaVersionName","")
            val pdaVercode = mmkvManager.getString("pdaVersionNo","")
            val pdaDeviceModel = mmkvManager.getString("pdaDeviceType","")
            val loginUserCode = mmkvManager.getString("loginEmpCode","")
            val loginUerMac = mmkvManager.getString("pdaDeviceMac","")
            val loginUserName = mmkvManager.getString("loginUserName","")
            val pdaDeviceNo = mmkvManager.getString("pdaDeviceNo","")
            var params =HashMap<String, String?>()
            params.put("token",token)
            params.put("pdaDeviceNo",pdaDeviceNo)
            // The header pdaVersionNo takes the stored pdaVersionName, and pdaVersionCode takes
            // the stored pdaVersionNo.
            params.put("pdaVersionNo",pdaVerName)
            params.put("pdaVersionCode",pdaVercode)
            // The fixed "YZ-AND" goes out as pdaDeviceType, while the stored pdaDeviceType value
            // goes out as deviceModel.
            params.put("pdaDeviceType", "YZ-AND")
            params.put("deviceModel",pdaDeviceModel)
            params.put("stationCode",stationCode)
            params.put("requestID",requestID)
            params.put("userCode",loginUserCode)
            params.put("userName",loginUserName)
            params.put("time",timeStr)
            params.put("deviceMac",loginUerMac)
            params.put("pdaSerialNumber",stationSerialNo)
            params.put("serialNo",stationSerialNo)
            params.put("address","address")
            params.put("pdaOsNumber", android.os.Build.VERSION.RELEASE)
            params.put("pdaOsNumber", android.os.Build.VERSION.RELEASE)

            // Added before the copy on the next lines, so it is part of the header set rebuilt
            // there.
            builder.addHeader("Content-Type","application/json; charset=utf-8")
            // 只添加非空的请求头
            val filtered = params.filter { !it.value.isNullOrEmpty() }

            // A value such as a Chinese user name is sent as UTF-8; addHeader refuses non-ASCII.
            val headers = builder.build().headers().newBuilder()
            filtered.forEach { (key, value) -> headers.addUnsafeNonAscii(key, value!!) }
            // Replaces the builder's headers with the copy, which holds the request's original
            // headers plus the new ones; names are added, not set, so an existing header of the
            // same name stays alongside.
            builder.headers(headers.build())

        }
    }
