/*
 * Receives the barcode image broadcast sent after a scan on CN004 and K3S devices and hands it to
 * ImageSaveManager for saving. onResume and setEnable(true) register the receiver; onPause and
 * setEnable(false) remove it. Each broadcast is debounced against the previous one, then saved
 * only when saveImgSwitch in multi-process MMKV is on. The isCn004 flag changes only log text.
 */
package com.talnelin.pda.device.image.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.image.ImageAdapter;
import com.talnelin.pda.device.utils.ImageSaveManager;

/**
 * CN0004 与 K3S 图片接收适配
 */
public class CN0004AndK3SImageDevice extends ImageAdapter {

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            YtoLog.d(action);
            if ("com.talnelin.action.CN_LAST_SCAN_IMAGE".equals(action)) {
                long thisScanTime = System.currentTimeMillis();
                // lastScanTime moves on even for dropped broadcasts. With mPassTime 250, arrivals
                // at t, t+100 and t+400 keep the first and third, because the third is 300 after
                // the second. A steady stream every 200 ms keeps only its first.
                long interval = thisScanTime - lastScanTime;
                lastScanTime = thisScanTime;
                if (interval < mPassTime) {
                    return;
                }
                if (!isCn004) {
                    YtoLog.e("K3S接收到存图广播");
                } else if (DeviceAgent.getInstance().isCN004()) {
                    YtoLog.e("CN0004接收到存图广播");
                }

                // The switch and path are read from multi-process MMKV on each broadcast, so a
                // change made by another process applies from the next scan.
                if (MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getBoolean("saveImgSwitch", false)) {
                    // 收到扫描头上传给我们的广播
                    byte[] bitmapBytes = intent.getByteArrayExtra("bitmapBytes");
                    String code = intent.getStringExtra("barcode");
                    // 获取SP中存储的 图片最终存储地址
                    String imgPath = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").getString("imgPath", "");

                    // 下载扫码后保存的条码图片
                    ImageSaveManager.getInstance().download(imgPath, code, bitmapBytes);
                }
            }
        }
    };
    private boolean isCn004;



    public CN0004AndK3SImageDevice(Context context,boolean isCn004) {
        init(context);
        this.isCn004 = isCn004;
        if (!isCn004) {
            YtoLog.e("K3S初始化存图广播");
        } else {
            YtoLog.e("CN0004初始化存图广播");
        }
    }

    @Override
    protected void registerImageReceiveBroadcast() {
        if (!isCn004) {
            YtoLog.e("K3S注册图片接受广播");
        } else {
            YtoLog.e("CN0004初始化存图广播");
        }
        // 初始化 接收图片广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talnelin.action.CN_LAST_SCAN_IMAGE");
        mAppContext.registerReceiver(scanReceiver, filter);
    }

    @Override
    public void unregister() {
        // unregisterReceiver throws for a receiver that is not registered; the catch makes
        // repeated onPause or setEnable(false) calls harmless.
        try {
            if (!isCn004) {
                YtoLog.e("K3S取消图片接受广播");
            } else {
                YtoLog.e("CN0004取消图片接受广播");
            }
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
