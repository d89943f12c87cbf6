package com.talnelin.framework.jsbridge

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.talnelin.framework.jsbridge.activity.CommonWebActivity
import com.talnelin.framework.jsbridge.core.bridge.ZJavascriptInterface
import com.talnelin.framework.jsbridge.core.handler.IBridgeActionHandler
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The ICP page opened through YtoWebLauncher: each call the page's SDK makes reaches `__zf` and is answered. */
@RunWith(RobolectricTestRunner::class)
class CommonWebPageTest {

    class Opener : IBridgeActionHandler {
        override fun openScreen(context: Context, page: String) {
            opened += page
        }

        override fun openScreen(context: Context, name: String, pageType: String, type: String, url: String, params: String) {
            opened += "$name|$url"
        }
    }

    private fun openPage(): CommonWebActivity {
        val app = RuntimeEnvironment.getApplication()
        YtoWebLauncher().url("http://127.0.0.1:18080/icp").title("ICP备案").leftText("返回")
            .setJsActionHandler(Opener::class.java).start(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
    }

    /** Calls __zf.invoke as zf.invoke does and returns the answer the page's zf._callback receives. */
    private fun call(activity: CommonWebActivity, api: String, params: String): JSONObject? {
        val webView = activity.ytoWebView!!
        val bridge = shadowOf(webView).getJavascriptInterface("__zf") as ZJavascriptInterface
        val before = shadowOf(webView).lastEvaluatedJavascript
        bridge.invoke(api, params, "cb1")
        ShadowLooper.idleMainLooper()
        val js = shadowOf(webView).lastEvaluatedJavascript
        val prefix = "javascript:zf._callback('"
        if (js == before || !js.startsWith(prefix)) return null
        return JSONObject(js.removePrefix(prefix).removeSuffix("')").replace("\\'", "'").replace("\\\\", "\\"))
    }

    @Test
    fun pageCallsReachTheBridgeAndAnswersGoBack() {
        opened.clear()
        val activity = openPage()
        val webView = activity.ytoWebView!!
        assertEquals("http://127.0.0.1:18080/icp", shadowOf(webView).lastLoadedUrl)
        val title = activity.findViewById<android.view.View>(android.R.id.content)!!.findText("ICP备案")
        assertTrue(title != null)

        // the page finishing injects the SDK
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://127.0.0.1:18080/icp")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("window.__zf.invoke"))

        assertEquals(-1, call(activity, "getAppToken", "{}")!!.getInt("code"))
        MMKV.defaultMMKV()!!.putString("jsbridge_app_token", "{\"token\":\"t1\"}")
        assertEquals("t1", call(activity, "getAppToken", "{}")!!.getJSONObject("data").getString("token"))

        call(activity, "putLocalStorageKV", "{\"key\":\"k\",\"value\":\"it's v\"}")
        val kv = call(activity, "getLocalStorageKV", "{\"key\":\"k\"}")!!.getJSONObject("data")
        assertEquals("it's v", kv.getString("value"))

        call(activity, "setTitle", "{\"title\":\"新标题\"}")
        assertTrue(title!!.text == "新标题")

        call(activity, "jumpAppUrl", "{\"parm\":\"{\\\"name\\\":\\\"about\\\",\\\"url\\\":\\\"/about\\\"}\"}")
        call(activity, "sendAction", "{\"parm\":{\"action\":\"yto-action://open_screen?activity=Setting\"}}")
        assertEquals(listOf("about|/about", "Setting"), opened)

        assertEquals(-1, call(activity, "noSuchApi", "{}")!!.getInt("code"))
        call(activity, "closeWindow", "{}")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sdkScriptFallsBackToTheBundledOneWhenItsDownloadFails() {
        val webView = openPage().ytoWebView!!
        @Suppress("DEPRECATION")
        val response = shadowOf(webView).webViewClient.shouldInterceptRequest(webView, "http://127.0.0.1:1/js/yto-sdk.js?1.0.0")
        val bundled = RuntimeEnvironment.getApplication().assets.open("jsapi/zfjs-sdk.js").readBytes()
        assertArrayEquals(bundled, response!!.data.readBytes())
    }

    /** A dcep: link goes to an external app and the page stays. */
    @Test
    fun aDcepLinkOpensAnExternalAppInsteadOfThePage() {
        val webView = openPage().ytoWebView!!
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "dcep://pay?id=1"))
        assertEquals("dcep://pay?id=1", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertEquals("http://127.0.0.1:18080/icp", shadowOf(webView).lastLoadedUrl)
    }

    private fun android.view.View.findText(text: String): TextView? {
        if (this is TextView && this.text == text) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    companion object {
        val opened = ArrayList<String>()
    }
}
