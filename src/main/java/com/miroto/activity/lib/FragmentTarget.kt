package com.miroto.activity.lib

import android.app.Fragment
import android.content.Context
import android.content.Intent
import com.miroto.activity.lib.result.ActivityOnResult
import com.miroto.activity.lib.result.ActivityResultInfo
import io.reactivex.Observable

/**
 * A Target for a framework Fragment; results come through a child OnResultFragment.
 */
class FragmentTarget(private val mFragment: Fragment) : Target {

    override fun getContext(): Context = mFragment.activity

    override fun startActivity(intent: Intent) {
        mFragment.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int): Observable<ActivityResultInfo> =
            ActivityOnResult.with(mFragment).startForResult(intent, requestCode)
}
