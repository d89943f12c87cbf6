/*
 * Holds the settings for one web page screen and launches it. The companion object keeps app-wide
 * defaults, and each new instance copies them into its own fields when it is created, so defaults
 * must be changed before the launcher is built. The fluent setters change the instance and return
 * it, so calls can be chained. start() puts the whole object into an Intent extra under the key
 * name and opens CommonWebActivity. Handlers are stored as Class objects rather than instances, so
 * the launcher stays Serializable.
 */
package com.talnelin.framework.jsbridge

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.talnelin.framework.jsbridge.activity.CommonWebActivity
import com.talnelin.framework.jsbridge.core.handler.IBridgeActionHandler
import com.talnelin.framework.jsbridge.core.handler.ITitleActionHandler
import com.talnelin.framework.jsbridge.core.handler.IWebViewClientProxy
import com.talnelin.framework.jsbridge.core.handler.IZJsApiHandler
import com.talnelin.framework.jsbridge.util.dp2px

import java.io.Serializable

/**
 * 用来配置WebView的各种设置 自定义title
 * 一个常用的webview加载启动器
 */

class YtoWebLauncher : Serializable {
    /**
     * Defaults shared by all later launchers. Changing one here affects only instances created
     * afterward, because the instance fields read these values once, at construction.
     */
    companion object {
        // Intent 传参的键名
        const val name = "ytoWebLauncher"

        var defaultTitle = ""
        /**
         * dp2px runs once, when the companion is first initialized. The size fields therefore hold
         * its Float result, not the raw number 20.
         */
        var defaultTitleTextSize = 20.dp2px()
        @ColorRes
        var defaultTitleTextColor = R.color.webview_title_text

        var defaultLeftText = ""
        var defaultLeftTextSize = 18.dp2px()
        @ColorRes
        var defaultLeftTextColor = R.color.webview_title_text

        var defaultRightText = ""
        var defaultRightTextSize = 18.dp2px()
        @ColorRes
        var defaultRightTextColor = R.color.webview_title_text

        @ColorRes
        var defaultProgressBarColor = R.color.webview_colorPrimaryDark
        /**
         * The progress bar is off by default, so progressBarColor has no visible use until
         * useProgressBar(true) is called.
         */
        var defaultUseProgressBar = false

        @ColorRes
        var defaultTitleBackgroundColor = R.color.webview_colorPrimaryDark

        @DrawableRes
        var defaultLeftIcon = R.drawable.webview_ic_title_back
        /**
         * Nullable, unlike defaultLeftIcon, so a launcher has no right icon value unless
         * rightIcon() or this default is set.
         */
        @DrawableRes
        var defaultRightIcon: Int? = null

    }

    /**
     * 加载url
     */
    var url = ""

    /**
     * title栏内容
     */
    var title = defaultTitle
        /**
         * The private setter limits changes to the fluent methods below, which keeps the Intent
         * payload consistent with what callers configured.
         */
        private set
    var titleTextSize: Float = defaultTitleTextSize
        private set

    @ColorRes
    var titleTextColor: Int = defaultTitleTextColor
        private set

    /**
     * 左边内容
     */
    var leftText: String = defaultLeftText
        private set
    var leftTextSize: Float = defaultLeftTextSize
        private set

    @ColorRes
    var leftTextColor: Int = defaultLeftTextColor
        private set

    /**
     * 右边内容
     */
    var rightText: String = defaultRightText
        private set
    var rightTextSize: Float = defaultRightTextSize
        private set

    @ColorRes
    var rightTextColor: Int = defaultRightTextColor
        private set

    /**
     * 设置进度条 颜色
     */
    @ColorRes
    var progressBarColor: Int = defaultProgressBarColor
        private set
    var isUseProgressBar = defaultUseProgressBar
        private set

    @ColorRes
    var titleBackgroundColor: Int = defaultTitleBackgroundColor
        private set

    @DrawableRes
    var leftIcon: Int = defaultLeftIcon
        private set

    @DrawableRes
    var rightIcon: Int? = defaultRightIcon
        private set
    // 标志位是否展示 原生标题
    var showNativeTitleBar = true
        private set

    // 设置点击返回键是否禁止上一页操作
    var disableSystemBack = false
        private set

    var finishOnBackPressed = false
        private set

    var isNeedHorizontalActivity = false
        private set

    /**
     * 自定义JS方法处理Handler
     */
    val jsHandlerList = ArrayList<Class<out IZJsApiHandler>>()

    /**
     * 自定义Bridge动作处理Handler
     */
    var jsActionHandler: Class<out IBridgeActionHandler>? = null
        private set

    /**
     * 自定义标题栏点击handler
     */
    var titleActionHandler: Class<out ITitleActionHandler>? = null
        private set

    /**
     * 代理WebClient处理回调事件
     */
    var webViewClientProxy: Class<out IWebViewClientProxy>? = null
        private set

    var acceptMimeType: String = "*/*"

    /**
     * 显示标题栏
     */
    fun showNativeTitleBar(showTitleBar: Boolean): YtoWebLauncher {
        this.showNativeTitleBar = showTitleBar
        return this
    }

    /**
     * 加载URL
     */
    fun url(url: String): YtoWebLauncher {
        this.url = url
        return this
    }

    /**
     * 设置标题内容
     */
    fun title(@StringRes res: Int): YtoWebLauncher {
        // WebViewConfig must already hold the application, or this call fails. The string is
        // resolved now, so later changes to the resource configuration do not update the stored
        // title.
        val context = WebViewConfig.getInstance().application
        this.title = context.getString(res)
        return this
    }

