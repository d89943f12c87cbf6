/*
 * Keeps RxActivityTool's activity list in step with the activity lifecycle: each activity is added
 * when it is created and removed when it is destroyed.
 */
package com.talnelin.station.sdk.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.tamsiree.rxkit.RxActivityTool

class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.toString() + " - onActivityCreated"
        // Paired with removeActivity in onActivityDestroyed, so an activity stays tracked from
        // creation until destruction.
        RxActivityTool.addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activity.toString() + " - onActivityStarted"
    }

    override fun onActivityResumed(activity: Activity) {
        activity.toString() + " - onActivityResumed"
    }

    override fun onActivityPaused(activity: Activity) {
        " " + activity.toString() + "- onActivityPaused"
    }

    override fun onActivityStopped(activity: Activity) {
        " " + activity.toString() + "- onActivityStopped"
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        " " + activity.toString() + "- onActivitySaveInstanceState"
    }

    override fun onActivityDestroyed(activity: Activity) {
        " " + activity.toString() + "- onActivityDestroyed"
        // Undoes the addActivity from onActivityCreated, so a destroyed activity is dropped from
        // RxActivityTool's list.
        RxActivityTool.removeActivity(activity)
    }
}
