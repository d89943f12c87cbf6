package com.talnelin.mvp.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * ================================================
 * 用于管理 {@link Application} 的生命周期
 * </p>
 * ================================================
 */
public interface AppLifecycles {

    /**
     * {@link Application} 的 attachBaseContext 时调用
     */
    void attachBaseContext(@NonNull Application base,@NonNull Context context);

    /**
     * {@link Application#onCreate()} 时调用
     *
     * @param application
     */
    void onCreate(@NonNull Application application);

    /**
     * {@link Application#onTerminate()} 时调用
     *
     * @param application
     */
    void onTerminate(@NonNull Application application);

}