    fun title(text: String): YtoWebLauncher {
        this.title = text
        return this
    }

    /**
     * 左侧文本 A.leftText(\"返回\") B.leftText(R.string.strLeftText)
     */
    fun leftText(text: String): YtoWebLauncher {
        this.leftText = text
        return this
    }

    fun leftText(@StringRes res: Int): YtoWebLauncher {
        // Same rule as title(res): the string is resolved immediately through the application held
        // by WebViewConfig.
        val context = WebViewConfig.getInstance().application
        this.leftText = context.getString(res)
        return this
    }

    /**
     * 右侧文本
     */
    fun rightText(text: String): YtoWebLauncher {
        this.rightText = text
        return this
    }

    fun rightText(@StringRes res: Int): YtoWebLauncher {
        val context = WebViewConfig.getInstance().application
        this.rightText = context.getString(res)
        return this
    }

    /**
     * 设置进度条颜色 R.color.pink
     */
    fun progressBarColor(@ColorRes progressBarColor: Int): YtoWebLauncher {
        this.progressBarColor = progressBarColor
        return this
    }

    /**
     * 使用进度条
     */
    fun useProgressBar(isUseProgressBar: Boolean): YtoWebLauncher {
        this.isUseProgressBar = isUseProgressBar
        return this
    }

    /**
     * 使用标题栏背景颜色
     */
    fun titleBackgroundColor(@ColorRes titleBackgroundColor: Int): YtoWebLauncher {
        this.titleBackgroundColor = titleBackgroundColor
        return this
    }

    /**
     * 设置标题文字颜色 R.color.pink
     */
    fun titleTextColor(@ColorRes titleTextColor: Int): YtoWebLauncher {
        this.titleTextColor = titleTextColor
        return this
    }

    /**
     * 设置标题文字大小(dp)
     */
    fun titleTextSize(textSize: Int): YtoWebLauncher {
        // The argument is in dp and goes through dp2px before it is stored. For example,
        // titleTextSize(16) stores the Float result of 16.dp2px(), not 16.
        this.titleTextSize = textSize.dp2px()
        return this
    }


    /**
     * 设置点击返回键是否禁止系统回退
     */
    fun disableSystemBack(isDisable: Boolean): YtoWebLauncher {
        // Stores only the flag; the back-key behavior itself is applied by the activity that reads
        // this launcher.
        disableSystemBack = isDisable
        return this
    }

    fun finishOnBackPressed(isFinish: Boolean): YtoWebLauncher {
        finishOnBackPressed = isFinish
        return this
    }

    /**
     * 是否需要横屏
     */
    fun isNeedHorizontal(isNeedHorizontalActivity: Boolean): YtoWebLauncher {
        this.isNeedHorizontalActivity = isNeedHorizontalActivity
        return this
    }

    /**
     * 添加JS交互处理Handler
     */
    fun addJsHandler(vararg jsHandler: Class<out IZJsApiHandler>): YtoWebLauncher {
        // Handlers are appended in the order given. Calling addJsHandler twice accumulates entries
        // and does not replace the earlier ones.
        for (handler in jsHandler) {
            jsHandlerList.add(handler)
        }
        return this
    }

    /**
     * 设置左右图标
     */
    fun leftIcon(@DrawableRes res: Int): YtoWebLauncher {
        this.leftIcon = res
        return this
    }

    fun leftTextColor(@ColorRes leftTextColor: Int): YtoWebLauncher {
        this.leftTextColor = leftTextColor
        return this
    }

    fun leftTextSize(textSize: Int): YtoWebLauncher {
        // Converted with dp2px exactly like titleTextSize.
        this.leftTextSize = textSize.dp2px()
        return this
    }

    fun rightIcon(@DrawableRes res: Int): YtoWebLauncher {
        this.rightIcon = res
        return this
    }

    fun rightTextColor(@ColorRes rightTextColor: Int): YtoWebLauncher {
        this.rightTextColor = rightTextColor
        return this
    }

    fun rightTextSize(textSize: Int): YtoWebLauncher {
        this.rightTextSize = textSize.dp2px()
        return this
    }

    /**
     * 自定义JS方法处理事件
     */
    fun setJsActionHandler(actionHandler: Class<out IBridgeActionHandler>): YtoWebLauncher {
        this.jsActionHandler = actionHandler
        return this
    }

    fun setTitleActionHandler(actionHandler: Class<out ITitleActionHandler>): YtoWebLauncher {
        this.titleActionHandler = actionHandler
        return this
    }

    fun setWebViewClientProxy(webViewClientProxy: Class<out IWebViewClientProxy>): YtoWebLauncher {
        this.webViewClientProxy = webViewClientProxy
        return this
    }

    fun start(context: Context) {
        val intent = Intent(context, CommonWebActivity::class.java)
        // An Activity context can start the screen inside its own task.
        if (context is Activity) {
        } else {
            // A non-Activity context, such as Application or Service, needs
            // FLAG_ACTIVITY_NEW_TASK, because Android rejects startActivity from outside an
            // activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The launcher travels as a Serializable extra, so the activity gets a serialized copy.
        // Changes made to this object after start() do not reach the screen that is already open.
        intent.putExtra(name, this)
        context.startActivity(intent)
    }

    fun start(context: Context, func: (YtoWebLauncher) -> Unit): YtoWebLauncher {
        // func runs before start, so any settings it changes are included in the Intent. The same
        // instance is returned for further use.
        func(this)
        start(context)
        return this
    }

    fun acceptMimeType(mimeType: String): YtoWebLauncher {
        this.acceptMimeType = mimeType
        return this
    }

}
