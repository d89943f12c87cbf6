// Stand-in for the zltd scanner SDK (com.zltd.industry.ScannerManager, N5S handhelds): a decoder
// service connection that hands decoded barcodes to the registered status listeners.
package com.zltd.industry;

import java.util.ArrayList;
import java.util.List;

public class ScannerManager {
    private static final ScannerManager instance = new ScannerManager();

    public interface IScannerStatusListener {
        void onScannerResultChanage(byte[] bytes);

        void onScannerStatusChanage(int status);
    }

    private final List<IScannerStatusListener> listeners = new ArrayList<>();
    private boolean connected;
    private int scanMode = 1;
    private int dataTransferType;
    private String scannerExtra;

    public static ScannerManager getInstance() {
        return instance;
    }

    public synchronized void connectDecoderSRV() {
        connected = true;
    }

    public synchronized void disconnectDecoderSRV() {
        connected = false;
    }

    public synchronized void addScannerStatusListener(IScannerStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public int getScanMode() {
        return scanMode;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    public void setDataTransferType(int type) {
        dataTransferType = type;
    }

    public int getDecoderType() {
        return 257;
    }

    public String getScanEngineInfo() {
        return "stand-in decoder, transfer type " + dataTransferType;
    }

    public void setScannerExtra(String extra) {
        scannerExtra = extra;
    }

    /** Decoder service side: a decoded barcode reaches the listeners while the service is connected. */
    public void decoded(byte[] barcode) {
        List<IScannerStatusListener> copy;
        synchronized (this) {
            if (!connected) {
                return;
            }
            copy = new ArrayList<>(listeners);
        }
        for (IScannerStatusListener l : copy) {
            l.onScannerResultChanage(barcode);
        }
    }
}
