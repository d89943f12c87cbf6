/*
 * A vertical layout that stacks a thin NumberProgressBar above a YtoWebView that fills the rest.
 * The bar is handed to the web view's chrome client, and a YtoWebLauncher set later decides
 * whether the bar draws and what color it uses. Downloads started in the page are sent to an
 * external app through an ACTION_VIEW intent.
 */
package com.talnelin.framework.jsbridge.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.talnelin.framework.jsbridge.YtoWebLauncher
import com.talnelin.framework.jsbridge.core.cotainer.ZWebHelper

/**
 * @description: WebView 进度条
 */
class YtoWebProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both are assigned in initViews during construction, so they are ready before any public
     * method runs.
     */
    lateinit var progressBar: NumberProgressBar
    lateinit var webView: YtoWebView
    private var webLauncher: YtoWebLauncher? = null

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL

        // The bar keeps its text hidden at size 0, so it shows only as a 2dp-high line.
        progressBar = NumberProgressBar(context, attrs).apply {
            progressTextVisibility = NumberProgressBar.ProgressTextVisibility.Invisible
            progressTextSize = sp2px(0f)
            reachedBarHeight = dp2px(2.0f)
            unreachedBarHeight = dp2px(2.0f)
        }
        addView(progressBar)

        webView = YtoWebView(context)
        // Only the URL is used; it is opened in another app instead of being downloaded here.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            openUrlInBrowser(context, url, userAgent, contentDisposition, mimetype, contentLength)
        }
        // If the web view has no chrome client, the bar is still added but never linked.
        webView.ytoWebChromeClient?.progressBar = progressBar
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun openUrlInBrowser(
        context: Context,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        // ActivityNotFoundException means no installed app accepts the URL; it is printed and the
        // download request is dropped.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse(url)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no launcher is set, so passing null to setWebLauncher keeps the earlier
     * bar settings; progressBarColor must be a color resource id.
     */
    private fun applyLauncherConfig() {
        webLauncher?.let {
            webView.ytoWebChromeClient?.let { client ->
                client.useProgressBar = it.isUseProgressBar
                progressBar.setIsDrawProgressBar(it.isUseProgressBar)
            }
            progressBar.reachedBarColor = ContextCompat.getColor(context, it.progressBarColor)
        }
    }

    /**
     * Passes through the helper owned by the inner web view.
     */
    fun getCurZWebHelper(): ZWebHelper {
        return webView.curZWebHelper
    }

    /**
     * 设置 WebLauncher
     */
    fun setWebLauncher(webLauncher: YtoWebLauncher?) {
        this.webLauncher = webLauncher
        applyLauncherConfig()
    }

    /**
     * 设置 WebViewClient
     */
    fun setWebViewClient(client: WebViewClient) {
        webView.webViewClient = client
    }

}
