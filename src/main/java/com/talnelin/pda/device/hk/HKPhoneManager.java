/*
 * Static helpers that drive the external PDA service only through explicit broadcasts, each built
 * from the HKConstants package, a receiver class and keyed extras. startService is the entry
 * point: it wakes the launch receiver, then registers this app's package name and switches OCR
 * off, in that order; stopService sends only the stop action. Image saving uses one action whose
 * switch extra is true, with path and quality, in setImagePath and false in cancelImage.
 */
package com.talnelin.pda.device.hk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.talnelin.log.YtoLog;

public class HKPhoneManager {
    /**
     * 向服务注册 APP
     */
    private static void sendUserAppId(Context applicationContext) {
        YtoLog.d("hkpda.setPackageName");
        // Called only from startService, after the launch broadcast, so the service is asked to
        // start before it is told the caller's package.
        Intent intent = new Intent(HKConstants.ACTION_USER_APPLICATIONID_SET);
        intent.setComponent(new ComponentName(HKConstants.PDA5004_SERVICE_PACKAGENAME, HKConstants.PDA_SERVICE_CONTROLLED_CLASS));
        intent.putExtra("userappid", applicationContext.getPackageName());
        applicationContext.sendBroadcast(intent);
    }

    /**
     * 关闭存图功能
     */
    public static void cancelImage(Context applicationContext) {
        YtoLog.d("hkpda.cancelImage");
        Intent intent = new Intent();
        intent.setAction(HKConstants.ACTION_YTO_SERVICE_SAVEIMAGE);
        intent.setComponent(new ComponentName(HKConstants.PDA5004_SERVICE_PACKAGENAME, HKConstants.PDA_SERVICE_CONTROLLED_CLASS));
        intent.putExtra("switch", false);
        applicationContext.getApplicationContext().sendBroadcast(intent);
    }
    /**
     * 开启OCR 功能
     */
    public static void enableOCR(Context context,boolean enable) {
        YtoLog.d("hkpda.enableOCR");
        Intent intent = new Intent(HKConstants.ACTION_PDA_SERVICE_OCR_ENABLE);
        intent.setComponent(new ComponentName(HKConstants.PDA5004_SERVICE_PACKAGENAME, HKConstants.PDA_SERVICE_CONTROLLED_CLASS));
        intent.putExtra("ocrenable", enable);
        context.sendBroadcast(intent);
    }


    /**
     * 设置图片路径
     * @param imgPath
     */
    public static void setImagePath(Context applicationContext,final String imgPath) {
        YtoLog.d("hkpda.setImagePath");
        Intent intent = new Intent();
        intent.setAction(HKConstants.ACTION_YTO_SERVICE_SAVEIMAGE);
        intent.setComponent(new ComponentName(HKConstants.PDA5004_SERVICE_PACKAGENAME, HKConstants.PDA_SERVICE_CONTROLLED_CLASS));

        intent.putExtra("switch", true);
        intent.putExtra("path",imgPath);
        // Quality is fixed at 90 for every path set; callers cannot choose it.
        int quality = 90;
        intent.putExtra("quality",quality);
        applicationContext.getApplicationContext().sendBroadcast(intent);
    }


    public static void startService(Context applicationContext) {
        YtoLog.d("hkpda.startService");
        Intent startIntent = new Intent(HKConstants.ACTION_PDA_SERVICE_START);
        // Lets the broadcast reach the service package even while it is in the stopped state,
        // which plain broadcasts skip.
        startIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        startIntent.setComponent(new ComponentName(HKConstants.PDA5004_SERVICE_PACKAGENAME, HKConstants.PDA_SERVICE_LAUNCH_CLASS));
        applicationContext.sendBroadcast(startIntent);
        sendUserAppId(applicationContext);
        // OCR is switched off on every start, so a caller that wants it must call
        // enableOCR(context, true) afterwards.
        enableOCR(applicationContext,false);
    }

    public static void stopService(Context applicationContext) {
        YtoLog.d("hkpda.stopService");
        Intent stopIntent = new Intent(HKConstants.ACTION_PDA_SERVICE_STOP);
        stopIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        stopIntent.setComponent(new ComponentName(HKConstants.PDA5004_SERVICE_PACKAGENAME, HKConstants.PDA_SERVICE_LAUNCH_CLASS));
        applicationContext.sendBroadcast(stopIntent);
    }

}
