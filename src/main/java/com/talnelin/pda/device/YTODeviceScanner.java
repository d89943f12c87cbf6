package com.talnelin.pda.device;

import android.content.Context;
import android.view.KeyEvent;

import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

import java.nio.charset.StandardCharsets;

/**
 * 页面使用的扫描入口：按设备选扫描头，扫描结果以字符串回调
 */
public class YTODeviceScanner implements ScanListener {
    /** 手持机侧面扫描键 */
    private static final int[] SCAN_KEYS = {520, 521, 522, KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_R1};

    public interface OnScanResultListener {
        void onScanResult(String barcode);
    }

    private final ScannerAdapter scanner;
    private OnScanResultListener onScanResultListener;

    public YTODeviceScanner(Context context) {
        scanner = DeviceAgent.getInstance().createScanner(context);
        scanner.addListener(this);
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        this.onScanResultListener = listener;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (int key : SCAN_KEYS) {
            if (key == keyCode) {
                if (event.getRepeatCount() == 0) {
                    scanner.startScan();
                }
                return true;
            }
        }
        return false;
    }

    public void onPause() {
        scanner.setEnable(false);
    }

    public void onResume() {
        scanner.setEnable(true);
    }

    @Override
    public void onScan(byte[] barcode) {
        if (barcode != null && onScanResultListener != null) {
            onScanResultListener.onScanResult(new String(barcode, StandardCharsets.UTF_8).trim());
        }
    }

    @Override
    public void onOCRScanned(String code, String phone, int score) {
        if (code != null && onScanResultListener != null) {
            onScanResultListener.onScanResult(code.trim());
        }
    }
}
