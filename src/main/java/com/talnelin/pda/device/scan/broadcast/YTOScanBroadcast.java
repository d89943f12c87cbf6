package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

import java.util.Arrays;

/**
 * 通用扫描广播（Urovo 不支持 OCR 时使用）
 */
public class YTOScanBroadcast extends ScannerAdapter {
    public static final String ACTION_DECODE_DATA = "android.intent.ACTION_DECODE_DATA";

    private Context context;

    public YTOScanBroadcast(Context context) {
        this.context = context;
    }

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] barcode = intent.getByteArrayExtra("barcode");
            if (barcode == null) {
                return;
            }
            int length = intent.getIntExtra("length", barcode.length);
            byte[] data = Arrays.copyOf(barcode, Math.min(length, barcode.length));
            for (ScanListener listener : listeners) {
                listener.onScan(data);
            }
        }
    };

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            context.getApplicationContext().registerReceiver(scanReceiver, new IntentFilter(ACTION_DECODE_DATA));
        } else {
            try {
                context.getApplicationContext().unregisterReceiver(scanReceiver);
            } catch (Exception e) {
            }
        }
    }
}
