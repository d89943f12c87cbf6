/*
 * Copies each outgoing request and adds shared headers built from MmkvManager values: token,
 * station code, device, version and OS details, user code and name, and a request ID hashed from
 * org code and the current time. opRequest passes a builder of the chain's request to
 * addCommonHeader; the open method lets subclasses reuse the same header set while rewriting the
 * body. Entries with null or empty values are skipped, and the rest go in through
 * addUnsafeNonAscii so text such as a Chinese user name is sent unchanged.
 */
package com.talnelin.station.sdk.http.interceptor

import android.os.Build
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.CodecUtils
import com.talnelin.station.sdk.http.StationBaseInterceptor
import okhttp3.Interceptor
import okhttp3.Request

open class StationHeaderInterceptor : StationBaseInterceptor() {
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
             // Shared by requestID and the time header, so both carry the same millisecond count.
             val timeStr = System.currentTimeMillis().toString()
             val currentOrg = mmkvManager.getString("last_login_org","")
            val token = mmkvManager.getString("token","")
            val stationCode = mmkvManager.getString("stationCode","")
            // With org "B2" and time "456" the hashed text is "orgCodeB2time456".
            val requestID = CodecUtils.EncodeMD5Base64("orgCode" + currentOrg + "time" + timeStr)
            val stationSerialNo = mmkvManager.getString("station_serial_no")
            val pdaVerName = mmkvManager.getString("pdaVersionName","")
            val pdaVercode = mmkvManager.getString("pdaVersionNo","")
            val pdaDeviceModel = mmkvManager.getString("pdaDeviceType","")
            val loginUserCode = mmkvManager.getString("loginEmpCode","")
            val loginUerMac = mmkvManager.getString("pdaDeviceMac","")
            val loginUserName = mmkvManager.getString("loginUserName","")
            val pdaDeviceNo = mmkvManager.getString("pdaDeviceNo","")
            val params =HashMap<String, String?>()
            params["token"] = token
            params["pdaDeviceNo"] = pdaDeviceNo
            // Keys and stored names cross here: pdaVersionNo carries the version name and
            // pdaVersionCode the stored pdaVersionNo.
            params["pdaVersionNo"] = pdaVerName
            params["pdaVersionCode"] = pdaVercode
            params["pdaDeviceType"] = "YZ-AND"
            params["deviceModel"] = pdaDeviceModel
            params["stationCode"] = stationCode
            params["requestID"] = requestID
            params["userCode"] = loginUserCode
            params["userName"] = loginUserName
            params["time"] = timeStr
            params["deviceMac"] = loginUerMac
            params["pdaSerialNumber"] = stationSerialNo
            // The serial number is sent under two header names.
            params["serialNo"] = stationSerialNo
            params["address"] = "address"
            params["pdaOsNumber"] = Build.VERSION.RELEASE
            // pdaDeviceType, address and loginType are constants, the same on every request
            // whatever is stored.
            params["loginType"] = "WRYZ"

            // Added first so the header copy taken below already contains it.
            builder.addHeader("Content-Type","application/json; charset=utf-8")
            // 只添加非空的请求头
            val filtered = params.filter { !it.value.isNullOrEmpty() }

            // A value such as a Chinese user name is sent as UTF-8; addHeader refuses non-ASCII.
            val headers = builder.build().headers().newBuilder()
            filtered.forEach { (key, value) -> headers.addUnsafeNonAscii(key, value!!) }
            // The builder's headers become the copy: original headers plus the added ones,
            // appended rather than replaced, so a same-named header already on the request appears
            // twice.
            builder.headers(headers.build())

        }
    }
