package com.talnelin.mvp.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /**
     * 设置状态栏颜色, lightMode 时状态栏图标为深色
     */
    public static void setColor(Activity activity, @ColorInt int color, boolean lightMode) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
