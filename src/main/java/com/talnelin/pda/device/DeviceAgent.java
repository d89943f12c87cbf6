package com.talnelin.pda.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备型号判断与设备序列号; 扫描设备的 OCR 服务开关 (本机没有这些扫描设备时不做任何事)
 */
public class DeviceAgent {
    private static final DeviceAgent INSTANCE = new DeviceAgent();

    private DeviceAgent() {
    }

    public static DeviceAgent getInstance() {
        return INSTANCE;
    }

    public String getDeviceMode() {
        return Build.MODEL;
    }

    /**
     * 设备序列号; 系统不给序列号时用 ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    public String getMobileSerialNumber(Context context) {
        String serial = Build.SERIAL;
        if (serial == null || serial.isEmpty() || Build.UNKNOWN.equals(serial)) {
            serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return serial == null ? "" : serial.toUpperCase();
    }

    public boolean isDT50X() {
        return "DT50X".equalsIgnoreCase(Build.MODEL);
    }

    public boolean isDT50S() {
        return "DT50S".equalsIgnoreCase(Build.MODEL);
    }

    public boolean isNT20() {
        return "NT20".equalsIgnoreCase(Build.MODEL);
    }

    public boolean isCN004() {
        return "CN0004".equalsIgnoreCase(Build.MODEL);
    }

    public boolean isK3S() {
        return "K3S".equalsIgnoreCase(Build.MODEL);
    }

    public void enableOCR(Context context) {
    }

    public void disableOCR(Context context) {
    }

    public void startOCRService(Context context) {
    }

    public void stopOCRService(Context context) {
    }
}
