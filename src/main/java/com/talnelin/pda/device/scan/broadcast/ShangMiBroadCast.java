/*
 * Connects a handheld's built-in scanner through broadcasts. Construction calls init(), which
 * reads the device mode from DeviceAgent and sends one configuration broadcast for the "K2" or
 * "K2_MINI" mode; any other mode gets none. setEnable registers or unregisters a receiver for
 * ACTION_DATA_CODE_RECEIVED. Each non-empty "data" string from that receiver goes as
 * default-charset bytes to every inherited listener.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

/**
 * 商米手持机 K2、K2_MINI 扫描广播
 */
public class ShangMiBroadCast extends ScannerAdapter {

    private Context context;

    public ShangMiBroadCast(Context context) {
        this.context = context;
        // init() runs after context is set, because it sends nothing while context is null. The
        // receiver field already exists here, since field initializers run before the constructor
        // body.
        init();
    }

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //收到扫描数据，获取后自行处理,
            String barcode = intent.getStringExtra("data");
            // Null or empty barcodes are dropped without logging; each listener call is guarded so
            // one failure does not stop the rest.
            if(barcode!=null&& !barcode.isEmpty()){
                if(listeners!=null&&listeners.size()>0){
                    for(ScanListener listener:listeners){
                        try{
                            new StringBuilder().append("商米：").append(barcode);
                            listener.onScan(barcode.getBytes());
                        }catch(Exception e){
                            YtoLog.e(new Object[]{e.getStackTrace()});
                        }
                    }
                }
            }
        }
    };

    @Override
    public void init() {
        super.init();
        if(context!=null){
            String mode = DeviceAgent.getInstance().getDeviceMode();
            YtoLog.eTag("smMode","mode:"+mode);
            // Only these two mode strings trigger configuration. "K2" gets the output options,
            // while "K2_MINI" gets a bar-device settings intent carrying the name, pid, vid and
            // type extras.
            switch (mode){
                case "K2":
                    Intent intent = new Intent();
                    //设置广播Action
                    //如果是K2则传 com.sunmi.scanner.ACTION_SCANNER_SERIAL_SETTING
                    //k2_mini传com.sunmi.scanner.ACTION_BAR_DEVICES_SETTING
                    intent.setAction("com.sunmi.scanner.ACTION_SCANNER_SERIAL_SETTING");
                    //不使用模拟按键输出
                    intent.putExtra("analog_key", false);
                    //开启广播
                    intent.putExtra("broadcast", true);
                    //关闭提示
                    intent.putExtra("toast", false);
                    context.getApplicationContext().sendBroadcast(intent);
                    break;
                case "K2_MINI":
                    intent = new Intent();
                    intent.setAction("com.sunmi.scanner.ACTION_BAR_DEVICES_SETTING");
                    //name 指定扫码头
                    intent.putExtra("name", "Point of Sale Fixed Barcode Scanner.");
                    intent.putExtra("pid", 0x1200);
                    intent.putExtra("vid", 0x05E0);
                    intent.putExtra("type", 0x02);
                    context.getApplicationContext().sendBroadcast(intent);
                    break;

            }
        }
    }

    private void registerScanReceiver() {
        String mode = DeviceAgent.getInstance().getDeviceMode();
        new StringBuilder().append("mode:").append(mode);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        this.context.getApplicationContext().registerReceiver(this.scanReceiver, filter);
    }

    private void unregisterScanReceiver() {
        try {
            // Unregister errors, such as for a receiver never registered, are swallowed so
            // disabling twice does not throw.
            if (this.scanReceiver != null)
                this.context.getApplicationContext().unregisterReceiver(this.scanReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void setEnable(boolean enable) {
        if(enable){
            registerScanReceiver();
        }else{
            unregisterScanReceiver();
        }
    }
}
