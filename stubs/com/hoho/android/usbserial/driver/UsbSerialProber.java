// Stands in for usb-serial-for-android's UsbSerialProber (JitPack only): a device has a driver when a
// stand-in controller is plugged in under its device name (standin.door.UsbSerialDevices).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.door.UsbSerialDevices;

public class UsbSerialProber {
    private static final UsbSerialProber defaultProber = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return defaultProber;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = probeDevice(device);
            if (driver != null) {
                drivers.add(driver);
            }
        }
        return drivers;
    }

    public UsbSerialDriver probeDevice(UsbDevice usbDevice) {
        UsbSerialPort port = UsbSerialDevices.get(usbDevice.getDeviceName());
        if (port == null) {
            return null;
        }
        return new UsbSerialDriver() {
            @Override
            public UsbDevice getDevice() {
                return usbDevice;
            }

            @Override
            public List<UsbSerialPort> getPorts() {
                return Collections.singletonList(port);
            }
        };
    }
}
