// Stands in for the CIM client SDK's (not served) settings store (SharedPreferences).
package com.farsunset.cim.sdk.android;

import android.content.Context;

public class CIMCacheManager {
    private static final String FILE = "CIM_CONFIG_INFO";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
    }
}
