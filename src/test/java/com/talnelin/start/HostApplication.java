package com.talnelin.start;

import android.content.Context;

import com.talnelin.mvp.app.BaseApplication;
import com.talnelin.mvp.retrofit.RetrofitManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The manifest's application as this host runs it. On a device every start is a new process; here the
 * tests of one JVM share static state, so what the application sets once per process (the upload
 * client, the HTTP interceptors) is forgotten before the next application is created.
 */
public class HostApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        try {
            Field instance = Class.forName("com.talnelin.upload.YTOUploadImpl").getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field interceptors = RetrofitManager.class.getDeclaredField("interceptors");
            interceptors.setAccessible(true);
            ((List<?>) interceptors.get(RetrofitManager.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.attachBaseContext(base);
    }
}
