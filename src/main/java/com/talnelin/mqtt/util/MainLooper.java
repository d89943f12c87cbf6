package com.talnelin.mqtt.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler：在主线程时直接执行，否则投递到主线程
 */
public class MainLooper extends Handler {
    private static final MainLooper instance = new MainLooper(Looper.getMainLooper());

    protected MainLooper(Looper looper) {
        super(looper);
    }

    public static MainLooper getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == getLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
