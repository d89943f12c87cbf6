/*
 * Drives the YtoUpdate library for this app. It fills an UpdateParams with a fixed system code,
 * the device number, and the logged-in station and user read from UseInfoManager, then asks the
 * library to check, download or install. checkUpdate leaves the outcome to the caller's listener.
 * checkUpdateByCustomInstall and autoUpdate send the downloaded APK to installApk. installApk
 * sends a silent-install broadcast on devices whose number starts with one of two prefixes, and
 * uses the standard installer otherwise or when sending throws. The dialog background is set once,
 * when the shared instance is first created.
 */
package com.talnelin.station.data.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.tamsiree.rxkit.RxAppTool
import com.tamsiree.rxkit.RxDeviceTool
import com.talnelin.framework.update.R
import com.talnelin.framework.update.YtoUpdate
import com.talnelin.framework.update.bean.UpdateBean
import com.talnelin.framework.update.bean.UpdateParams
import com.talnelin.framework.update.listener.OnCheckUpdateListener
import com.talnelin.framework.update.listener.OnDownloadListenerAdapter
import com.talnelin.framework.update.utils.ApkUtil
import com.talnelin.framework.update.utils.Constant
import com.talnelin.log.YtoLog
import com.talnelin.station.sdk.utils.StationAppUtils
import java.io.File

/**
 * App更新帮助类
 *
 */
class UpdateManager private constructor() {

    private object UpdateManagerHolder {
        val instance = UpdateManager()
    }

    init {
        // This runs only once, because the constructor is private and is called only by the
        // holder.
        YtoUpdate.instance.dialogBackgroundRes(R.drawable.update_yy_bg)
    }

    fun checkUpdate(activity: Activity, listener: OnCheckUpdateListener) {
        val updateParams = UpdateParams()
        updateParams.systemCode = "YZCOLLECT2023"

        // 设备编码
        updateParams.deviceID = StationAppUtils.getDeviceNo()
        // 网点编码
        updateParams.orgCode = UseInfoManager.instance.getLoginStationCode()
        // 网点名称
        updateParams.orgName = UseInfoManager.instance.getLoginStationName()
        // 用户编码
        updateParams.accountID = UseInfoManager.instance.userCode
        // Both orgCode and stationCode come from getLoginStationCode. Before a station is saved,
        // the library receives null in both fields.
        updateParams.stationCode = UseInfoManager.instance.getLoginStationCode()
        YtoUpdate.instance.setDebug(StationAppUtils.isUat(activity)).
        checkUpdate(activity, updateParams, false, listener)
    }

    fun checkUpdateByCustomInstall(activity: Activity, autoStart: Boolean = false) {
        val updateParams = UpdateParams()
        updateParams.systemCode = "YZCOLLECT2023"
        // 设备编码
        updateParams.deviceID = StationAppUtils.getDeviceNo()
        // 网点编码
        updateParams.orgCode = UseInfoManager.instance.getLoginStationCode()
        // 网点名称
        updateParams.orgName = UseInfoManager.instance.getLoginStationName()
        // 用户编码
        updateParams.accountID = UseInfoManager.instance.userCode
        updateParams.stationCode = UseInfoManager.instance.getLoginStationCode()
        // The library passes the downloaded file path to the callback, and installApk always uses
        // autoStart true. The autoStart argument only goes to the library call.
        YtoUpdate.instance.setDebug(StationAppUtils.isUat(activity)).checkUpdateAndInstallCustom(activity, updateParams, autoStart, {
            installApk(activity, it, true)
        })
    }

    fun autoUpdate(context: Activity, updateBean: UpdateBean) {
        val versionCode = RxAppTool.getAppVersionCode(context)
        var forceUpdate = false
        // version must be a number, because toInt throws on anything else. Only a strictly greater
        // number downloads: 41 against an installed 40 goes ahead, while 40 against 40 logs and
        // stops.
        if (!TextUtils.isEmpty(updateBean.version) && updateBean.version.toInt() > versionCode) {
            YtoUpdate.instance
                .downloadAndInstall(context, updateBean,true,forceUpdate,
                    object : OnDownloadListenerAdapter() {
                        override fun downloading(max: Int, progress: Int) {
                            if (max != -1 && progress > 0) {
                                // A max of -1 is skipped, so it is never used as a divisor. For
                                // example, progress 25 of max 200 gives 12.
                                val percent = (progress.toDouble() / max * 100.0).toInt()
                                "$percent%"
                            }
                        }

                        override fun done(apk: File) {
                            super.done(apk)
                            "下载完成，apkPath:" + apk + ",thread:" + Thread.currentThread().name

                            YtoLog.e("已经收到静默后台更新消息,并安装成功")
                            // A silent background update always asks for the app to start again
                            // after install.
                            installApk(context, apk.absolutePath, true)
                        }
                    })

        } else {
            YtoLog.e("已经收到静默后台更新消息,但该版本，版本号低于当前版本，不能更新")
        }

    }

    /**
     * 静默安装，尽可能的兼容不同设备品牌的不同版本的安装
     */
    private fun installApk(context: Context, apkPath: String, autoStart: Boolean) {
        "buildBrand:" + RxDeviceTool.getBuildBrand() + "," + RxDeviceTool.getSerialNumber()
        val deviceNo = StationAppUtils.getDeviceNo()
        // Only device numbers with these two prefixes get the broadcast. Every other device goes
        // straight to ApkUtil.
        if (deviceNo.startsWith("IST468X225K") || deviceNo.startsWith("WCHXP080")) {
            try {
                val intent = Intent("com.weici.device")
                intent.putExtra("call", "silence_install") // 静默安装
                intent.putExtra("path", apkPath)
                intent.putExtra("auto_start", autoStart)
                // sendBroadcast does not wait for a receiver. The catch covers only exceptions
                // raised while sending, not an install that later fails.
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                // Constant.AUTHORITIES must be set before this runs, because the !! throws if it
                // is null.
                ApkUtil.installApk(context, Constant.AUTHORITIES!!, File(apkPath))
            }
        } else {
            ApkUtil.installApk(context, Constant.AUTHORITIES!!, File(apkPath))
        }
    }




    companion object {
        /**
         * This is the same action string that installApk puts on its broadcast intent.
         */
        const val ACTION = "com.weici.device"
        @JvmStatic
        val instance = UpdateManagerHolder.instance
    }
}
