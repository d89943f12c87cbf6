/*
 * A WebView that sets up its own default settings, view and chrome clients and a JavaScript bridge
 * object named "__zf" when it is built. Native code calls page functions through execJs, which
 * escapes the arguments and always evaluates on the main thread. When the context has a lifecycle,
 * the view observes it so pause, resume and destroy reach WebViewUtil. It also applies optional
 * extra headers to every loadUrl, consumes the back key by going back in history, and registers JS
 * API handler classes through its lazily built ZWebHelper.
 */
package com.talnelin.framework.jsbridge.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.talnelin.framework.jsbridge.IWebViewLifecycle
import com.talnelin.framework.jsbridge.YtoWebChromeClient
import com.talnelin.framework.jsbridge.YtoWebViewClient
import com.talnelin.framework.jsbridge.core.YtoJsBridge
import com.talnelin.framework.jsbridge.core.bridge.ZJavascriptInterface
import com.talnelin.framework.jsbridge.core.cotainer.IZWebView
import com.talnelin.framework.jsbridge.core.cotainer.ZWebHelper
import com.talnelin.framework.jsbridge.core.handler.IZJsApiHandler
import com.talnelin.framework.jsbridge.settings.WebSettingsUtil
import com.talnelin.framework.jsbridge.util.WebViewUtil

/**
 * @description: WebView
 */
class YtoWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = Resources.getSystem().getIdentifier("webViewStyle", "attr", "android")
) : WebView(context, attrs, defStyleAttr), IWebViewLifecycle, IZWebView {

    /**
     * Set only in initWebView; outside code can read the clients but not swap them through these
     * properties.
     */
    var ytoWebViewClient: YtoWebViewClient? = null
        private set
    var ytoWebChromeClient: YtoWebChromeClient? = null
        private set

    /**
     * Created on first use and then shared by curZWebHelper and both registerJsHandler overloads.
     */
    private val zWebHelper by lazy { ZWebHelper(this) }

    private var titleCallback: ((title: String) -> Unit)? = null

    /**
     * When true, onKeyDown handles the back key by going back in history.
     */
    private var interceptOnKeyDown = true

    /**
     * Null means loadUrl calls the plain overload with no extra headers.
     */
    private var headers: Map<String, String>? = null

    init {
        initWebView(context)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView(context: Context) {
        // 注册activity的生命周期
        registerLifecycle(context)

        WebSettingsUtil.configDefaultSettings(this)
        ytoWebViewClient = YtoWebViewClient(context, this)
        webViewClient = ytoWebViewClient!!

        ytoWebChromeClient = YtoWebChromeClient(context, this)
        webChromeClient = ytoWebChromeClient
        // Page scripts can reach the ZJavascriptInterface object through the global name "__zf".
        addJavascriptInterface(ZJavascriptInterface(this), "__zf")
    }

    private fun registerLifecycle(context: Context) {
        // A FragmentActivity is itself a LifecycleOwner, so both branches add the same observer.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        } else if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        super.clearCache(includeDiskFiles)
        WebSettingsUtil.clearCache(includeDiskFiles)
    }

    override val curZWebHelper: ZWebHelper
        get() = zWebHelper

    override val curContext: Context
        get() = context

    override val curUrl: String?
        get() = url

    /**
     * The source is prefixed with "javascript:", then run directly on the main thread or posted to
     * it from any other thread.
     */
    override fun execJs(sourceJs: String, valueCallback: ValueCallback<String>?) {
        if (YtoJsBridge.ZJS_DEBUG) YtoJsBridge.log("evaluateJavascript:javascript:$sourceJs")
        runOnMainThread { evaluateJavascript("javascript:$sourceJs", valueCallback) }
    }

    override fun execJs(methodName: String, params: String?, valueCallback: ValueCallback<String>?) {
        // A null or blank params gives "name()", with no argument.
        val jsString = if (params.isNullOrBlank()) {
            String.format("%s()", methodName)
        } else {
            // 转义参数，使其在单引号字符串中原样传给 JS
            val escapedParams = params
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
            String.format("%s('%s')", methodName, escapedParams)
        }
        execJs(jsString, valueCallback)
    }

    fun goBacks() {
        if (canGoBack()) {
            goBack()
        }
    }

    fun goForwards() {
        if (canGoForward()) {
            goForward()
        }
    }

    /**
     * An empty URL is silently ignored; headers from setHeaders go with every later load.
     */
    override fun loadUrl(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (headers == null) {
            super.loadUrl(url)
        } else {
            super.loadUrl(url, headers!!)
        }
    }

    /**
     * Returns true only when a history entry was there to go back to, meaning the key press was
     * consumed.
     */
    fun onBackHandle(): Boolean {
        return if (canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    /**
     * Returns false without calling super whenever the back key is not consumed here, so the event
     * goes on to the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (interceptOnKeyDown) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                onBackHandle()
            } else false
        } else {
            false
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun registerJsHandler(fragment: Fragment, vararg jsHandler: Class<out IZJsApiHandler>) {
        jsHandler.forEach { zWebHelper.registeredJsApiHandler(fragment, it) }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun registerJsHandler(activity: FragmentActivity, vararg jsHandler: Class<out IZJsApiHandler>) {
        jsHandler.forEach { zWebHelper.registeredJsApiHandler(activity, it) }
    }

    /**
     * A null argument leaves the current setting unchanged.
     */
    fun setInterceptOnKeyDown(intercept: Boolean?) {
        intercept?.let {
            interceptOnKeyDown = intercept
        }
    }

    fun setHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    fun setWebVideoUtil(activity: Activity) {
        ytoWebChromeClient?.setWebVideoUtil(activity)
    }

    /**
     * Called through the lifecycle observer registered in registerLifecycle.
     */
    override fun onPauseEvent() {
        WebViewUtil.onPause(this)
    }

    override fun onResumeEvent() {
        WebViewUtil.onResume(this)
    }

    override fun onStopEvent() {
    }

    /**
     * Clears the web view when the observed owner is destroyed.
     */
    override fun onDestroyEvent() {
        WebViewUtil.clearWebView(this)
    }

    override fun onCreateEvent() {
    }

    override fun onStartEvent() {
    }

    override fun onAnyEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * Runs inline on the main looper; otherwise queues on this view's handler, so the runnable
     * runs later.
     */
    override fun runOnMainThread(runnable: Runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            post(runnable)
        }
    }

    /**
     * Only one title listener is kept; a new one replaces the old, and null removes it.
     */
    fun setOnReceiveTitle(onReceiveTitle: ((title: String) -> Unit)?) {
        this.titleCallback = onReceiveTitle
    }

    /**
     * Does nothing if no title listener is set.
     */
    fun onReceiveTitle(title: String) {
        this.titleCallback?.invoke(title)
    }

    companion object

}
