/*
 * Forwards error strings or throwables to MobclickAgent.reportError with the application instance,
 * so callers need no Context.
 */
package com.talnelin.station.sdk.utils;

import com.umeng.analytics.MobclickAgent;
import com.talnelin.mvp.app.BaseApplication;

/**
 * 友盟错误上报
 */

public class UMCrashUtil {
    public static void reportError(String error) {
        // 在出现异常时调用该函数(error为String类型)进行捕获
        MobclickAgent.reportError(BaseApplication.getInstance(), error);
    }

    public static void reportError(Throwable error) {
        MobclickAgent.reportError(BaseApplication.getInstance(), error);
    }


}
