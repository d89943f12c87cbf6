/*
 * Starts the app's own launcher activity once the device finishes booting, and calls
 * WCSystemUtil.resetBottomBar when the device shuts down, so a hidden navigation bar is restored.
 */
package com.talnelin.pda.login.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tamsiree.rxkit.RxAppTool
import com.talnelin.door.imp.weici.WCSystemUtil

/**
 * 开机广播接收器
 */
class AutoStartBroadReceiver : BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == (intent.action)) {
            //开机后自启动一体机入口应用
            val appPackageName = context.packageName
            // The package name comes from the receiving context, so whichever app holds this
            // receiver is the one relaunched.
            RxAppTool.launchApp(context, appPackageName)
        } else if (Intent.ACTION_SHUTDOWN == (intent.action)) {
            //关机只恢复一体机导航条（如果导航条被隐藏的话）
            WCSystemUtil.resetBottomBar(context)
        }
    }
}
