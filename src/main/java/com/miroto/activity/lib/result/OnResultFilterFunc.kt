/*
 * RxJava filter predicate that passes only results whose resultCode equals Activity.RESULT_OK and
 * drops cancellations and any other code.
 */
package com.miroto.activity.lib.result

import android.app.Activity

import io.reactivex.functions.Predicate

class OnResultFilterFunc : Predicate<ActivityResultInfo> {
    override fun test(activityResultInfo: ActivityResultInfo): Boolean {
        return activityResultInfo.resultCode == Activity.RESULT_OK
    }
}
