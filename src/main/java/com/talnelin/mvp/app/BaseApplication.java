/*
 * Application base class that hands its lifecycle to an AppLifecycles delegate and exposes that
 * delegate's AppComponent. attachBaseContext creates an AppDelegate once and forwards to it, so
 * the delegate exists before onCreate. onCreate records the static instance, creates the app-wide
 * ViewModelStore and then forwards, and onTerminate forwards last.
 */
package com.talnelin.mvp.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

import com.talnelin.mvp.di.component.AppComponent;
import com.talnelin.mvp.utils.AppUtils;
import com.talnelin.mvp.utils.Preconditions;

/**
 * Application 基类，生命周期回调交由 {@link AppDelegate} 处理
 */
public class BaseApplication extends MultiDexApplication implements IApp, ViewModelStoreOwner {
    private AppLifecycles lifecycles;
    public static boolean DEBUG;
    /**
     * Null until onCreate runs, so getInstance returns null when called earlier, for example
     * during attachBaseContext.
     */
    static BaseApplication instance;
    private ViewModelStore viewModelStore;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (lifecycles == null){
            lifecycles = new AppDelegate(base);
        }
        this.lifecycles.attachBaseContext(this,base);
    }
    @NonNull
    @Override
    public AppComponent getAppComponent() {
        //这里需要对注入框架做出判断，如果没注入或者其他问题，发起崩溃
        Preconditions.checkNotNull(lifecycles,"%s cannot be null",AppDelegate.class.getName());
        // Fails unless the delegate also implements IApp; the cast below relies on this check.
        Preconditions.checkState(lifecycles instanceof IApp,"%s must be implements %s",
                AppDelegate.class.getName(),
                IApp.class.getName());
        return ((IApp) lifecycles).getAppComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.syncIsDebug(this);
        instance = this;
        // Created before the delegate's onCreate, so code run from there can already use
        // getViewModelStore.
        viewModelStore = new ViewModelStore();
        if (lifecycles != null) {
            //初始化
            this.lifecycles.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (lifecycles != null) {
            lifecycles.onTerminate(this);
        }
    }

    public static BaseApplication getInstance(){
        return instance;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
