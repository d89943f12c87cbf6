/*
 * Keeps ActivityStackManager in step with the app by pushing each activity when it is created and
 * popping it when it is destroyed, and tracks started activities in startedCount.
 */
package com.talnelin.station.device.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppActivityLifecycle : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        ActivityStackManager.addActivityToStack(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Together with the decrement in onActivityStopped, this counts the activities that are
        // currently started.
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.popActivityToStack(activity)
    }
}
