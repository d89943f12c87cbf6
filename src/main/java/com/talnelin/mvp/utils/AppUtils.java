package com.talnelin.mvp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.talnelin.mvp.app.BaseApplication;

/**
 * 构建配置: 是否调试包, 渠道 (flavor), 以及 AndroidManifest meta-data 中按 key 配置的服务地址等
 */
public class AppUtils {
    /** 渠道的 meta-data 名 */
    private static final String KEY_FLAVOR = "FLAVOR";
    /** 崩溃上报 key 的 meta-data 名 */
    private static final String KEY_BUGLY = "BUGLY_KEY";

    public static boolean isDebug;

    protected AppUtils() {
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 按 Application 的 debuggable 标志设置是否调试包
     */
    public static void syncIsDebug(Context context) {
        isDebug = isDebug(context);
        BaseApplication.DEBUG = isDebug;
    }

    public static String getFlavor(Context context) {
        return getUrl(context, KEY_FLAVOR);
    }

    public static String getBuglyKey(Context context) {
        return getUrl(context, KEY_BUGLY);
    }

    /**
     * 读取 AndroidManifest 中 application 的 meta-data, 没有时返回 ""
     */
    public static String getUrl(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
