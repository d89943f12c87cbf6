/*
 * Declares title click callbacks that receive the fragment, activity and web view; all three
 * default to no-ops, so implementers override only those they need.
 */
package com.talnelin.framework.jsbridge.core.handler

import android.app.Activity
import androidx.fragment.app.Fragment
import com.talnelin.framework.jsbridge.view.YtoWebView

interface ITitleActionHandler {

    fun onLeftTitleClick(fragment: Fragment, activity: Activity, ytoWebView: YtoWebView) {
    }

    fun onRightTitleClick(fragment: Fragment, activity: Activity, ytoWebView: YtoWebView) {
    }

    fun onTitleClick(fragment: Fragment, activity: Activity, ytoWebView: YtoWebView) {
    }
}
