package com.talnelin.pda.device;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tencent.mmkv.MMKV;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息: 应用版本、设备型号与 MAC, 以及扫描图片的保存开关 (多进程 MMKV 的 saveImgSwitch / imgPath)
 */
public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    private Application application;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    private PackageInfo packageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public long getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.getLongVersionCode();
    }

    public String getDeviceMode() {
        return Build.MODEL;
    }

    public boolean isDevicePDA() {
        return false;
    }

    public boolean isDevicePHONE() {
        return false;
    }

    /**
     * 第一个有硬件地址的网卡的 MAC, 没有时返回 ""
     */
    public static String getDeviceMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
            // 没有网卡信息
        }
        return "";
    }

    public boolean isSupportImg() {
        return false;
    }

    public void setImgPath(String path) {
        MMKV kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "");
        kv.encode("imgPath", path);
        kv.encode("saveImgSwitch", true);
    }

    public void cannelImg() {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").encode("saveImgSwitch", false);
    }
}
