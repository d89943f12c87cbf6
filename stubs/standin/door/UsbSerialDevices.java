// Stand-in for the USB bus's serial adapters: a stand-in controller plugs its port in under the
// UsbDevice name it sits on, and the usb-serial prober finds it there.
package standin.door;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UsbSerialDevices {
    private static final Map<String, UsbSerialPort> ports = new ConcurrentHashMap<>();

    private UsbSerialDevices() {
    }

    public static void plugIn(String deviceName, UsbSerialPort port) {
        ports.put(deviceName, port);
    }

    public static UsbSerialPort get(String deviceName) {
        return ports.get(deviceName);
    }
}
