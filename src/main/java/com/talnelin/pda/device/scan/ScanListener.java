package com.talnelin.pda.device.scan;

/**
 * 扫描结果监听
 */
public interface ScanListener {
    void onScan(byte[] barcode);

    void onOCRScanned(String code, String phone, int score);
}
