// Stand-in for the board's serial device files: a stand-in device registers itself under a path
// (e.g. /dev/ttyS3) and com.serialport.SerialPort opens it by that path.
package standin.door;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SerialDevices {
    public interface Device {
        /** Opens the line at the given baud rate; bytes written to the stream reach the device. */
        OutputStream open(int baudrate) throws IOException;
    }

    private static final Map<String, Device> devices = new ConcurrentHashMap<>();

    private SerialDevices() {
    }

    public static void attach(String path, Device device) {
        devices.put(path, device);
    }

    public static Device get(String path) {
        return devices.get(path);
    }
}
