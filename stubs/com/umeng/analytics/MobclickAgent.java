// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common), whose obfuscated classes fail bytecode
// verification on this host; the app never initialises it (no UMConfigure.init), so events and page
// statistics go nowhere. This one keeps the calls the app makes and records nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
