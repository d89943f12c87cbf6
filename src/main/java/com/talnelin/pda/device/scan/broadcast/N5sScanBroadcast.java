/*
 * Wraps a ScannerManager decoder in the ScannerAdapter interface. The constructor connects the
 * decoder service and registers a status listener that forwards each decoded byte array to the
 * inherited listeners. A scan is started by setting the scan mode and connecting the decoder
 * service, and stopped by disconnecting it. The mode comes from a stored single mode and a
 * continuous-scanning flag. Continuous scanning is switched by looking up the manager's
 * continuousScan or stopScan method reflectively.
 */
package com.talnelin.pda.device.scan.broadcast;

import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;
import com.talnelin.pda.device.utils.DeviceReflectUtil;
import com.zltd.industry.ScannerManager;

import java.lang.reflect.Method;

public class N5sScanBroadcast extends ScannerAdapter {
    private boolean continuousScanning;
    private ScannerManager scannerManager;
    private int scanMode;

    /**
     * When sdk is above 23 the data transfer type is set to 2 before any scan. Exceptions from the
     * decoder calls are printed and swallowed, so a failed connect leaves scanMode at 0 and no
     * result listener attached.
     */
    public N5sScanBroadcast(int sdk){
        continuousScanning = false;
        scannerManager = ScannerManager.getInstance();
        try {
            scannerManager.connectDecoderSRV();
            scannerManager.addScannerStatusListener(new ScannerManager.IScannerStatusListener() {
                // Called with each decoded result; the bytes go unchanged to every registered
                // listener.
                public void onScannerResultChanage(byte[] bytes) {
                    if(listeners.size() > 0){
                        for(ScanListener listener : listeners){
                            listener.onScan(bytes);
                        }
                    }
                }

                public void onScannerStatusChanage(int i) {
                }
            });
            if (scannerManager != null) {
                scanMode = scannerManager.getScanMode();
                // 连续扫描模式(2)记为单次模式(1)并打开连续扫描标记
                if (scanMode == 2) {
                    scanMode = 1;
                    continuousScanning = true;
                }
                if(sdk > 23) {
                    scannerManager.setDataTransferType(2);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getDecoderType() {
        if(scannerManager!=null){
            return scannerManager.getDecoderType();
        }
        return 257;
    }

    @Override
    public String getScanEngineInfo() {
        if(scannerManager!=null){
            return scannerManager.getScanEngineInfo();
        }
        return "";
    }

    @Override
    public void setContinueScanning(boolean isContinueScaning) {
        continuousScanning = isContinueScaning;
        if(isContinueScaning){
            // Looked up by name, so a manager without the method still works here: getMethod
            // returning null means only the flag changes.
            Method method = DeviceReflectUtil.getMethod(this.scannerManager,"continuousScan");
            if(method!=null){
                DeviceReflectUtil.invokeMethod(scannerManager, method);
            }
        } else{
            Method method = DeviceReflectUtil.getMethod(this.scannerManager,"stopScan");
            if(method!=null){
                DeviceReflectUtil.invokeMethod(scannerManager, method);
            }
        }
    }

    @Override
    public void setDataTransferType(int transfertype) {
        if(scannerManager!=null){
            scannerManager.setDataTransferType(transfertype);
        }
    }

    @Override
    public void setEnable(boolean enable) {
        if (this.scannerManager != null) {
            try {
                if (enable) {
                    this.scannerManager.connectDecoderSRV();
                } else {
                    this.scannerManager.disconnectDecoderSRV();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setScannerExtra(String extra) {
        if (this.scannerManager != null){
            this.scannerManager.setScannerExtra(extra);
        }
    }

    @Override
    public void startScan() {
        if(this.scannerManager != null){
            // The continuous flag overrides the stored mode, so mode 2 is sent; otherwise the mode
            // read at construction is restored. Example: the device starts in mode 2, the flag is
            // later turned off, and startScan then sets mode 1.
            if(this.continuousScanning){
                this.scannerManager.setScanMode(2);
            } else {
                this.scannerManager.setScanMode(this.scanMode);
            }
            // Connecting the decoder service is what begins scanning here; unlike in setEnable, an
            // exception is not caught and reaches the caller.
            this.scannerManager.connectDecoderSRV();
        }
    }

    @Override
    public void stopScan() {
        if (this.scannerManager!=null){
            this.scannerManager.disconnectDecoderSRV();
        }
    }

    @Override
    public void toggleContinueScanning() {
        // The reflective call is chosen by the flag after it is flipped, as in
        // setContinueScanning.
        continuousScanning = !continuousScanning;
        if(continuousScanning){
            Method method = DeviceReflectUtil.getMethod(scannerManager,"continuousScan");
            if(method!=null){
                DeviceReflectUtil.invokeMethod(scannerManager, method);
            }
        }else {
            Method method = DeviceReflectUtil.getMethod(scannerManager,"stopScan");
            if(method!=null){
                DeviceReflectUtil.invokeMethod(scannerManager, method);
            }
        }
    }

    @Override
    public boolean isContinueScanning() {
        return continuousScanning;
    }
}
