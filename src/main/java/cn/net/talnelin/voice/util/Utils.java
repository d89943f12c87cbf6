package cn.net.talnelin.voice.util;

import android.annotation.SuppressLint;
import android.provider.Settings;

public class Utils {
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(ContextUtils.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
