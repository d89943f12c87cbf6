/*
 * Receives the image result broadcast of DT50X and DT50S scanners and saves it through
 * ImageSaveManager when saveImgSwitch is on in multi-process MMKV, dropping broadcasts closer than
 * mPassTime to the previous one. Unlike the other receivers, it also asks the device to send
 * images: onResume registers the receiver and then broadcasts the enable request with this app's
 * package name. onPause and setEnable(false) only unregister.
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

/**
 * DT50X 广播适配器
 */
public class Dt50XImageDevice extends ImageAdapter {

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            YtoLog.d(action);
            if ("scanner_capture_image_result".equals(action)) {
                long thisScanTime = System.currentTimeMillis();
                // As in the other receivers, every broadcast resets lastScanTime whether it is
                // kept or dropped.
                long interval = thisScanTime - lastScanTime;
                lastScanTime = thisScanTime;
                if (interval < mPassTime) {
                    return;
                }
                YtoLog.e("Dt50接收到存图广播" + Thread.currentThread().getName());

                if (MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getBoolean("saveImgSwitch", false)) {
                    // 收到扫描头上传给我们的广播
                    String barcode = intent.getStringExtra("barcode");
                    byte[] image = intent.getByteArrayExtra("bitmapBytes");
                    // 获取SP中存储的 图片最终存储地址
                    String imgPath = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("imgPath", "");

                    // 下载扫码后保存的条码图片
                    ImageSaveManager.getInstance().download(imgPath, barcode, image);
                }
            }
        }
    };


    public Dt50XImageDevice(Context context) {
        init(context);
    }

    /**
     * Asks the scanner service to turn image sending on or off for the package named in pckExtras.
     */
    private void sendDeviceSwitch(boolean open) {
        Intent intent = new Intent();
        intent.setAction(
                "com.ubx.barcode.broadcast_image");
        intent.putExtra("enableSendImage", open);//是否打开图片接收；true 表示打开广播；false 表示关闭广播
        intent.putExtra("pckExtras", mAppContext.getPackageName());
        mAppContext.sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        // The receiver is registered before the enable request goes out, so an image sent at once
        // already has a receiver waiting.
        registerImageReceiveBroadcast();
        sendDeviceSwitch(true);
    }


    @Override
    protected void registerImageReceiveBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("scanner_capture_image_result");
        mAppContext.registerReceiver(scanReceiver, filter);
    }

    @Override
    public void unregister() {
        try {
            if (scanReceiver != null) {
                // mAppContext already holds the application context from init, so this unregisters
                // against the same context used to register. The catch absorbs the exception
                // thrown when the receiver was never registered.
                mAppContext.getApplicationContext().unregisterReceiver(scanReceiver);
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
}
