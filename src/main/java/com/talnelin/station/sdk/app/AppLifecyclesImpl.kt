package com.talnelin.station.sdk.app

import android.app.Application
import android.content.Context

import com.talnelin.door.imp.YtoDoorManager
import com.talnelin.mvp.app.AppLifecycles
import com.talnelin.pda.device.DeviceManager

class AppLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(application: Application, base: Context) {}
    override fun onCreate(application: Application) {
        // Activities created before this registration are never added to RxActivityTool.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
        DeviceManager.getInstance().init(application)
        YtoDoorManager.init(application)
    }

    override fun onTerminate(application: Application) {}
}
