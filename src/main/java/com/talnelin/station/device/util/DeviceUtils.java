/*
 * Static helpers that classify the running hardware, keep a persistent per-install serial number,
 * route the PDA's captured images into per-day folders, report build details and toggle the OCR
 * service. Classification combines DeviceManager flags with Build.MODEL checks, and isNormalPhone
 * is whatever neither of the other two checks claims. The serial is stored through MmkvManager
 * under one fixed key.
 */
package com.talnelin.station.device.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.talnelin.log.YtoLog;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.mvp.utils.TimeUtils;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.DeviceManager;

import java.io.File;
import java.util.Date;
import java.util.UUID;

/**
 * 设备相关工具类
 */
public class DeviceUtils {

    /**
     * 是否是Pda
     */
    public static boolean isPda() {
        // The upper-cased check makes any model name containing android in any letter case count
        // as a PDA, which includes the emulator model named in the third test.
        if (DeviceManager.getInstance().isDevicePDA() || Build.MODEL.toUpperCase().contains("ANDROID") || Build.MODEL.equals("Android SDK built for x86")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是不是模拟器和phone
     */
    public static boolean isDevicePhone() {
        return DeviceManager.getInstance().isDevicePHONE() || Build.MODEL.equals("sdk_gphone_x86_64");
    }

    /**
     * 是不是普通设备，非pda非手机
     */
    public static boolean isNormalPhone() {
        // A device that passes either test is excluded; isPda and isDevicePhone can both be true
        // for the same device.
        return !isPda() && !isDevicePhone();
    }

    /**
     * @param flag    ocr是否可用
     */
    public static void setOCREnable(Context context, boolean flag) {
        if (flag) {
            DeviceAgent.getInstance().enableOCR(context);
        } else {
            DeviceAgent.getInstance().disableOCR(context);
        }
    }

    public static String getSerialNo() {
        MmkvManager mmkvManager = MmkvManager.getInstance();
        String serialNo = mmkvManager.getString("station_serial_no");
        // Regenerates when the stored value is missing or empty, or contains a run of six zeros or
        // the text null, treating those as unusable serials.
        if (TextUtils.isEmpty(serialNo) || serialNo.contains("000000") || serialNo.contains("null")) {
            String letters = "abcdefghijklmnopqrstuvwxyz";
            // Math.random() is in [0, 1), so the index falls between 0 and 25 and picks one
            // lowercase letter.
            char c = letters.charAt((int) (Math.random() * 26));
            // A 36-character UUID plus the letter gives a 37-character serial, which is stored so
            // later calls return the same value.
            serialNo = UUID.randomUUID().toString() + c;
            mmkvManager.put("station_serial_no", serialNo);//保存序列号
        }
        return serialNo;
    }

    public static void setPdaImagePath(String fileName) {
        setPdaImagePath(fileName, TimeUtils.getDate("yyyy-MM-dd", new Date()));
    }

    public static void setPdaImagePath(String path, String date) {
        YtoLog.d("setPdaImagePath:" + path + ",date:" + date);
        // A null path leaves the current setting untouched, while an empty path turns image saving
        // off.
        if (path == null) {
            return;
        } else if ("".equals(path)) {
            cancelPdaImage();
        } else {
            // With base storage/pics and date string D, the folder becomes storage/pics/D/
            // including the trailing slash.
            String fullPath = path + "/" + date + "/";
            File destDir = new File(fullPath);
            if (!destDir.exists()) {
                // A failed mkdirs is only logged; the path is still handed to DeviceManager below.
                if (!destDir.mkdirs()) {
                    YtoLog.e("can not make dir:" + fullPath);
                }
            }
            try {
                DeviceManager.getInstance().setImgPath(fullPath);
            } catch (Exception e) {
                e.printStackTrace();
                YtoLog.e(e.getMessage());
            }
        }
    }

    private static void cancelPdaImage() {
        try {
            DeviceManager.getInstance().cannelImg();
        } catch (Exception e) {
            e.printStackTrace();
            YtoLog.e(e.getMessage());
        }
    }

    public static boolean isSupportPdaImage() {
        return DeviceManager.getInstance().isSupportImg();
    }


    /**
     * 设备品牌
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * Android系统版本号
     */
    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 设备名
     */
    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getPhoneDetail() {
        return getPhoneBrand() + " " + getDeviceName() + " " + getPhoneModel() + " " + getVersionRelease();
    }

    /**
     * 开启ocr服务
     */
    public static void startOCRService(Context context) {
        DeviceAgent.getInstance().startOCRService(context);
    }

    /**
     * 关闭ocr服务
     */
    public static void stopOCRService(Context context) {
        DeviceAgent.getInstance().stopOCRService(context);
    }
}
