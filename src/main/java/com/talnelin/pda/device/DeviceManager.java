package com.talnelin.pda.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.talnelin.pda.device.image.DeviceImageManager;
import com.talnelin.pda.device.image.ImageFactory;
import com.tencent.mmkv.MMKV;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息：版本、型号、MAC、扫描存图路径
 */
public class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();
    private Application application;
    private String versionName = "";
    private long versionCode;

    public static DeviceManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isSupportImg() && MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getBoolean("saveImgSwitch", false)) {
            enableImage(true);
        }
    }

    public String getVersionName() {
        return versionName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public String getDeviceMode() {
        return DeviceAgent.getInstance().getDeviceMode();
    }

    public static String getDeviceMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) && !"eth0".equalsIgnoreCase(ni.getName()) || mac == null) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public boolean isDevicePDA() {
        return DeviceAgent.getInstance().isScanDevice();
    }

    public boolean isDevicePHONE() {
        if (application == null || isDevicePDA()) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * 打开扫描存图，图片存到 path
     */
    public void setImgPath(String path) {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "");
        mmkv.encode("imgPath", path);
        mmkv.encode("saveImgSwitch", true);
        enableImage(true);
    }

    /**
     * 关闭扫描存图
     */
    public void cannelImg() {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").encode("saveImgSwitch", false);
        enableImage(false);
    }

    public boolean isSupportImg() {
        return application != null && ImageFactory.createScanner(application) != null;
    }

    private void enableImage(boolean enable) {
        if (application == null) {
            return;
        }
        DeviceImageManager.getInstance().init(application);
        DeviceImageManager.getInstance().setEnable(enable);
    }
}
