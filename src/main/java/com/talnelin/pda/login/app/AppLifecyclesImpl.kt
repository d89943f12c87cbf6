package com.talnelin.pda.login.app

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat

import com.tencent.bugly.crashreport.CrashReport
import com.talnelin.framework.update.YtoUpdate
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.mvp.app.AppLifecycles
import com.talnelin.mvp.utils.AppUtils
import com.talnelin.pda.login.R

class AppLifecyclesImpl : AppLifecycles {
    override fun attachBaseContext(application: Application, base: Context) {
        // Every dialog color here comes from the same R.color.red resource, resolved against the
        // application context.
        val ytoUpdate = YtoUpdate.getInstance().setDebug(false)

        ytoUpdate.dialogTitleTextColor(ContextCompat.getColor(application, R.color.red))
                .dialogButtonAgreeTextColor(ContextCompat.getColor(application, R.color.red))
                .dialogButtonIgnoreTextColor(ContextCompat.getColor(application, R.color.red))
                .dialogButtonDescriptionTextColor(ContextCompat.getColor(application, R.color.red))
                .dialogProgressBarColor(ContextCompat.getColor(application, R.color.red))
    }

    /**
     * The third argument follows AppUtils.isDebug, so the crash-report environment tracks the
     * build instead of a fixed value.
     */
    override fun onCreate(application: Application) {
        //参数3 true: 开发环境 false: 上线环境
        CrashReport.initCrashReport(application, AppUtils.getBuglyKey(application), AppUtils.isDebug(application))
        YtoLightManager.getInstance().init(application)
        MqttServiceManager.instance.initContext(application)
    }

    override fun onTerminate(application: Application) {
    }
}
