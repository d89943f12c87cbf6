package com.talnelin.pda.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.talnelin.pda.device.scan.ScannerAdapter;
import com.talnelin.pda.device.scan.broadcast.N5sScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.RGScanBroadcast;
import com.talnelin.pda.device.scan.broadcast.ScannerBroadcast;
import com.talnelin.pda.device.scan.broadcast.ShangMiBroadCast;
import com.talnelin.pda.device.scan.broadcast.UrovoOcrScanBroadcast;

/**
 * 按厂商、型号区分手持设备
 */
public class DeviceAgent {
    private static final DeviceAgent instance = new DeviceAgent();

    public static DeviceAgent getInstance() {
        return instance;
    }

    public String getDeviceMode() {
        return Build.MODEL;
    }

    private static String model() {
        return Build.MODEL == null ? "" : Build.MODEL.toUpperCase();
    }

    private static String maker() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
    }

    public boolean isUrovo() {
        return maker().contains("UROVO") || maker().contains("UBX");
    }

    public boolean isSunmi() {
        return maker().contains("SUNMI");
    }

    public boolean isN5S() {
        return maker().contains("ZLTD") && model().contains("N5S");
    }

    public boolean isZltd() {
        return maker().contains("ZLTD");
    }

    public boolean isTechain() {
        return maker().contains("TECHAIN");
    }

    public boolean isDT50X() {
        return model().startsWith("DT50") && !isDT50S();
    }

    public boolean isDT50S() {
        return model().startsWith("DT50S");
    }

    public boolean isNT20() {
        return model().contains("NT20");
    }

    public boolean isCN004() {
        return model().contains("CN004") || model().contains("CN0004");
    }

    public boolean isK3S() {
        return model().contains("K3S");
    }

    /**
     * 是否为带扫描头的手持设备
     */
    public boolean isScanDevice() {
        return isUrovo() || isSunmi() || isZltd() || isTechain()
                || isDT50X() || isDT50S() || isNT20() || isCN004() || isK3S();
    }

    /**
     * 按设备创建扫描适配器，无法识别的设备用通用扫描广播
     */
    public ScannerAdapter createScanner(Context context) {
        if (isN5S()) {
            return new N5sScanBroadcast(Build.VERSION.SDK_INT);
        } else if (isUrovo()) {
            return new UrovoOcrScanBroadcast(context);
        } else if (isSunmi()) {
            return new ShangMiBroadCast(context);
        } else if (isTechain()) {
            return new RGScanBroadcast(context);
        }
        return new ScannerBroadcast(context);
    }

    @SuppressLint("HardwareIds")
    public String getMobileSerialNumber(Context context) {
        String serial = null;
        try {
            serial = Build.getSerial();
        } catch (Exception e) {
        }
        if (serial == null || serial.isEmpty() || Build.UNKNOWN.equals(serial)) {
            serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return serial;
    }

    public void enableOCR(Context context) {
        if (isUrovo()) {
            UrovoOcrScanBroadcast.enableOCR(context, true);
        }
    }

    public void disableOCR(Context context) {
        if (isUrovo()) {
            UrovoOcrScanBroadcast.enableOCR(context, false);
        }
    }

    public void startOCRService(Context context) {
        if (isUrovo()) {
            UrovoOcrScanBroadcast.startOCRService(context);
        }
    }

    public void stopOCRService(Context context) {
        if (isUrovo()) {
            UrovoOcrScanBroadcast.stopOCRService(context);
        }
    }
}
