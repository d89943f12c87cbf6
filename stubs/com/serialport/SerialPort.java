// Stands in for the vendor serial-port library (com.serialport.SerialPort, JNI libserial_port.so):
// the "device file" is a stand-in device registered under its path (standin.door.SerialDevices);
// opening a path with no device attached fails as a missing tty does.
package com.serialport;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import standin.door.SerialDevices;

public class SerialPort {
    private final OutputStream out;

    public SerialPort(File device, int baudrate) throws IOException {
        SerialDevices.Device d = SerialDevices.get(device.getAbsolutePath());
        if (d == null) {
            throw new IOException("open " + device + " failed");
        }
        out = d.open(baudrate);
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }
}
