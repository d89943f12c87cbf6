package com.talnelin.mvp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talnelin.mvp.app.BaseApplication;
import com.talnelin.mvp.app.IApp;
import com.talnelin.mvp.di.component.AppComponent;

/**
 * 取得 Application 和 {@link AppComponent} 的工具
 */
public final class AtomsUtils {
    private AtomsUtils() {
    }

    public static BaseApplication getApp() {
        return BaseApplication.getInstance();
    }

    public static AppComponent getAppComponent() {
        return obtainAppComponentFromContext(getApp());
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Preconditions.checkState(context.getApplicationContext() instanceof IApp,
                "%s must be implements %s", context.getApplicationContext().getClass().getName(), IApp.class.getName());
        return ((IApp) context.getApplicationContext()).getAppComponent();
    }

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
