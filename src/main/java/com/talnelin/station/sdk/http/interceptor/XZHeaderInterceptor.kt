/*
 * Adds device, version, token, time and signature headers to each request and resends its body
 * text as a UTF-8 JSON POST. The body is first read into a string and logged, then values from
 * MmkvManager and the current time build the headers. The signature is an MD5-then-Base64 digest
 * over several header values, the seconds part of the request time, the token and a fixed secret,
 * so the header values and the signed text must come from the same variables.
 */
package com.talnelin.station.sdk.http.interceptor

import com.talnelin.log.YtoLog
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.mvp.utils.EncryptionDecryptionUtils
import com.talnelin.mvp.utils.TimeUtils
import com.talnelin.station.sdk.http.StationBaseInterceptor
import com.talnelin.station.sdk.utils.StationAppUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * 为请求添加设备信息与签名请求头，并以 json 重新提交原请求体
 */
class XZHeaderInterceptor : StationBaseInterceptor() {
    override fun opRequest(chain: Interceptor.Chain): Request {
        val request = chain.request()
        return yzRequest(chain,request)
    }

    /**
     * 添加请求头并重新设置请求体
     * @param request Request
     * @return Request
     */
    private fun yzRequest(chain: Interceptor.Chain, request: Request): Request {
        // 读取 RequestBody 内容
        val originalBody = chain.request().body()
        var bodyString = ""

        // With no body, or when reading it fails, an empty string is sent as the body.
        if (originalBody != null) {
            // 将 RequestBody 转换为字符串
            val buffer = Buffer()
            try {
                originalBody.writeTo(buffer)
                bodyString =
                    buffer.readString(originalBody.contentType()?.charset(Charset.defaultCharset()) ?: StandardCharsets.UTF_8)

                // 打印请求体
                YtoLog.d(bodyString)
            } catch (e: Exception) {
                YtoLog.e(e.message)
            }
        }

        val mmkv = MmkvManager.getInstance()
        var appVersionNo: String
        val timestamp = TimeUtils.getCreateTimeSSS()
        val deviceNo = mmkv.getString("pdaDeviceNo", "")
        var pdaVersionName: String
        // Pre builds send the version with ".pre" appended, so "3.2.1" becomes "3.2.1.pre"; both
        // headers and signature use this value.
        if (StationAppUtils.isPre(AtomsUtils.getApp())) {
            pdaVersionName = mmkv.getString("pdaVersionName", "")
            appVersionNo = "$pdaVersionName.pre"
        } else {
            appVersionNo = mmkv.getString("pdaVersionName", "")
        }
        val deviceModel = mmkv.getString("pdaDeviceType", "")
        val token = mmkv.getString("token", "")
        // 取请求时间按 ":" 分割后最后一段的前两位
        val secondTime =
            timestamp.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[timestamp.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .size - 1]
                .substring(0, 2)
        // 签名：请求头的值与秘钥依次拼接后做 MD5 再 Base64
        val md5AndBase64 = EncryptionDecryptionUtils.encryptionByMD5AndBase64(
            "YZ-AND" + deviceNo + appVersionNo + deviceModel + secondTime + token + "SIGN_SECRET_PLACEHOLDER")
        // 用 builder
        val builder = request.newBuilder()
        // Unlike the other interceptors, these use plain addHeader, which rejects non-ASCII
        // values.
        builder.addHeader("deviceType", "YZ-AND")
            .addHeader("token", token)
            .addHeader("deviceNo", deviceNo)
            .addHeader("appVersionNo", appVersionNo)
            .addHeader("deviceModel", deviceModel)
            .addHeader("appRequestTime", timestamp)
            .addHeader("signature", md5AndBase64)
         // The request always becomes a POST, and the body text is re-encoded as UTF-8 JSON
         // whatever its original type.
         builder.post(
                RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),bodyString
                )
            )
        return builder.build()
    }


}
