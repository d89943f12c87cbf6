/*
 * Adapts any Context to Target; only an Activity context can deliver results, so result requests
 * on other contexts produce an empty Observable.
 */
package com.miroto.activity.lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.miroto.activity.lib.result.ActivityOnResult
import com.miroto.activity.lib.result.ActivityResultInfo
import io.reactivex.Observable

class ContextTarget(private val mContext: Context) : Target {

    override fun getContext(): Context = mContext

    /**
     * Observable.empty completes at once without emitting, so subscribers on a non-Activity
     * context receive no result.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int): Observable<ActivityResultInfo> =
            if (mContext is Activity) ActivityOnResult.with(mContext).startForResult(intent, requestCode)
            else Observable.empty()


    /**
     * No flags are added here; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the intent
     * from the caller.
     */
    override fun startActivity(intent: Intent) {
        mContext.startActivity(intent)
    }
}
