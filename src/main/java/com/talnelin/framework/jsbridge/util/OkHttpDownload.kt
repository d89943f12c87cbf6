package com.talnelin.framework.jsbridge.util

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * 同步下载文件，失败抛出异常且不留下半个文件
 */
object OkHttpDownload {

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    @Throws(IOException::class)
    fun downloadFile(url: String, file: File) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("download $url: ${response.code()}")
            file.parentFile?.mkdirs()
            try {
                file.outputStream().use { body.byteStream().copyTo(it) }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
        }
    }
}
