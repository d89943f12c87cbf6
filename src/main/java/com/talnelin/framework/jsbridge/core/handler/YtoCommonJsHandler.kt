/*
 * Answers JS bridge API calls by name: it reads and writes strings in the default MMKV store,
 * returns a stored app token, and forwards close, title and navigation requests to containerOp or
 * bridgeActionHandler. It returns false only for unknown names or an absent token.
 */
package com.talnelin.framework.jsbridge.core.handler

import android.net.Uri
import com.tencent.mmkv.MMKV
import com.talnelin.framework.jsbridge.core.bridge.ZJsCallBacker
import org.json.JSONException
import org.json.JSONObject

class YtoCommonJsHandler : ZBaseJsApiHandler() {
    @Throws(JSONException::class)
    override fun handleApi(apiName: String, params: String, jsCallBacker: ZJsCallBacker): Boolean {
        when (apiName) {
            "getAppToken" -> {
                val kv = MMKV.defaultMMKV()
                val json = kv?.getString("jsbridge_app_token", "") ?: ""
                // An absent or empty token returns false and sends no callback; a stored value
                // that is not JSON throws on the next line.
                if (json.isEmpty()) {
                    return false
                }
                val jsonObject = JSONObject(json);
                jsCallBacker.success(jsonObject);
                return true
            }
            "getLocalStorageKV" -> {
                val obj = JSONObject(params)
                val key = obj.optString("key")
                // An empty key sends no callback but still returns true; for {"key":"a"} with "x"
                // stored, the reply is {"key":"a","value":"x"}.
                if (key.isNotEmpty()) {
                    val jo = JSONObject()
                    jo.put("key", key)
                    val kv = MMKV.defaultMMKV()
                    jo.put("value", kv?.getString(key, "") ?: "")
                    jsCallBacker.success(jo)
                }
                return true
            }
            "putLocalStorageKV" -> {
                val obj = JSONObject(params)
                val key = obj.optString("key")
                val value = obj.optString("value")
                val kv = MMKV.defaultMMKV()
                // No callback is sent, and missing key or value fields are stored as empty
                // strings.
                kv?.putString(key, value)
                return true
            }
            "closeWindow" -> {
                // Without containerOp, this branch and setTitle do nothing yet return true.
                containerOp?.closeWindow()
                return true
            }
            "setTitle" -> {
                containerOp?.updateTitle(JSONObject(params).optString("title"))
                return true
            }
            "jumpAppUrl" -> {
                // The parm field carries a JSON object as a string, so it is parsed again; a
                // missing parm becomes an empty string and throws.
                val obj = JSONObject(JSONObject(params).optString("parm"))
                val name = obj.optString("name")
                val pageType = obj.optString("pageType")
                val type = obj.optString("type")
                val url = obj.optString("url")
                val jumpParams = obj.optString("jumpParams")
                val context = getContext()
                if (context != null) {
                    // Mini program targets take appId, userName and path from jumpParams, which
                    // must itself be JSON; other types go to openScreen.
                    if (type == "miniProgram") {
                        val miniProgramObj = JSONObject(jumpParams)
                        val appId = miniProgramObj.optString("appId")
                        val userName = miniProgramObj.optString("userName")
                        val path = miniProgramObj.optString("path")
                        val handler = bridgeActionHandler
                        handler?.openWxMiniProgram(context, appId, userName, path)
                    } else {
                        val handler = bridgeActionHandler
                        handler?.openScreen(context, name, pageType, type, url, jumpParams)
                    }
                }
                return true
            }
            "sendAction" -> {
                val obj = JSONObject(JSONObject(params).optString("parm"))
                val action = obj.optString("action")
                val uri = Uri.parse(action)
                if ("yto-action" == uri.scheme) {
                    if ("open_screen" == uri.authority) {
                        val activity = uri.getQueryParameter("activity")
                        if (activity != null) {
                            val context = getContext()
                            if (context != null) {
                                val handler = bridgeActionHandler
                                handler?.openScreen(context, activity)
                            }
                        }
                    }
                }
                return true
            }
        }
        return false
    }
}
