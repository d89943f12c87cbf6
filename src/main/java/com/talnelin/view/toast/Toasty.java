package com.talnelin.view.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 分类提示 (错误、信息、成功、普通); 同一时间只保留最后一个
 */
public final class Toasty {
    @SuppressLint("StaticFieldLeak")
    private static Toast last;

    private Toasty() {
    }

    private static Toast make(Context context, CharSequence msg, int duration) {
        cancel();
        last = Toast.makeText(context, msg, duration);
        return last;
    }

    public static Toast error(Context context, String msg, int duration, boolean withIcon) {
        return make(context, msg, duration);
    }

    public static Toast error(Context context, @StringRes int msg, int duration, boolean withIcon) {
        return make(context, context.getString(msg), duration);
    }

    public static Toast info(Context context, String msg, int duration, boolean withIcon) {
        return make(context, msg, duration);
    }

    public static Toast info(Context context, @StringRes int msg, int duration, boolean withIcon) {
        return make(context, context.getString(msg), duration);
    }

    public static Toast info(Context context, String msg) {
        return make(context, msg, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, String msg, int duration, boolean withIcon) {
        return make(context, msg, duration);
    }

    public static Toast success(Context context, @StringRes int msg, int duration, boolean withIcon) {
        return make(context, context.getString(msg), duration);
    }

    public static Toast normal(Context context, String msg) {
        return make(context, msg, Toast.LENGTH_SHORT);
    }

    public static void cancel() {
        if (last != null) {
            last.cancel();
            last = null;
        }
    }
}
