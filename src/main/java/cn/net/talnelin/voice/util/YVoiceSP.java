package cn.net.talnelin.voice.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 语音模块的 SharedPreferences（token、appkey）
 */
public class YVoiceSP {
    private static final String SP_NAME = "yto_voice_sp";

    private static class YVoiceSPHolder {
        private final static YVoiceSP instance = new YVoiceSP();
    }

    public static YVoiceSP getInstance() {
        return YVoiceSPHolder.instance;
    }

    private SharedPreferences sp() {
        return ContextUtils.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
