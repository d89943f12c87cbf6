package com.talnelin.pda.device.scan;

import java.util.HashSet;

/**
 * 扫描头适配基类，各设备按需覆盖
 */
public abstract class ScannerAdapter {
    protected HashSet<ScanListener> listeners = new HashSet<ScanListener>();

    public void init() {
    }

    public void addListener(ScanListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(ScanListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void setEnable(boolean enable) {
    }

    public void startScan() {
    }

    public void stopScan() {
    }

    public void setContinueScanning(boolean isContinueScanning) {
    }

    public void toggleContinueScanning() {
    }

    public boolean isContinueScanning() {
        return false;
    }

    public void setContinueScanExit(boolean exit) {
    }

    public void setContinueScanInterval(long interval) {
    }

    public void setLaserOnTime(int milliseconds) {
    }

    public int getDecoderType() {
        return 0;
    }

    public String getScanEngineInfo() {
        return "";
    }

    public void setDataTransferType(int transferType) {
    }

    public void setScannerExtra(String extra) {
    }
}
