package com.talnelin.log;

import android.util.Log;

/**
 * App log: writes to logcat under the given tag.
 */
public class YtoLog {
    private static final String TAG = "YtoLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void eTag(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
