package com.talnelin.station.sdk.app

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.garnetro.network.monitor.NetworkMonitorManager
import com.kongzue.dialogx.DialogX
import com.talnelin.door.imp.YtoDoorManager
import com.talnelin.framework.toastutils.ToastUtils
import com.talnelin.mvp.app.AppLifecycles
import com.talnelin.pda.device.DeviceManager
import com.talnelin.station.sdk.utils.SoundPoolUtils
import com.tencent.mmkv.MMKV

class AppLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(application: Application, base: Context) {
        // Every store (MmkvManager, UseInfoManager, the door and driver stores) needs this first.
        MMKV.initialize(base)
    }

    override fun onCreate(application: Application) {
        // Activities created before this registration are never added to RxActivityTool.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
        ARouter.init(application)
        DialogX.init(application)
        ToastUtils.init(application)
        SoundPoolUtils.getInstance().initContext(application)
        NetworkMonitorManager.getInstance().init(application)
        DeviceManager.getInstance().init(application)
        YtoDoorManager.init(application)
    }

    override fun onTerminate(application: Application) {}
}
