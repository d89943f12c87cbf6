/*
 * Serves the bridge's SDK scripts from a versioned local cache and routes page navigation for a
 * YtoWebView. A script request whose URL holds a known SDK file name followed by '?' is answered
 * from cacheDir/ytoJsBridge/<version>/<name> if the file's hash matches the hash stored in MMKV
 * under that request URL. Otherwise the script is downloaded from a URL that carries the version
 * as a path segment, then hashed and stored, and the bundled asset is served if the download
 * throws. Navigation goes first to webViewClientProxy, then to external-app intents, and otherwise
 * is loaded back into the same view.
 */
package com.talnelin.framework.jsbridge

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.tencent.mmkv.MMKV
import com.talnelin.framework.jsbridge.core.cotainer.ZWebHelper
import com.talnelin.framework.jsbridge.core.handler.IWebViewClientProxy
import com.talnelin.framework.jsbridge.util.OkHttpDownload
import com.talnelin.framework.jsbridge.util.hash
import com.talnelin.framework.jsbridge.view.YtoWebView

import java.io.File
import java.io.FileInputStream

/**
 * PackageName  : com.talnelin.framework.jsbridge
 */
open class YtoWebViewClient(private val context: Context, private val ytoWebView: YtoWebView) : WebViewClient() {

    /**
     * These prefixes are matched against the raw URL. SCHEME_DCEP has its colon stripped before it
     * is compared with Uri.scheme, which carries no colon.
     */
    companion object {
        const val SCHEME_KWAI = "kwai:"
        const val SCHEME_DCEP = "dcep:"
        const val SCHEME_SMS = "sms:"
    }

    /**
     * A URL is intercepted only when it contains one of these names directly followed by '?'. The
     * text after that '?' is taken as the version.
     */
    private val sdkScriptNames = arrayListOf("yto-test-sdk.js", "yto-pre-sdk.js", "yto-sdk.js", "yto-global-sdk.js", "yto-global-test-sdk.js")
    private val handleName = "ytoJsBridge"
    var webViewClientProxy: IWebViewClientProxy? = null

    /**
     * Together with onPageFinished, this injects the core JS both on history updates and on
     * completed page loads.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        ytoWebView.curZWebHelper.injectCoreJs()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        ytoWebView.curZWebHelper.injectCoreJs()
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView, requestUrl: String): WebResourceResponse? {
        //拦截sdk脚本，加载指定版本的js
        sdkScriptNames.find { requestUrl.contains("$it?") }?.let { name ->
            StringBuilder().append("intercept ").append(requestUrl)
            val index = requestUrl.lastIndexOf(name)
            if (index > 0) {
                val version = requestUrl.substring(index + name.length + 1)
                StringBuilder().append("remote version : ").append(version)
                //本地缓存路径
                val localCacheFile = cacheFileFor(version, name) ?: return super.shouldInterceptRequest(view, requestUrl)
                StringBuilder().append("local cache file exist : ").append(localCacheFile.exists())
                if (localCacheFile.exists()) {
                    // The stored hash is keyed by the full request URL, version included. When
                    // there is no entry, the file hash is compared against the empty default.
                    return if (localCacheFile.hash() == MMKV.defaultMMKV()?.getString(requestUrl, ""))
                        WebResourceResponse("application/javascript", "UTF-8", FileInputStream(localCacheFile))
                    else {
                        // A file whose hash does not match is removed before downloadAndCache
                        // writes a fresh copy to the same path.
                        localCacheFile.delete()
                        downloadAndCache(version, requestUrl, localCacheFile)
                    }
                }
                return downloadAndCache(version, requestUrl, localCacheFile)
            }
        }
        return super.shouldInterceptRequest(view, requestUrl)
    }

    /**
     * Always returns a response: the downloaded file on success, or the bundled SDK asset if any
     * exception is thrown while downloading or hashing.
     */
    private fun downloadAndCache(version: String, requestUrl: String, localCacheFile: File): WebResourceResponse {
        //下载js
        val downloadUrl = buildVersionedUrl(version, requestUrl)
        StringBuilder().append("start download $downloadUrl")
        return try {
            OkHttpDownload.downloadFile(downloadUrl, localCacheFile)
            StringBuilder().append("download ${localCacheFile.name} success")
            //hash存mmkv
            MMKV.defaultMMKV()?.putString(requestUrl, localCacheFile.hash())
            WebResourceResponse("application/javascript", "UTF-8", FileInputStream(localCacheFile))
        } catch (e: Exception) {
            //下载失败加载assets目录下的文件
            StringBuilder().append("download ${localCacheFile.name} fail")
            WebResourceResponse("application/javascript", "UTF-8", context.assets.open(ZWebHelper.SDK_ASSET))
        }
    }

