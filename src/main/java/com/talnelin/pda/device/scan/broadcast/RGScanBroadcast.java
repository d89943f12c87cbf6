/*
 * Drives a scanner through broadcasts. setEnable(true) registers a receiver on the application
 * context for decode-data intents, and each non-empty "decode_data" string is turned into bytes
 * with the platform default charset and handed to every listener. startScan and stopScan only send
 * the key-up and key-down action broadcasts. Disabling unregisters the receiver and then sends the
 * stop broadcast.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

public class RGScanBroadcast  extends ScannerAdapter{

    // The code names no data action: this one takes the vendor prefix of the key actions below and
    // the name of the "decode_data" extra.
    private static final String ACTION_DECODE_DATA = "techain.intent.action.DECODE_DATA";

    private Context context;

    public RGScanBroadcast(Context context) {
        this.context = context;
    }

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("decode_data");
            if(!TextUtils.isEmpty(data)){
                //收到扫描数据
                if(listeners!=null&&listeners.size()>0){
                    for(ScanListener listener : listeners){
                        // Each listener call is guarded, so one throwing listener does not stop
                        // delivery to the rest.
                        try{
                            listener.onScan(data.getBytes());
                        }catch (Exception e){
                            YtoLog.e(new Object[]{e.getStackTrace()});
                        }
                    }
                }
            }else{
                //收到扫描失败
                YtoLog.e("Scan newFailed!");
            }
        }
    };

    public void startScan() {
        Intent intent = new Intent();
        intent.setAction("techain.intent.action.KEY_SCAN_UP");
        context.getApplicationContext().sendBroadcast(intent);
    }

    public void stopScan() {
        Intent intent = new Intent();
        intent.setAction("techain.intent.action.KEY_SCAN_DOWN");
        context.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void setEnable(boolean enable) {
        if(enable){
            context.getApplicationContext().registerReceiver(scanReceiver, new IntentFilter(ACTION_DECODE_DATA));
        }else{
            try{
                // Unregistering a receiver that was never registered throws; that is swallowed so
                // disabling before enabling still reaches stopScan.
                context.getApplicationContext().unregisterReceiver(scanReceiver);
            }catch (Exception e){
            }
            stopScan();
        }
    }
}
