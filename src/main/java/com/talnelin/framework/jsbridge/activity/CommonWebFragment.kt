package com.talnelin.framework.jsbridge.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talnelin.framework.jsbridge.YtoWebLauncher
import com.talnelin.framework.jsbridge.core.cotainer.IZContainerOp
import com.talnelin.framework.jsbridge.core.handler.ITitleActionHandler
import com.talnelin.framework.jsbridge.core.handler.YtoCommonJsHandler
import com.talnelin.framework.jsbridge.util.dp2px
import com.talnelin.framework.jsbridge.view.YtoWebProgressView
import com.talnelin.framework.jsbridge.view.YtoWebView

/**
 * 按 YtoWebLauncher 搭出标题栏和带进度条的 WebView，注册 JS 处理器后加载 url
 */
class CommonWebFragment : Fragment(), IZContainerOp {

    companion object {
        @JvmStatic
        fun newInstance(launcher: YtoWebLauncher): CommonWebFragment {
            val fragment = CommonWebFragment()
            fragment.arguments = Bundle().apply { putSerializable(YtoWebLauncher.name, launcher) }
            return fragment
        }
    }

    private lateinit var launcher: YtoWebLauncher
    private var titleView: TextView? = null
    private var progressView: YtoWebProgressView? = null

    val ytoWebView: YtoWebView?
        get() = progressView?.webView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        launcher = requireArguments().getSerializable(YtoWebLauncher.name) as YtoWebLauncher
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (launcher.showNativeTitleBar) root.addView(createTitleBar(), LinearLayout.LayoutParams(-1, 48.dp2px().toInt()))

        val webProgressView = YtoWebProgressView(context)
        progressView = webProgressView
        webProgressView.setWebLauncher(launcher)
        root.addView(webProgressView, LinearLayout.LayoutParams(-1, -1))

        val webView = webProgressView.webView
        launcher.webViewClientProxy?.let { webView.ytoWebViewClient?.webViewClientProxy = it.newInstance() }
        launcher.jsActionHandler?.let { webView.curZWebHelper.bridgeActionHandler = it.newInstance() }
        webView.registerJsHandler(this, YtoCommonJsHandler::class.java, *launcher.jsHandlerList.toTypedArray())
        webView.setOnReceiveTitle { if (launcher.title.isEmpty()) updateTitle(it) }
        activity?.let { webView.setWebVideoUtil(it) }
        webView.loadUrl(launcher.url)
        return root
    }

    private fun createTitleBar(): View {
        val context = requireContext()
        val titleHandler: ITitleActionHandler? = launcher.titleActionHandler?.newInstance()
        val bar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, launcher.titleBackgroundColor))
        }
        val left = TextView(context).apply {
            text = launcher.leftText
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, launcher.leftTextSize)
            setTextColor(ContextCompat.getColor(context, launcher.leftTextColor))
            setCompoundDrawablesWithIntrinsicBounds(launcher.leftIcon, 0, 0, 0)
            setPadding(12.dp2px().toInt(), 0, 12.dp2px().toInt(), 0)
            setOnClickListener {
                val webView = ytoWebView ?: return@setOnClickListener
                if (titleHandler != null) titleHandler.onLeftTitleClick(this@CommonWebFragment, requireActivity(), webView)
                else requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        val title = TextView(context).apply {
            text = launcher.title
            gravity = Gravity.CENTER
            setSingleLine()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, launcher.titleTextSize)
            setTextColor(ContextCompat.getColor(context, launcher.titleTextColor))
            setOnClickListener { ytoWebView?.let { titleHandler?.onTitleClick(this@CommonWebFragment, requireActivity(), it) } }
        }
        titleView = title
        val right = TextView(context).apply {
            text = launcher.rightText
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, launcher.rightTextSize)
            setTextColor(ContextCompat.getColor(context, launcher.rightTextColor))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, launcher.rightIcon ?: 0, 0)
            setPadding(12.dp2px().toInt(), 0, 12.dp2px().toInt(), 0)
            setOnClickListener { ytoWebView?.let { titleHandler?.onRightTitleClick(this@CommonWebFragment, requireActivity(), it) } }
        }
        bar.addView(left, LinearLayout.LayoutParams(-2, -1))
        bar.addView(title, LinearLayout.LayoutParams(0, -2, 1f))
        bar.addView(right, LinearLayout.LayoutParams(-2, -1))
        return bar
    }

    override fun closeWindow() {
        activity?.finish()
    }

    override fun updateTitle(title: String) {
        titleView?.text = title
    }
}
