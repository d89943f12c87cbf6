package cn.net.talnelin.voice.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.net.talnelin.voice.util.ContextUtils;

/**
 * 语音服务地址，主机取自 AndroidManifest 的 meta-data：
 * VOICE_SERVER_RELEASE（正式环境）、VOICE_SERVER_DEV（开发环境）、VOICE_STT_SERVER（自研识别）
 */
public class Url {
    public static String token(boolean release) {
        return host(release) + "/voice/token";
    }

    public static String uploadfile(boolean release) {
        return host(release) + "/voice/uploadFile";
    }

    public static String uploadtext(boolean release) {
        return host(release) + "/voice/uploadText";
    }

    public static String stt() {
        return metaData("VOICE_STT_SERVER");
    }

    private static String host(boolean release) {
        return metaData(release ? "VOICE_SERVER_RELEASE" : "VOICE_SERVER_DEV");
    }

    private static String metaData(String key) {
        Context context = ContextUtils.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString(key, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
