/*
 * Builds a DefaultRequest for each kind of host by wrapping it in the matching Target adapter;
 * Kotlin picks the overload from the argument's static type at compile time.
 */
package com.miroto.activity.lib

import android.app.Activity
import android.app.Fragment
import android.content.Context
import androidx.appcompat.app.AppCompatActivity

object ActivityUtil {

    /**
     * An AppCompatActivity is also an Activity, but this overload wins only when the static type
     * is AppCompatActivity.
     */
    fun with(activity: AppCompatActivity) = DefaultRequest(ActivityCompatTarget(activity))

    fun with(activity: Activity) = DefaultRequest(ActivityTarget(activity))

    fun with(context: Context) = DefaultRequest(ContextTarget(context))

    fun with(fragment: Fragment) = DefaultRequest(FragmentTarget(fragment))

    fun with(fragment: androidx.fragment.app.Fragment) = DefaultRequest(SupportFragmentTarget(fragment))
}
