/*
 * Base activity that ties a device scanner's lifetime to the activity's. The scanner is built in
 * onCreate, sees every key press first and is told about pause and resume, and its results reach
 * the subclass through onScanned.
 */
package com.talnelin.pda.device.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.talnelin.pda.device.YTODeviceScanner;
import com.talnelin.pda.device.scan.ScanListener;

public abstract class ScannerActivity extends Activity implements ScanListener {
    private YTODeviceScanner scanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanner = new YTODeviceScanner(this);
        // The method reference dispatches to the subclass's onScanned, so each decoded barcode
        // string lands in the concrete screen.
        scanner.setOnScanResultListener(this::onScanned);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanner != null) {
            scanner = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the scanner consumes stops here; any other key falls through to normal Activity
        // handling.
        if (scanner != null && scanner.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scanner != null) {
            scanner.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanner != null) {
            scanner.onResume();
        }
    }

    protected abstract void onScanned(String barcode);
}
