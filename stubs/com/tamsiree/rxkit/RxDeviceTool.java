// Stand-in for RxKit's RxDeviceTool (com.tamsiree.rxkit, JitPack only): build brand and serial number.
package com.tamsiree.rxkit;

import android.os.Build;

public final class RxDeviceTool {
    private RxDeviceTool() {
    }

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return Build.SERIAL;
    }
}
