package com.talnelin.framework.toastutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 全局 Toast: 同一时间只显示一个, 新的替换旧的. 在主线程显示, 可从任意线程调用.
 * 由 {@link #init(Context)} 取得 Application.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void normal(String msg) {
        show(msg);
    }

    public static void info(String msg) {
        show(msg);
    }

    public static void info(@StringRes int resId) {
        show(text(resId));
    }

    public static void error(String msg) {
        show(msg);
    }

    public static void error(@StringRes int resId) {
        show(text(resId));
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void success(@StringRes int resId) {
        show(text(resId));
    }

    public static void cancel() {
        MAIN.post(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
    }

    private static String text(int resId) {
        return appContext == null ? null : appContext.getString(resId);
    }

    private static void show(final String msg) {
        if (appContext == null || msg == null) {
            return;
        }
        Runnable show = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
