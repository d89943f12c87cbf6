/*
 * Adapts an AppCompatActivity to Target: the activity serves as the context, launches intents
 * directly and hands result requests to ActivityOnResult, which returns an RxJava Observable.
 */
package com.miroto.activity.lib

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.miroto.activity.lib.result.ActivityOnResult
import com.miroto.activity.lib.result.ActivityResultInfo
import io.reactivex.Observable

class ActivityCompatTarget(private val mActivity: AppCompatActivity) : Target {

    override fun getContext(): Context = mActivity

    override fun startActivity(intent: Intent) {
        mActivity.startActivity(intent)
    }

    /**
     * The requestCode is passed through unchanged, so callers choose it and should keep it
     * distinct from other result requests made through the same activity.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int): Observable<ActivityResultInfo> =
        ActivityOnResult.with(mActivity).startForResult(intent, requestCode)
}