    private fun buildVersionedUrl(version: String, requestUrl: String): String {
        val cleanUrl = requestUrl.substring(0, requestUrl.lastIndexOf("?")) // 移除查询参数
        val lastSlashIndex = cleanUrl.lastIndexOf("/")
        val baseUrl = cleanUrl.substring(0, lastSlashIndex)
        val fileName = cleanUrl.substring(lastSlashIndex)
        return "$baseUrl/$version$fileName"
    }

    /**
     * Version '1.2.3' with yto-sdk.js maps to <cacheDir>/ytoJsBridge/1.2.3/yto-sdk.js. A version
     * such as '../../x' canonicalises outside the base directory, so null is returned.
     */
    private fun cacheFileFor(version: String, name: String): File? {
        val baseDir = File(context.cacheDir.absolutePath + "/" + handleName)
        val file = File(baseDir, "$version/$name")
        val basePath = baseDir.canonicalPath + File.separator
        return if (file.canonicalPath.startsWith(basePath)) file else null
    }

    /**
     * Every path returns true, so the WebView never navigates on its own; ordinary URLs are
     * reloaded through loadUrl on the same view.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        //先交给业务处理
        if (webViewClientProxy?.shouldOverrideUrlLoading(view, url) == true)
            return true
        //支持拨打电话、短信、邮件等外部链接
        if (launchExternalScheme(url)) return true
        // dcep links are handed to any app that handles ACTION_VIEW. If none is installed, the
        // error is printed and the link still counts as handled.
        return if (uri.scheme == SCHEME_DCEP.removeSuffix(":")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            true
        } else {
            view.loadUrl(url)
            true
        }
    }

    /**
     * Newer API levels reuse the string overload's logic.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    /**
     * Follows the same caching flow as the deprecated overload, but falls back to super with the
     * request object.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val requestUrl = request.url.toString()
        //拦截sdk脚本，加载指定版本的js
        sdkScriptNames.find { requestUrl.contains("$it?") }?.let { name ->
            StringBuilder().append("intercept ").append(requestUrl)
            val index = requestUrl.lastIndexOf(name)
            if (index > 0) {
                val version = requestUrl.substring(index + name.length + 1)
                StringBuilder().append("remote version : ").append(version)
                //本地缓存路径
                val localCacheFile = cacheFileFor(version, name) ?: return super.shouldInterceptRequest(view, request)
                StringBuilder().append("local cache file exist : ").append(localCacheFile.exists())
                if (localCacheFile.exists()) {
                    return if (localCacheFile.hash() == MMKV.defaultMMKV()?.getString(requestUrl, ""))
                        WebResourceResponse("application/javascript", "UTF-8", FileInputStream(localCacheFile))
                    else {
                        localCacheFile.delete()
                        downloadAndCache(version, requestUrl, localCacheFile)
                    }
                }
                return downloadAndCache(version, requestUrl, localCacheFile)
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Returns true for a matching prefix even when no activity can open the URL, so such URLs
     * never load in the WebView.
     */
    private fun launchExternalScheme(url: String): Boolean {
        if (url.startsWith("tel:") || url.startsWith(SCHEME_SMS) || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=") || url.startsWith(SCHEME_KWAI)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }
}
