package com.talnelin.pda.device.utils;

import android.os.Looper;

/**
 * 主线程 Handler, the same one the MQTT part uses.
 */
public class MainLooper extends com.talnelin.mqtt.util.MainLooper {
    private MainLooper(Looper looper) {
        super(looper);
    }
}
