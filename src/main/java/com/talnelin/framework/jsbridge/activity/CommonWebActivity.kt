/*
 * Hosts a CommonWebFragment configured by a YtoWebLauncher passed as a serializable intent extra,
 * and applies that launcher's orientation and back-key settings. onCreate runs initView, which
 * initialises YtoJsBridge, adds the fragment once under FRAGMENT_TAG and adjusts orientation.
 * Activity results are forwarded to every attached fragment.
 */
package com.talnelin.framework.jsbridge.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

import com.talnelin.framework.jsbridge.R
import com.talnelin.framework.jsbridge.YtoWebLauncher
import com.talnelin.framework.jsbridge.core.YtoJsBridge
import com.talnelin.framework.jsbridge.view.YtoWebView

/**
 * PackageName  : com.talnelin.framework.jsbridge.activity
 */
open class CommonWebActivity : AppCompatActivity(R.layout.activity_common_web) {
    companion object {
        const val FRAGMENT_TAG = "common_fragment_tag"
    }

    private var launcher: YtoWebLauncher? = null
    private var webFragment: CommonWebFragment? = null

    private fun initView() {
        YtoJsBridge.init(true)
        launcher = intent.getSerializableExtra(YtoWebLauncher.name) as YtoWebLauncher?
        launcher?.let {
            // After recreation the FragmentManager already holds the fragment under this tag, so
            // it is reused instead of being added a second time.
            webFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as CommonWebFragment?
            if (webFragment == null) {
                webFragment = CommonWebFragment.newInstance(it)
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(R.id.webContainer, webFragment!!, FRAGMENT_TAG)
                }
            }
            // Orientation is changed only when it differs: landscape is forced, or released back
            // to unspecified.
            if (it.isNeedHorizontalActivity) {
                // 判断当前是否是水平方向
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                // 切换为水平方向
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                // 判断当前是否是水平方向
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                // 恢复默认方向
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    /**
     * Every attached fragment receives each result, whatever requestCode it carries.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With disableSystemBack set, the key does nothing. Otherwise web history is walked back first
     * unless finishOnBackPressed is set, and only then is the activity closed.
     */
    override fun onBackPressed() {
        //1-禁用返回键，直接return;2-继续处理；
        if (launcher?.disableSystemBack == true)
            return
        //1-finish页面；2-网页回退；
        if (ytoWebView?.canGoBack() == true && launcher?.finishOnBackPressed != true) {
            ytoWebView?.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Null until the fragment exists, and always null when the intent carried no launcher.
     */
    val ytoWebView: YtoWebView?
        get() = webFragment?.ytoWebView
}
