/*
 * Offers OCR scanning when the device reports support, and otherwise passes everything to a
 * YTOScanBroadcast built from the same context. init() registers a one-shot receiver and
 * broadcasts a support query. The reply sets the static ocrSupported flag, which addListener and
 * setEnable read to choose between the OCR receiver and the fallback. OCR results arrive as byte
 * arrays for a code and an OCR text and reach the listeners kept here through onOCRScanned. Static
 * helpers send the OCR switch, picture-saving and state broadcasts, and start the OCR service with
 * its feature manager.
 */
package com.talnelin.pda.device.scan.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.os.RemoteException;

import com.ubx.usdk.USDKManager;
import com.ubx.usdk.ocr.OCRManager;
import com.ubx.usdk.ocr.aidl.IScanCallback;
import com.talnelin.log.YtoLog;
import com.talnelin.pda.device.scan.ScanListener;
import com.talnelin.pda.device.scan.ScannerAdapter;

import java.util.HashSet;

/**
 * Urovo OCR 扫描广播
 */
public class UrovoOcrScanBroadcast extends ScannerAdapter {
    private static final String TAG = "UrovoOcrScanBroadcast";
    /**
     * Static, so shared by all instances. It starts false, so until the support reply arrives
     * every decision takes the fallback path.
     */
    private static volatile Boolean ocrSupported = false;
    /**
     * This set receives only OCR results; the fallback keeps its own copy of each listener.
     */
    private HashSet<ScanListener> listeners = new HashSet<ScanListener>();
    private YTOScanBroadcast ytoScanBroadcast;

    private Context context;

    public UrovoOcrScanBroadcast(Context context) {
        ytoScanBroadcast = new YTOScanBroadcast(context);
        this.context = context;
        init();
    }

    public static final String OCR_SUP_STATE_ACTION = "com.ubx.action.GET_OCRSUPPORT";
    public static final String OCR_SUP_STATE_RESULT_ACTION = "com.ubx.action.GET_OCRSUPPORT_RESULT";

