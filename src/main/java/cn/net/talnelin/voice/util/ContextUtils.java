package cn.net.talnelin.voice.util;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextUtils {
    /** 当前进程的 Application（ActivityThread.currentApplication） */
    @SuppressLint("PrivateApi")
    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
