// Stand-in for com.alibaba.idst.nui.CommonUtils of the Alibaba Cloud NUI speech SDK. The real one copies the
// SDK's model files from the AAR's assets into the workspace; the stand-in needs no model and only makes
// the workspace directory.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
