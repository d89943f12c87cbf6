/*
 * Controls a broadcast-driven scanner and fans its results out. While enabled, a receiver takes
 * byte arrays from GET_SCANDATA intents and passes them to this class's own listener set.
 * Continuous scanning takes one of two paths, chosen by the API level parsed in the constructor.
 * From 16 up, a SCANNER_CONFIG broadcast carries one of two fixed command strings; below 16, a
 * background thread running run() sends START_SCAN repeatedly. That thread and the setters share
 * lock, used for wait and notify on the two volatile flags, while the receiver and the thread
 * share lastScanTime, which sets the pacing.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;
import com.talnelin.pda.device.utils.DeviceUtil;

import java.util.HashSet;

public class ScannerBroadcast extends ScannerAdapter implements Runnable{
    //出光时间设置广播
    private static String DELAY_TIME_ACTION = "android.intent.action.SCAN_SET_DELAY_TIME";
    private static String DELAY_TIME_KEY = "delay_time";
    //限制多线程互斥
    private final Object lock = new Object();
    //是否打开循环扫描
    private volatile boolean continueScanning;
    //是否循环扫描已经退出
    private volatile boolean continueScanExit;
    //扫描监听集合
    private HashSet<ScanListener> listeners = new HashSet<ScanListener>();
    //两次扫描间隔时间
    private long continueScanInterval=800L;
    //最后一次的扫描时间
    private long lastScanTime ;
    private Thread scanThread;
    private Context context;

    /**
     * Used when Build.VERSION.SDK is empty or does not parse; being below 16 it selects the
     * thread-based continuous scanning.
     */
    private int sdkVersion=8;

    public ScannerBroadcast(Context context){
        this.context = context;
        String sdk = Build.VERSION.SDK;
        if(!DeviceUtil.isEmpty(sdk)){
            try {
                sdkVersion = Integer.parseInt(sdk);
            }catch (Exception e){
                YtoLog.e(new Object[]{e.getStackTrace()});
            }
        }
    }

    /**
     * The set is a HashSet, so adding the same listener twice keeps one copy; null is ignored.
     */
    public void addListener(ScanListener listener) {
        if(listener != null){
            this.listeners.add(listener);
        }
    }

    private void registerScanReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.GET_SCANDATA");
        this.context.getApplicationContext().registerReceiver(this.scanDataReceiver, filter);
    }

    public boolean isContinueScanExit(){
        synchronized (lock) {
            return this.continueScanExit;
        }
    }

    public boolean isContinueScanning(){
        synchronized (lock) {
            return this.continueScanning;
        }
    }

    public void mockScanKey() {
        Intent intent = new Intent();
        intent.setAction("com.zltd.MOCK_KEY_ENVENT_ACTION");
        intent.putExtra("keycode", 96);
        this.context.getApplicationContext().sendBroadcast(intent);
    }

    public void removeListener(ScanListener listener) {
        if (listener != null){
            this.listeners.remove(listener);
        }
    }

    @Override
    public void run() {
        // The outer loop runs until the exit flag is set. The inner wait parks the thread while
        // continuous scanning is off, and the while around wait rechecks both flags after every
        // wake-up.
        while (!isContinueScanExit()) {
            synchronized (lock) {
                while (!isContinueScanning() && !isContinueScanExit()) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Exit may be the reason for waking, so no scan is sent then.
            if (isContinueScanExit()) break;
            startScan();
            lastScanTime = System.currentTimeMillis();
            // Sleeps in 100 ms steps until the interval has passed since lastScanTime. The
            // receiver also resets lastScanTime when data arrives, which pushes the next trigger
            // back. Example: with interval 800, a trigger at t=0 and data at t=500, the next
            // trigger comes at about t=1300.
            while(System.currentTimeMillis() - lastScanTime < this.continueScanInterval){
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Clearing the reference lets a later setContinueScanning or toggle start a fresh thread.
        scanThread = null;
    }

    @Override
    public void setContinueScanExit(boolean exit){
        synchronized(lock) {
            continueScanExit = exit;
            // Wakes the waiting scan thread so it sees the exit flag and leaves run().
            if(continueScanExit)lock.notify();
        }
    }

    public void setContinueScanning(boolean isContinueScaning){
        synchronized (this.lock) {
            this.continueScanning = isContinueScaning;
            // From API 16 the scanner is configured by broadcast and no thread is used; the config
            // extra holds the bytes of the chosen command text.
            if (sdkVersion>=16) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SCANNER_CONFIG");
                String command = this.continueScanning ? "07 c6 04 08 ff 8a 04 fd 9a" : "07 c6 04 08 ff 8a 02 fd 9c";
                intent.putExtra("config", command.getBytes());
                this.context.getApplicationContext().sendBroadcast(intent);
            } else {
                // Below 16 the thread is created on the first call, even when the flag is false,
                // and then waits until notified.
                if (this.scanThread == null) {
                    this.scanThread = new Thread(this);
                    this.scanThread.start();
                }
                if (this.continueScanning) {
                    this.lock.notify();
                }
            }
        }
    }

    @Override
    public void setContinueScanInterval(long interval){
        // Values under 200 ms are ignored and the previous interval stays; for example, 150 right
        // after construction keeps 800.
        if(interval >= 200L) {
            continueScanInterval = interval;
        }
    }

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            registerScanReceiver();
        } else {
            unregisterScanReceiver();
        }
        // The scan-key switch broadcast is sent in both cases, with 1 for enable and 0 for
        // disable.
        Intent i = new Intent();
        i.setAction("android.intent.action.SCANKEY_SWITCH");
        i.putExtra("android.intent.extra.SCANKEY_SWITCH_DATA", enable? 1:0);
        this.context.getApplicationContext().sendBroadcast(i);
    }

    @Override
    public void setLaserOnTime(int milliseconds){
        Intent intent = new Intent();
        intent.setAction(DELAY_TIME_ACTION);
        intent.putExtra(DELAY_TIME_KEY, milliseconds);
        this.context.getApplicationContext().sendBroadcast(intent);
    }

    public void startScan(){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.START_SCAN");
        this.context.getApplicationContext().sendBroadcast(intent);
    }

    public void toggleContinueScanning(){
        synchronized (lock) {
            if (sdkVersion>=16) {
                continueScanning = !continueScanning;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SCANNER_CONFIG");
                String command = this.continueScanning ? "07 c6 04 08 ff 8a 04 fd 9a" : "07 c6 04 08 ff 8a 02 fd 9c";
                intent.putExtra("config", command.getBytes());
                this.context.getApplicationContext().sendBroadcast(intent);
            } else {
                // Below 16, switching off only clears the flag; the thread finishes its current
                // interval and then parks on the lock.
                if (!continueScanning) {
                    continueScanning = true;
                    if (this.scanThread == null) {
                        this.scanThread = new Thread(this);
                        this.scanThread.start();
                    }
                    lock.notify();
                } else
                    continueScanning = false;
            }
        }
    }

    private void unregisterScanReceiver() {
        try {
            if (this.scanDataReceiver != null)
                this.context.getApplicationContext().unregisterReceiver(this.scanDataReceiver);
        } catch (Exception ignored) {
        }
    }

    private BroadcastReceiver scanDataReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            YtoLog.i("Action","action:"+action);
            if (action.equals("android.intent.action.GET_SCANDATA")) {
                byte[] barcode = bundle.getByteArray("android.intent.extra.SCAN_DATA");
                YtoLog.i("Action","scanDataBytes:"+barcode );
                // Updated after delivery so the continuous loop counts its interval from the
                // latest result.
                if (listeners.size() > 0) {
                    for (ScanListener listener : listeners) {
                        listener.onScan(barcode);
                    }
                }
                lastScanTime = System.currentTimeMillis();
            }
        }
    };
}
