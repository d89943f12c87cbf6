/*
 * Receives the last-scan image broadcast on NT20 devices and passes its image_data bytes and code
 * string to ImageSaveManager, with the path stored in multi-process MMKV. The receiver lives only
 * between onResume or setEnable(true) and onPause or setEnable(false). Broadcasts closer than
 * mPassTime to the previous one are dropped, and nothing is saved unless saveImgSwitch is on.
 */
package com.talnelin.pda.device.image.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.image.ImageAdapter;
import com.talnelin.pda.device.utils.ImageSaveManager;

public class Nt20ImageDevice extends ImageAdapter {

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            YtoLog.d(action);
            if ("com.talnelin.action.LAST_SCAN_IMAGE".equals(action)) {
                long thisScanTime = System.currentTimeMillis();
                // The interval is taken before lastScanTime is overwritten. With the default 250
                // ms, a broadcast 180 ms after the last is dropped and still becomes the new
                // reference time.
                long interval = thisScanTime - lastScanTime;
                lastScanTime = thisScanTime;
                if (interval < mPassTime) {
                    return;
                }
                YtoLog.e("Nt20接收到存图广播");

                if (MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getBoolean("saveImgSwitch", false)) {
                    // 收到扫描头上传给我们的广播
                    byte[] bitmapBytes = intent.getByteArrayExtra("image_data");
                    // This device uses the extras image_data and code, where the other receivers
                    // use bitmapBytes and barcode.
                    String code = intent.getStringExtra("code");

                    // 获取SP中存储的 图片最终存储地址
                    String imgPath = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("imgPath", "");

                    // 下载扫码后保存的条码图片
                    ImageSaveManager.getInstance().download(imgPath, code, bitmapBytes);
                }
            }
        }
    };

    public Nt20ImageDevice(Context context) {
        init(context);
    }

    @Override
    protected void registerImageReceiveBroadcast() {
        YtoLog.e("Nt20注册图片接受广播");
        // 初始化 接收图片广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talnelin.action.LAST_SCAN_IMAGE");
        mAppContext.registerReceiver(scanReceiver, filter);
    }

    @Override
    public void unregister() {
        try {
            YtoLog.e("Nt20取消图片接受广播");
            // The catch keeps an unregister of an unregistered receiver from throwing out of
            // onPause.
            if (scanReceiver != null) {
                mAppContext.unregisterReceiver(scanReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onPause() {
        unregister();
    }

    @Override
    public void onResume() {
        registerImageReceiveBroadcast();
    }
}
