/*
 * Adapts a plain Activity to Target: the activity serves as the context, launches intents itself
 * and hands result requests, with their request codes, to ActivityOnResult, which returns an
 * Observable.
 */
package com.miroto.activity.lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.miroto.activity.lib.result.ActivityOnResult
import com.miroto.activity.lib.result.ActivityResultInfo
import io.reactivex.Observable

class ActivityTarget(private val mActivity: Activity) : Target {

    override fun getContext(): Context = mActivity

    override fun startActivity(intent: Intent) {
        mActivity.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int): Observable<ActivityResultInfo> =
            ActivityOnResult.with(mActivity).startForResult(intent, requestCode)
}
