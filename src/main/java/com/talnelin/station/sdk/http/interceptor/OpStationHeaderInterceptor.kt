/*
 * Turns each request into a POST whose JSON body wraps the original body text as the data field,
 * next to station code, device type, serial number, org code and user code read from MmkvManager.
 * The common headers come from the inherited addCommonHeader.
 */
package com.talnelin.station.sdk.http.interceptor

import com.hjq.gson.factory.GsonFactory
import com.talnelin.log.YtoLog
import com.talnelin.mvp.storage.MmkvManager
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * 把原请求体放入 data 字段，连同站点信息重新组成 json 提交，并添加公共请求头
 */
class OpStationHeaderInterceptor : StationHeaderInterceptor() {
    override fun opRequest(chain: Interceptor.Chain): Request {
        val request = chain.request()
        return yzRequest(chain, request)
    }

    /**
     * 重新组装请求体并添加请求头
     * @param request Request
     * @return Request
     */
    private fun yzRequest(chain: Interceptor.Chain, request: Request): Request {
        // 读取 RequestBody 内容
        val originalBody = chain.request().body()
        // Stays empty when there is no body or reading it fails, so data is then an empty string.
        var bodyString = ""

        if (originalBody != null) {
            // 将 RequestBody 转换为字符串
            val buffer = Buffer()
            try {
                originalBody.writeTo(buffer)
                // A content type without a charset is read with the platform default; UTF-8 is
                // used only when there is no content type.
                bodyString =
                    buffer.readString(originalBody.contentType()?.charset(Charset.defaultCharset()) ?: StandardCharsets.UTF_8)

                // 打印请求体
                YtoLog.d(bodyString)
            } catch (e: Exception) {
                YtoLog.e(e.message)
            }
        }

        val mmkv = MmkvManager.getInstance()
        val fildMap = HashMap<String, String>()
        val stationCode = mmkv.getString("stationCode", "")
        val serialNo = mmkv.getString("station_serial_no")
        val orgCode = mmkv.getString("last_login_org")
        val username = mmkv.getString("loginUserCode")

        // The body goes in as a string, so a JSON body {"a":1} is sent as "data":"{\"a\":1}".
        fildMap["data"] = bodyString
        fildMap["stationCode"] = stationCode
        fildMap["deviceType"] = "YZ-AND"
        fildMap["serialNo"] = serialNo
        fildMap["orgCode"] = orgCode
        fildMap["username"] = username

        // 请求头
        val builder = request.newBuilder()
        addCommonHeader(builder)
        // The method is always set to POST, so a GET also leaves with this JSON body.
        builder.post(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                GsonFactory.getSingletonGson().toJson(fildMap)
            )
        )
        return builder.build()
    }

}
