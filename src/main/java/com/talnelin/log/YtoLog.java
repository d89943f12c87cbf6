package com.talnelin.log;

import android.util.Log;

/**
 * The app's log: tagged lines to logcat.
 */
public class YtoLog {
    public static void eTag(String tag, String msg) {
        Log.e(tag, msg);
    }
}
