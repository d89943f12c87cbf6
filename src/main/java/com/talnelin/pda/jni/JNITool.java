/*
 * Declares static methods whose bodies live in a native library. The static initializer loads that
 * library once, when the class is first initialized, before any of these methods can be called.
 */
package com.talnelin.pda.jni;

import android.content.Context;

public class JNITool {


    public static native boolean init(Context context);
    public static native String getXZSecret();
    public static native String getYZSecret();

    static {
        // If the library is missing, loading throws UnsatisfiedLinkError, and every later use of
        // the class fails.
        System.loadLibrary("yto-lib");
    }

    public native static String getKey1(Context context);

    public native static String getKey2(String key1,Context context);

    public native static String getKey3(String key2);

    public native static String getKey4(String key3);

    public native static String getKey5(String key4);

    public native static String getKey6(String value);

    public native static String getKey7(String value);

    public native static String getKey8(String value);

    public native static String getKey9(String value);
}
