/*
 * Finds a USB serial device by product id, asks for permission if needed, opens its first port at
 * 115200 baud 8N1 and reads it on a background thread, reporting each event through Callback.
 * register must run first so the permission, attach and detach broadcasts reach the receivers,
 * which open, reconnect or close the port. The volatile port field is shared state: replacing or
 * clearing it ends the read thread started for the old port.
 */
package com.talnelin.door.imp.weici;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.List;
import java.util.ListIterator;

public class UsbSerialPortUtil {

    private final Context context;
    private final Callback callback;
    private boolean opened = false;
    /**
     * Set by openDevice and cleared by disconnect; the read thread keeps running only while this
     * still equals the port it was started for.
     */
    private volatile UsbSerialPort port = null;
    private String deviceName = null;

    /**
     * Reused for every read, so onReceived gets this same array and must copy bytes before the
     * next read overwrites them.
     */
    final byte[] readBuffer = new byte[4096];

    public UsbSerialPortUtil(@NonNull Context context, @NonNull Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * A device matches only by its product id.
     */
    private boolean isAvailableDevice(UsbDevice usbDevice) {
        String deviceName = usbDevice.getDeviceName();
        String productName = usbDevice.getProductName();
        int deviceId = usbDevice.getDeviceId();
        int productId = usbDevice.getProductId();
        return productId == 9123;
    }

    /**
     * Failures to open the connection or the port are reported through onError, and onOpened fires
     * only after the read thread has started.
     */
    private void openDevice(@NonNull UsbDevice usbDevice, @NonNull UsbSerialDriver driver) {
        UsbManager usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            if (null != callback) {
                callback.onError("open: open usb_device failed");
            }
            return;
        }
        // Runs before the new port is set, closing any old port so its read thread ends and
        // onClosed fires; deviceName is set afterwards because disconnect clears it.
        disconnect();
        deviceName = usbDevice.getDeviceName();
        try {
            port = driver.getPorts().get(0);
            port.open(connection);
            port.setParameters(115200, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            opened = true;
            // The thread compares against this local copy, since port may be replaced or cleared
            // at any time.
            final UsbSerialPort current = port;
            new Thread(() -> readLoop(current)).start();

            // 打開成功
            if (null != callback) {
                callback.onOpened(deviceName);
            }
        } catch (IOException e) {
            if (null != callback) {
                callback.onError("SerialPort open failed:" + deviceName);
            }
        }
    }

    private void readLoop(UsbSerialPort current) {
        while (current != null && current == port) {
            readData(current, readBuffer);
        }
    }

    /**
     * Runs on the read thread, so onReceived and onError from here come on that thread. Errors
     * whose message contains the queueing text are not reported, and a NullPointerException is
     * dropped; the loop then re-checks the port.
     */
    private void readData(UsbSerialPort current, byte[] buffer) {
        try {
            int len = current.read(buffer, 0);
            if (len > 0) {
                callback.onReceived(buffer, len);
            }
        } catch (IOException e) {
            if (!e.getMessage().contains("Queueing USB request failed")) {
                if (null != callback) {
                    callback.onError("SerialPort receive failed:" + deviceName);
                }
            }
        } catch (NullPointerException ignore){

        }
    }

    /**
     * Uses the first driver whose device matches; without permission it only requests it, and
     * openDevice runs later from permissionReceiver once it is granted.
     */
    public void connect() {
        UsbManager usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        List<UsbSerialDriver> usbSerialDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        UsbSerialDriver serialDriver = null;
        for (ListIterator<UsbSerialDriver> iterator = usbSerialDrivers.listIterator(); iterator.hasNext(); ) {
            serialDriver = iterator.next();
            if (isAvailableDevice(serialDriver.getDevice())) {
                break;
            }
            // Clearing here leaves serialDriver null when no driver matches.
            serialDriver = null;
        }
        if (usbSerialDrivers.isEmpty() || serialDriver == null) {
            if (null != callback) {
                callback.onError("open: no usb_device");
            }
            return;
        }
        deviceName = serialDriver.getDevice().getDeviceName();
        if (!usbManager.hasPermission(serialDriver.getDevice())) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
            usbManager.requestPermission(serialDriver.getDevice(), pendingIntent);
        } else {
            openDevice(serialDriver.getDevice(), serialDriver);
        }
    }

    /**
     * Does nothing when no port is open. A close failure is reported, yet the port is still
     * cleared and onClosed still fires.
     */
    public void disconnect() {
        if (port != null) {
            opened = false;
            try {
                port.close();
            } catch (IOException e) {
                if (null != callback) {
                    callback.onError("SerialPort close failed:" + deviceName);
                }
            }
            port = null;
            deviceName = null;
            if (null != callback) {
                callback.onClosed();
            }
        }
    }

    /**
     * Must be paired with unregister; Android throws IllegalArgumentException when unregistering a
     * receiver that is not registered.
     */
    public void register() {
        context.getApplicationContext().registerReceiver(permissionReceiver, new IntentFilter("com.android.example.USB_PERMISSION"));
        context.getApplicationContext().registerReceiver(attachReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        context.getApplicationContext().registerReceiver(detachReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));
    }

    /**
     * Data is dropped silently when no port is open.
     */
    public void send(byte[] data) {
        if (null == port) return;
        try {
            port.write(data, 0);
        } catch (IOException e) {
            callback.onError("SerialPort send failed:" + deviceName);
        }
    }

    public void unregister() {
        context.getApplicationContext().unregisterReceiver(permissionReceiver);
        context.getApplicationContext().unregisterReceiver(attachReceiver);
        context.getApplicationContext().unregisterReceiver(detachReceiver);
    }

    /**
     * Opens the device only when the grant extra is true and the device matches.
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            String action = intent.getAction();
            if ("com.android.example.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    if (permission) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(usbDevice);
                        if (isAvailableDevice(usbDevice)) {
                            openDevice(usbDevice, driver);
                        }
                    }
                }
            }
        }
    };

    //监听usb 设备插入广播
    private final BroadcastReceiver attachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // connect searches all drivers again rather than using this device.
            if(isAvailableDevice(usbDevice)){
                connect();
            }
        }
    };

    //监听usb 设备拔出广播
    private final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // Removing any matching device closes the current port.
            if(isAvailableDevice(usbDevice)){
                disconnect();
            }
        }
    };

    /**
     * Null while closed; connect sets it before the port is open.
     */
    public String getName() {
        return deviceName;
    }

    /**
     * onReceived and read errors arrive on the read thread; other calls come from the caller or
     * the broadcast receivers.
     */
    public interface Callback {
        void onOpened(@Nullable String deviceName);
        void onReceived(byte[] data, int size);
        void onClosed();
        void onError(String err);
    }
}
