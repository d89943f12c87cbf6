// Stand-in for the RK3568_T468X / HX-P080 door controller (the "Weici" lock board) on a USB serial
// adapter. It takes the frames '[' type 0 len text xor ']' and answers in type-1 frames:
// CQLSTS0001 -> LSTS00001 (open) / LSTS00002 (closed); CLOCK00001 opens and relocks by itself after
// the SLTIMOUT<seconds> delay; CLOCK00002 closes; CRLTIMEOUT -> RLTIMEOUT<seconds>;
// CRVER00001 -> LRVER00001<version>; CRSERIALNM -> RSERIALNUM<serial>. While open it sends HEARTBEAT
// every heartbeat period.
package standin.door;

import android.hardware.usb.UsbDeviceConnection;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WeiciController implements UsbSerialPort {
    private final String version;
    private final String serialNumber;
    private final long heartbeatMillis;
    private final ByteArrayOutputStream input = new ByteArrayOutputStream();
    private final BlockingQueue<byte[]> output = new LinkedBlockingQueue<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "weici-controller");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean opened;
    private boolean lockOpen;
    private long relockSeconds = 8;
    private ScheduledFuture<?> relock;
    private ScheduledFuture<?> heartbeat;

    public WeiciController(String version, String serialNumber, long heartbeatMillis) {
        this.version = version;
        this.serialNumber = serialNumber;
        this.heartbeatMillis = heartbeatMillis;
    }

    public synchronized boolean isOpen() {
        return lockOpen;
    }

    public synchronized long getRelockSeconds() {
        return relockSeconds;
    }

    /** The inside release button: the lock opens and the board reports ROPENDOOR. */
    public synchronized void openFromInside() {
        setLock(true);
        reply("ROPENDOOR");
    }

    @Override
    public void open(UsbDeviceConnection connection) throws IOException {
        if (connection == null) throw new IOException("no connection");
        opened = true;
        if (heartbeatMillis > 0) {
            heartbeat = timer.scheduleAtFixedRate(() -> reply("HEARTBEAT"), heartbeatMillis, heartbeatMillis,
                    TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) {
    }

    @Override
    public int read(byte[] dest, int timeout) throws IOException {
        try {
            while (opened) {
                byte[] frame = output.poll(100, TimeUnit.MILLISECONDS);
                if (frame != null) {
                    System.arraycopy(frame, 0, dest, 0, frame.length);
                    return frame.length;
                }
            }
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return 0;
    }

    @Override
    public synchronized void write(byte[] src, int timeout) throws IOException {
        if (!opened) throw new IOException("port closed");
        input.write(src, 0, src.length);
        byte[] buf = input.toByteArray();
        int pos = 0;
        while (buf.length - pos >= 6) {
            int len = buf[pos + 3] & 0xFF;
            if (buf.length - pos < len + 6) break;
            byte sum = 0;
            for (int i = pos + 1; i < pos + len + 4; i++) sum ^= buf[i];
            if (buf[pos] == '[' && buf[pos + len + 5] == ']' && sum == buf[pos + len + 4]) {
                onCommand(new String(buf, pos + 4, len, StandardCharsets.US_ASCII));
                pos += len + 6;
            } else {
                pos++;
            }
        }
        input.reset();
        input.write(buf, pos, buf.length - pos);
    }

    @Override
    public void close() {
        opened = false;
        if (heartbeat != null) heartbeat.cancel(false);
    }

    private void onCommand(String cmd) {
        if (cmd.equals("CQLSTS0001")) {
            reply(lockOpen ? "LSTS00001" : "LSTS00002");
        } else if (cmd.equals("CLOCK00001")) {
            setLock(true);
        } else if (cmd.equals("CLOCK00002")) {
            setLock(false);
        } else if (cmd.startsWith("SLTIMOUT")) {
            relockSeconds = Long.parseLong(cmd.substring(8));
        } else if (cmd.equals("CRLTIMEOUT")) {
            reply("RLTIMEOUT" + relockSeconds);
        } else if (cmd.equals("CRVER00001")) {
            reply("LRVER00001" + version);
        } else if (cmd.equals("CRSERIALNM")) {
            reply("RSERIALNUM" + serialNumber);
        }
    }

    private synchronized void setLock(boolean open) {
        lockOpen = open;
        if (relock != null) relock.cancel(false);
        if (open) {
            relock = timer.schedule(() -> setLock(false), relockSeconds, TimeUnit.SECONDS);
        }
    }

    private void reply(String text) {
        byte[] frame = new byte[text.length() + 6];
        frame[0] = '[';
        frame[1] = 1;
        frame[3] = (byte) text.length();
        System.arraycopy(text.getBytes(StandardCharsets.US_ASCII), 0, frame, 4, text.length());
        byte sum = 0;
        for (int i = 1; i < text.length() + 4; i++) sum ^= frame[i];
        frame[text.length() + 4] = sum;
        frame[text.length() + 5] = ']';
        output.add(frame);
    }
}
