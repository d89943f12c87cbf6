package com.talnelin.pda.h5.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public final class WebStatusBarUtil {

    private WebStatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
