package com.talnelin.station.device.util

import android.app.Activity

/**
 * The activities that are alive, in the order they were created.
 */
object ActivityStackManager {
    private val stack = mutableListOf<Activity>()

    fun addActivityToStack(activity: Activity) {
        stack.add(activity)
    }

    fun popActivityToStack(activity: Activity) {
        stack.remove(activity)
    }
}
