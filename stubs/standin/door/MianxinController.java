// Stand-in for the ZK-R35A door controller (the "Mianxin" board): the lock actuator on serial line
// /dev/ttyS3, answering Modbus-ASCII "write single coil" frames (slave 1, coil 0: FF00 opens, 0000
// closes, LRC checked), and the board service XH_service whose GPIO inputs carry the lock state
// (gpio2*2|gpio3: 2 open, 1 closed, 0 offline), the smoke alarm (gpio1, 0 = alarm) and the emergency
// switch (gpio0, 0 = on). attach() puts it on the serial line; the host registers it as the binder
// XH_service (under Robolectric: ShadowServiceManager.addBinderService). The lock starts closed.
package standin.door;

import android.app.IXHManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class MianxinController extends IXHManager.Stub {
    public static final String SERIAL_PATH = "/dev/ttyS3";

    private final int[] gpio = {1, 1, 0, 1};

    public static MianxinController attach() {
        MianxinController controller = new MianxinController();
        SerialDevices.attach(SERIAL_PATH, baudrate -> controller.new Line());
        return controller;
    }

    /** Lock state as the GPIO inputs show it. */
    public synchronized boolean isOpen() {
        return gpio[2] == 1 && gpio[3] == 0;
    }

    /** Sets one GPIO input, as the lock's inner switch, the smoke sensor or the emergency switch do. */
    public synchronized void setGpio(int number, int value) {
        gpio[number] = value;
    }

    /** The inside release: the lock opens with no command on the line. */
    public void openFromInside() {
        setLock(true);
    }

    private synchronized void setLock(boolean open) {
        gpio[2] = open ? 1 : 0;
        gpio[3] = open ? 0 : 1;
    }

    /** ":" address function coil(2 bytes) value(2 bytes) LRC as hex text, CR LF. */
    private void onFrame(String line) {
        if (!line.startsWith(":") || line.length() != 15) return;
        byte[] bytes = new byte[7];
        int sum = 0;
        for (int i = 0; i < 7; i++) {
            bytes[i] = (byte) Integer.parseInt(line.substring(1 + i * 2, 3 + i * 2), 16);
            if (i < 6) sum += bytes[i] & 0xFF;
        }
        if (((-sum) & 0xFF) != (bytes[6] & 0xFF)) return;
        if (bytes[0] != 1 || bytes[1] != 5 || bytes[2] != 0 || bytes[3] != 0) return;
        int value = ((bytes[4] & 0xFF) << 8) | (bytes[5] & 0xFF);
        synchronized (this) {
            if (value == 0xFF00) setLock(true);
            else if (value == 0x0000) setLock(false);
        }
    }

    private class Line extends OutputStream {
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

        @Override
        public synchronized void write(int b) {
            if (b == '\n') {
                onFrame(pending.toString(StandardCharsets.US_ASCII).trim());
                pending.reset();
            } else {
                pending.write(b);
            }
        }
    }

    @Override
    public synchronized int XHReadGpioValue(int number) {
        return gpio[number];
    }

    @Override
    public void XHSetGpioValue(int number, int value) {
        // the driver sets each pin's mode (2: input); these pins are inputs already
    }

    @Override public void XHServiceInit() {}
    @Override public void XHEthernetEnable(boolean enable) {}
    @Override public void XHEthernetDhcpIp() {}
    @Override public void XHEthernetStaticIp(String IPAddr, String Mask, String Getway, String DjIP1, String DjIP2) {}
    @Override public boolean XHEthernetState() { return false; }
    @Override public int XHEthernetDhcpOrStatic() { return 0; }
    @Override public String XHEthernetGetIP() { return ""; }
    @Override public String XHEthernetGetMask() { return ""; }
    @Override public String XHEthernetGetway() { return ""; }
    @Override public String XHEthernetGetMac() { return ""; }
    @Override public String XHEthernetGetDSN1() { return ""; }
    @Override public String XHEthernetGetDSN2() { return ""; }
    @Override public void XHOpenWifiAp(String SSID, String PassWord) {}
    @Override public void XHCloseWifiAp() {}
    @Override public int XHGetWifiApStatus() { return 0; }
    @Override public void XHShowOrHideStatusBar(boolean show) {}
    @Override public void XHLocalSystemUpdating() {}
    @Override public void XHWatchDogEnable(boolean enable) {}
    @Override public void XHWatchDogFeed() {}
    @Override public void XHOpenOrCloseLCD(boolean open) {}
    @Override public void XHInstallOnBackground(String packageName, String ApkFileName) {}
    @Override public void XHUninstallOnBackground(String packageName) {}
    @Override public void XHSetSystemDate(String date) {}
    @Override public void XHReboot() {}
    @Override public void XHShutDown() {}
    @Override public void XHSetProperty(String key, String value) {}
    @Override public String XHGetProperty(String key) { return ""; }
    @Override public void XHAudioOpenOrClose(boolean open, int type) {}
    @Override public void XHWeigand26Send(String userID) {}
    @Override public void XHWeigand34Send(String userID) {}
    @Override public void XHSleepOrResume(boolean sleep) {}
    @Override public void XHSetPowerOffOnTime(String onTime, String offTime, boolean on) {}
    @Override public String XHGetAppPasswd() { return ""; }
}
