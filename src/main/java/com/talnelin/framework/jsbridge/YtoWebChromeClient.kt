package com.talnelin.framework.jsbridge

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.talnelin.framework.jsbridge.view.NumberProgressBar
import com.talnelin.framework.jsbridge.view.YtoWebView

/**
 * 进度条、网页标题与全屏视频
 */
open class YtoWebChromeClient(private val context: Context, private val ytoWebView: YtoWebView) : WebChromeClient() {

    var progressBar: NumberProgressBar? = null

    var useProgressBar = false

    private var videoActivity: Activity? = null

    private var customView: View? = null

    private var customViewCallback: CustomViewCallback? = null

    fun setWebVideoUtil(activity: Activity) {
        videoActivity = activity
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar?.let {
            it.visibility = if (useProgressBar && newProgress < 100) View.VISIBLE else View.GONE
            it.progress = newProgress
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (!title.isNullOrEmpty()) ytoWebView.onReceiveTitle(title)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        val decor = videoActivity?.window?.decorView as? ViewGroup
        if (view == null || decor == null || customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        (videoActivity?.window?.decorView as? ViewGroup)?.removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
