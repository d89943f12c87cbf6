// Stand-in for the Urovo USDK (com.ubx.usdk.USDKManager): hands out feature managers; only the
// OCR feature the app asks for is offered.
package com.ubx.usdk;

import android.content.Context;

import com.ubx.usdk.ocr.OCRManager;

public class USDKManager {
    public enum FEATURE_TYPE { OCR }

    public enum STATUS { SUCCESS, NOT_SUPPORT }

    public interface StatusListener {
        void onStatus(FEATURE_TYPE featureType, STATUS status);
    }

    private static USDKManager instance;
    private final OCRManager ocrManager = new OCRManager();

    public static synchronized USDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new USDKManager();
        }
        return instance;
    }

    public void getFeatureManagerAsync(FEATURE_TYPE type, StatusListener listener) {
        listener.onStatus(type, getFeatureManager(type) != null ? STATUS.SUCCESS : STATUS.NOT_SUPPORT);
    }

    public Object getFeatureManager(FEATURE_TYPE type) {
        return type == FEATURE_TYPE.OCR ? ocrManager : null;
    }
}
