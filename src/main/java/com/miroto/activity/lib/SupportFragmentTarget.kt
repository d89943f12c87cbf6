package com.miroto.activity.lib

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.miroto.activity.lib.result.ActivityOnResult
import com.miroto.activity.lib.result.ActivityResultInfo
import io.reactivex.Observable

/**
 * A Target for an androidx Fragment; results come through a child OnResultSupportFragment.
 */
class SupportFragmentTarget(private val mFragment: Fragment) : Target {

    override fun getContext(): Context = mFragment.requireContext()

    override fun startActivity(intent: Intent) {
        mFragment.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int): Observable<ActivityResultInfo> =
            ActivityOnResult.with(mFragment).startForResult(intent, requestCode)
}
