/*
 * Installs, when the application is created, a global RxJava error handler that logs each error's
 * message.
 */
package com.talnelin.litesdk.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talnelin.log.YtoLog;
import com.talnelin.mvp.app.AppLifecycles;

import io.reactivex.plugins.RxJavaPlugins;

public class RxErrorAppLifecyclesImpl implements AppLifecycles {

    private static void logError(Throwable e) throws Exception {
        YtoLog.e("RxJavaPlugin接收的异常:" + e.getMessage());
    }

    @Override
    public void attachBaseContext(@NonNull Application base, @NonNull Context context) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // RxJava sends errors it cannot deliver here; with no handler set it rethrows them and the
        // app crashes. Only the message is logged, not the stack trace.
        RxJavaPlugins.setErrorHandler(e -> logError(e));
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
