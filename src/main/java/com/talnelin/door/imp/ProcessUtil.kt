package com.talnelin.door.imp

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Name of the process this code runs in, so that only the main process drives the door.
 */
object ProcessUtil {
    fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { return it.processName }
        return if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null
    }
}
