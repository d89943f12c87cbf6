// Stand-in for the Urovo USDK OCR callback interface (com.ubx.usdk.ocr.aidl.IScanCallback, an AIDL).
package com.ubx.usdk.ocr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScanCallback extends IInterface {
    void onScanBarcode(String barcode) throws RemoteException;

    void onScanOcrResult(String ocr) throws RemoteException;

    void onScanBitmap(byte[] image) throws RemoteException;

    abstract class Stub extends Binder implements IScanCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