    private BroadcastReceiver ocrReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both extras are turned into strings with the platform default charset. Each listener
            // gets the code text, the OCR text and the fixed value 950.
            if ("com.ubx.action.GET_SCANOCRDATA".equals(action)) {
                BaseBundle bundle = intent.getExtras();
                byte[] code = (byte[]) bundle.get("code");
                byte[] ocr = (byte[]) bundle.get("ocr");

                String barcode = new String(code);
                String phone = new String(ocr);

                new StringBuilder().append("识别结果：单号:").append(barcode).append(" 手机号：").append(phone);

                if(listeners.size()>0){
                    for(ScanListener listener : listeners){
                        listener.onOCRScanned(barcode, phone, 950);
                    }
                }

            } else if ("com.ubx.action.SCAN_OCRSTATE_RESULT".equals(action)) {
                BaseBundle bundle = intent.getExtras();
                ((Boolean) bundle.get("extra")).booleanValue();
            }
        }
    };

    public static void enableOCR(Context context, boolean enable) {
        Intent intent = new Intent();
        intent.setAction("com.ubx.action.SCAN_OCRSWITCH");
        intent.putExtra("extra", enable);
        context.sendBroadcast(intent);
    }

    public static void enableSaveOcrPic(Context context, boolean save) {
        Intent intent = new Intent("com.ubx.action.SET_OCRPICTURE");
        intent.putExtra("enable", save);
        context.sendBroadcast(intent);
    }

    private void registerOcrReceiver() {
        YtoLog.i(TAG, "registerBroadcast()");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ubx.action.GET_SCANOCRDATA");
        filter.addAction("com.ubx.action.SCAN_OCRSTATE_RESULT");
        filter.addAction("com.ubx.action.SCAN_OCRSUPPORT");
        filter.addAction("android.intent.ACTION_DECODE_DATA");
        // Registered on the given context rather than the application context, so this receiver is
        // bound to that context.
        this.context.registerReceiver(ocrReceiver, filter);
    }

    private void registerSupportOcrReceiver() {
        YtoLog.i(TAG, "registerSupportOcr()");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ubx.action.GET_SCANOCRDATA");
        filter.addAction("com.ubx.action.GET_OCRSUPPORT_RESULT");
        filter.addAction("com.ubx.action.SCAN_OCRSUPPORT");
        filter.addAction("android.intent.ACTION_DECODE_DATA");
        this.context.registerReceiver(mSupportOcrReceiver, filter);
    }

    private void unregisterOcrReceiver() {
        try {
            YtoLog.i(TAG, "unregister()");
            this.context.unregisterReceiver(ocrReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scanOcrState(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.ubx.action.SCAN_OCRSTATE");
        context.sendBroadcast(intent);
    }

    public static void scanOcrSupportState(Context context) {
        Intent intent = new Intent();
        intent.setAction(OCR_SUP_STATE_ACTION);
        context.sendBroadcast(intent);
    }

    private static void setOcrSupported(boolean ocrSupported) {
        UrovoOcrScanBroadcast.ocrSupported = ocrSupported;
    }

    public BroadcastReceiver mSupportOcrReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (OCR_SUP_STATE_RESULT_ACTION.equals(action)) {
                BaseBundle bundle = intent.getExtras();
                // The boolean "extra" becomes the shared support flag.
                boolean ocrSup = (Boolean) bundle.get("extra");
                setOcrSupported(ocrSup);
                new StringBuilder().append("是否支持OCR: ").append(UrovoOcrScanBroadcast.ocrSupported.toString());
                // The receiver unregisters itself after the first reply, so each init() handles
                // one answer.
                UrovoOcrScanBroadcast.this.context.unregisterReceiver(this);
            }
        }
    };

    @Override
    public void addListener(ScanListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
            // Routing is decided when the listener is added. If support is not yet known, or the
            // device lacks it, the listener also goes to the fallback and stays there even if
            // support is reported later.
            if(!ocrSupported) {
                ytoScanBroadcast.addListener(listener);
            }
        }
    }

    @Override
    public void init() {
        // The support receiver is registered before the query is sent, so a reply that comes at
        // once is not missed.
        registerSupportOcrReceiver();
        scanOcrSupportState(context);
    }

    @Override
    public void removeListener(ScanListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
            // Removal goes to both sets, whichever path the listener took.
            ytoScanBroadcast.removeListener(listener);
        }
    }

    @Override
    public void setEnable(boolean enable) {
        new StringBuilder().append("setEnable OCR支持：").append(ocrSupported.toString());
        // With OCR support, enabling registers only the OCR receiver, while disabling also turns
        // off the fallback. Without support, the call goes straight to the fallback, and so does
        // any call made before the reply arrives.
        if (ocrSupported) {
            if (enable) {
                registerOcrReceiver();
            } else {
                unregisterOcrReceiver();
                ytoScanBroadcast.setEnable(false);
            }
        } else {
            ytoScanBroadcast.setEnable(enable);
        }
    }

    @Override
    public void startScan() {

    }

    @Override
    public void stopScan() {

    }

    private static OCRManager ocrManager;

    public static void stopOCRService(Context context) {
        // Only broadcasts the OCR switch off; the service started by startOCRService is not
        // stopped here.
        enableOCR(context, false);
    }

    public static void startOCRService(Context context) {
        Intent newIntent = new Intent();
        newIntent.setComponent(new ComponentName("com.ubx.expressscanner", "com.intsig.idcardsdkcaller.MyService"));
        newIntent.setAction("com.intsig.idcardsdkcaller");
        // From API 26 a service started from the background must use startForegroundService, and
        // the service then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(newIntent);
        } else {
            context.startService(newIntent);
        }
        // The feature manager is requested asynchronously. Only on SUCCESS is it fetched into the
        // static ocrManager and a callback registered; any other status leaves ocrManager as it
        // was.
        USDKManager.getInstance(context.getApplicationContext()).getFeatureManagerAsync(USDKManager.FEATURE_TYPE.OCR, new USDKManager.StatusListener() {
            @Override
            public void onStatus(USDKManager.FEATURE_TYPE feature_type, USDKManager.STATUS status) {
                if (status == USDKManager.STATUS.SUCCESS) {
                    ocrManager = (OCRManager)USDKManager.getInstance(context.getApplicationContext())
                            .getFeatureManager(USDKManager.FEATURE_TYPE.OCR);
                    if(ocrManager!=null){
                        ocrManager.registerCallback(new IScanCallback.Stub() {
                            @Override
                            public void onScanBarcode(String barcode) throws RemoteException {
                                new StringBuilder().append("barcode:").append(barcode);
                            }

                            @Override
                            public void onScanOcrResult(String ocr) throws RemoteException {
                                new StringBuilder().append("ocr:").append(ocr);
                            }

                            @Override
                            public void onScanBitmap(byte[] image) throws RemoteException {

                            }
                        });
                    }
                }
            }
        });
    }
}
