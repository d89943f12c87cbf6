// Stand-in for the Urovo USDK OCR feature manager (com.ubx.usdk.ocr.OCRManager): keeps the
// registered scan callbacks.
package com.ubx.usdk.ocr;

import com.ubx.usdk.ocr.aidl.IScanCallback;

import java.util.ArrayList;
import java.util.List;

public class OCRManager {
    private final List<IScanCallback> callbacks = new ArrayList<>();

    public void registerCallback(IScanCallback callback) {
        callbacks.add(callback);
    }
}
