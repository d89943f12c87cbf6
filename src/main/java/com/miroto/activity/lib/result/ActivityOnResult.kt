/*
 * Turns startActivityForResult into an RxJava Observable by attaching a helper fragment with no UI
 * to the caller and launching through it. Each with overload picks a constructor by host type. An
 * AppCompatActivity or androidx Fragment gets an OnResultSupportFragment, and a platform Activity
 * or Fragment gets an OnResultFragment. Each constructor sets only one of the two fields. The
 * helper is looked up by TAG first and added only if missing, so repeated calls on one host share
 * a single helper and its pending results.
 */
package com.miroto.activity.lib.result

import android.annotation.TargetApi
import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.Observable

/**
 *onActivityForResult利用rxjava简单写法
 */
class ActivityOnResult {
    /**
     * Set only by the platform Activity and platform Fragment constructors.
     */
    private var activityFragment: OnResultFragment? = null
    /**
     * Set only by the AppCompatActivity and androidx Fragment constructors; startForResult reaches
     * it only when activityFragment is null.
     */
    private var supportFragment: OnResultSupportFragment? = null

    private constructor(activity: AppCompatActivity) {
        supportFragment = obtainSupportActivityFragment(activity)
    }

    private constructor(fragment: androidx.fragment.app.Fragment) {
        supportFragment = obtainSupportChildFragment(fragment)
    }

    private constructor(activity: Activity) {
        activityFragment = obtainActivityFragment(activity)
    }

    private constructor(fragment: Fragment) {
        activityFragment = obtainChildFragment(fragment)
    }

    /**
     * Returns the helper added earlier under TAG, or null if there is none; the cast throws if a
     * fragment of another type holds the same tag.
     */
    private fun findActivityFragment(activity: Activity): OnResultFragment? {
        return activity.fragmentManager.findFragmentByTag(TAG) as OnResultFragment?
    }

    /**
     * Looks in the child manager, so the helper is nested under the given fragment rather than its
     * activity.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun findChildFragment(fragment: Fragment): OnResultFragment? {
        return fragment.childFragmentManager.findFragmentByTag(TAG) as OnResultFragment?
    }

    private fun findSupportActivityFragment(activity: AppCompatActivity): OnResultSupportFragment? {
        return activity.supportFragmentManager.findFragmentByTag(TAG) as OnResultSupportFragment?
    }

    private fun findSupportChildFragment(fragment: androidx.fragment.app.Fragment): OnResultSupportFragment? {
        return fragment.childFragmentManager.findFragmentByTag(TAG) as OnResultSupportFragment?
    }

    /**
     * Find-or-create. commitAllowingStateLoss lets the add go through even after the host has
     * saved its state. executePendingTransactions applies it at once, so the helper is attached
     * before startActivityForResult is called on it, and the next lookup by TAG finds it instead
     * of adding a second one.
     */
    private fun obtainActivityFragment(activity: Activity): OnResultFragment? {
        var activityFragment: OnResultFragment? = findActivityFragment(activity)
        if (activityFragment == null) {
            activityFragment = OnResultFragment()
            val fragmentManager = activity.fragmentManager
            fragmentManager.beginTransaction().add(activityFragment, TAG).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        return activityFragment
    }

    /**
     * Same find-or-create steps as obtainActivityFragment, on the platform child fragment manager.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun obtainChildFragment(fragment: Fragment): OnResultFragment? {
        var childFragment: OnResultFragment? = findChildFragment(fragment)
        if (childFragment == null) {
            childFragment = OnResultFragment()
            val fragmentManager = fragment.childFragmentManager
            fragmentManager.beginTransaction().add(childFragment, TAG).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        return childFragment
    }

    /**
     * Same find-or-create steps, on the activity's support fragment manager.
     */
    private fun obtainSupportActivityFragment(activity: AppCompatActivity): OnResultSupportFragment? {
        var supportFragment: OnResultSupportFragment? = findSupportActivityFragment(activity)
        if (supportFragment == null) {
            supportFragment = OnResultSupportFragment()
            val supportFragmentManager = activity.supportFragmentManager
            supportFragmentManager.beginTransaction().add(supportFragment, TAG).commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }
        return supportFragment
    }

    /**
     * Same find-or-create steps, on the androidx fragment's child manager.
     */
    private fun obtainSupportChildFragment(fragment: androidx.fragment.app.Fragment): OnResultSupportFragment? {
        var supportFragment: OnResultSupportFragment? = findSupportChildFragment(fragment)
        if (supportFragment == null) {
            supportFragment = OnResultSupportFragment()
            val supportFragmentManager = fragment.childFragmentManager
            supportFragmentManager.beginTransaction().add(supportFragment, TAG).commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }
        return supportFragment
    }

    /**
     * Launches clazz with no extras.
     */
    fun startForResult(clazz: Class<*>, requestCode: Int): Observable<ActivityResultInfo> {
        return startForResult(clazz, null, requestCode)
    }

    /**
     * Builds an explicit Intent for clazz from the helper's host context. If the helper has no
     * context, for example while detached, nothing launches and the returned Observable completes
     * without emitting.
     */
    fun startForResult(clazz: Class<*>, bundle: Bundle?, requestCode: Int): Observable<ActivityResultInfo> {
        val context: Context? = when {
            activityFragment != null -> activityFragment!!.activity
            supportFragment != null -> supportFragment!!.context
            else -> null
        }
        if (context != null) {
            val intent = Intent(context, clazz)
            // A null bundle leaves the Intent without extras; otherwise its entries are added to
            // the Intent.
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            return startForResult(intent, requestCode)
        }
        return Observable.empty()
    }

    /**
     * Delegates to whichever helper this instance holds, and returns an empty Observable if it
     * holds neither. The activity is launched only when the returned Observable is subscribed.
     */
    fun startForResult(intent: Intent, requestCode: Int): Observable<ActivityResultInfo> {
        activityFragment?.let {
            return it.startForResult(intent, requestCode)
        }
        activityFragment?.let {
            return it.startForResult(intent, requestCode)
        }
        supportFragment?.let {
            return it.startForResult(intent, requestCode)
        }
        return Observable.empty()
    }

    companion object {
        private const val TAG = "ActivityOnResult"

        fun with(activity: Activity): ActivityOnResult {
            return ActivityOnResult(activity)
        }

        /**
         * Kotlin picks this overload over with(Activity) for an AppCompatActivity because it is
         * more specific, so such hosts get the support helper.
         */
        fun with(activity: AppCompatActivity): ActivityOnResult {
            return ActivityOnResult(activity)
        }

        fun with(fragment: androidx.fragment.app.Fragment): ActivityOnResult {
            return ActivityOnResult(fragment)
        }

        fun with(fragment: Fragment): ActivityOnResult {
            return ActivityOnResult(fragment)
        }
    }
}
