/*
 * Drives a door controller: commands go out over a serial port at 9600 baud, and background
 * threads poll GPIO inputs every 200 ms to track the smoke alarm, the lock and the emergency
 * switch, turning changes into DoorDeviceStatus events for one listener. init must run first: it
 * opens the port, sets up the GPIO manager and sets running, which every polling loop and the
 * delayed-close watcher checks. release clears running, so those loops end after their current
 * sleep. openDoor stamps the times that the lock handler uses to tell a commanded open from an
 * inner-switch open, and that the delayed-close watcher uses to close the door after the set
 * delay.
 */
package com.talnelin.door.imp.mianxin;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.xhapimanager.XHApiManager;
import com.serialport.SerialPort;
import com.talnelin.door.protocol.DoorDevice;
import com.talnelin.door.protocol.DoorDeviceStatus;
import com.talnelin.door.protocol.IYtoDoorProtocol;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MianxinDoorDevice implements IYtoDoorProtocol {
    private String TAG = getClass().getSimpleName();
    /**
     * Only one listener is held; notifyStatus drops events while it is null, so events raised
     * before setDeviceStatusListener are lost.
     */
    private Function1<? super DoorDeviceStatus,Unit> statusListener;
    /**
     * Picks the MAC source by API level: 28 and below scans network interfaces, newer levels read
     * the sysfs file. Either path returns null when nothing usable is found.
     */
    static private String getMacAddress(){
        if (Build.VERSION.SDK_INT <= 28) {
            return getMacAddressFromInterfaces();
        } else {
            return getMacAddressFromFile();
        }
    }

    /**
     * Only interfaces named eth0 are considered; if several match, the last acceptable one wins.
     * Any exception is printed and yields null.
     */
    static private String getMacAddressFromInterfaces() {
        String mac = "";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equals("eth0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        continue;
                    }

                    StringBuilder macBuilder = new StringBuilder();
                    for (byte b : macBytes) {
                        macBuilder.append(String.format("%02X:", b));
                    }
                    if (macBuilder.length() > 0) {
                        macBuilder.deleteCharAt(macBuilder.length() - 1);
                    }
                    // Bytes are formatted with colons, the trailing colon is removed, then all
                    // colons are stripped, e.g. bytes 0x0A,0x1B give "0A:1B:", then "0A1B".
                    String candidate = macBuilder.toString().replace(":", "")
                            .toUpperCase();
                    // A candidate containing a run of twelve zero digits is skipped, so the loop
                    // keeps looking at other interfaces.
                    if (candidate.contains("000000000000")) {
                        continue;
                    }
                    mac = candidate;
                }
            }
            // An empty result becomes null, so callers never see an empty string.
            if (!mac.equals("")) {
                return mac;
            }
            return null;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the whole file in 1024-char chunks, then strips colons, uppercases and trims the
     * trailing newline, e.g. "0a:1b:2c:3d:4e:5f\n" gives "0A1B2C3D4E5F". A missing or unreadable
     * file leaves mac empty, so the method returns null.
     */
    static private String getMacAddressFromFile() {
        String mac = "";
        try {
            StringBuffer sb = new StringBuffer(1000);
            BufferedReader in = new BufferedReader(new FileReader(
                    "/sys/class/net/eth0/address"));
            char[] buf = new char[1024];
            int count = 0;
            while ((count = in.read(buf)) != -1) {
                sb.append(String.valueOf(buf, 0, count));
            }
            in.close();
            mac = sb.toString();
            mac = mac.replace(":", "").toUpperCase().trim();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!mac.equals(""))
            return mac;
        return null;
    }

    /**
     * Polls one pin every 200 ms while running and calls the listener on every poll, not just on
     * changes; changed is true only when the reading differs from the previous poll.
     */
    class GpioDetector implements Runnable {
        private int gpioIndex;
        /**
         * Starts at -1 so that a first reading other than -1 counts as a change.
         */
        private int lastValue = -1;
        private GpioListener listener;
        GpioDetector (int gpioIndex,GpioListener listener) {
            this.gpioIndex = gpioIndex;
            this.listener = listener;
        }

        public void run() {
            while (running) {
                int value = xhApiManager.XHReadGpioValue(gpioIndex);
                if (lastValue != value) {
                    lastValue = value;
                    // The listener runs on this polling thread, not on the caller of init.
                    listener.onGpioChanged(value,true);
                } else {
                    listener.onGpioChanged(value,false);
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    interface GpioListener {
        void onGpioChanged(int value,boolean changed);
    }

    class DualGpioDetector implements Runnable {
        private int gpioIndex1;
        private int gpioIndex2;
        private int lastValue = -1;
        private GpioListener listener;
        DualGpioDetector (int gpioIndex1,int gpioIndex2,GpioListener listener) {
            this.gpioIndex1 = gpioIndex1;
            this.gpioIndex2 = gpioIndex2;
            this.listener = listener;
        }

        public void run() {
            while (running) {
                // Two inputs combined into a two-bit value: gpioIndex1 is the high bit
                int valueH  = xhApiManager.XHReadGpioValue(gpioIndex1) * 2;
                int valueL = xhApiManager.XHReadGpioValue(gpioIndex2);
                // With 0/1 readings the bits never overlap: pin1=1, pin2=0 gives 2
                // (lockOpenValue), 0,1 gives 1 (close), 0,0 gives 0 and 1,1 gives 3 (both
                // offline).
                int value = valueH | valueL;
                if (lastValue != value) {
                    lastValue = value;
                    listener.onGpioChanged(value,true);
                } else {
                    listener.onGpioChanged(value,false);
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private XHApiManager xhApiManager;
    private SerialPort serialPort;
    /**
     * Set by init and cleared by release; every polling loop and the delay watcher stop once they
     * see it false.
     */
    private volatile boolean running = false;
    private final int smokeAlarmGpioIndex = 1;
    private final int lockGpioIndex1 = 2;
    private final int emergencySwitchGpioIndex = 0;
    private final int lockGpioIndex2 = 3;
    private volatile boolean delayCloseRunning = false;
    /**
     * Each delay watcher captures the generation current at its start and exits as soon as the
     * shared value moves past it.
     */
    private volatile int delayCloseGeneration = 0;

    private DoorDeviceStatus smokeAlarmStatus = DoorDeviceStatus.UNKNOW;
    private DoorDeviceStatus lockStatus = DoorDeviceStatus.UNKNOW;
    private DoorDeviceStatus emergencySwitchStatus = DoorDeviceStatus.UNKNOW;
    /**
     * These lock values match the two-bit value built by DualGpioDetector.
     */
    private final int lockOfflineValue = 0;
    private final int lockCloseValue = 1;
    private final int lockOpenValue = 2;
    private final int emergencySwitchOnValue = 0;
    private final int lockOfflineAltValue = 3;
    private final int smokeAlarmOnValue = 0;
    /**
     * Stays -1 until setDelayCloseDoorTime stores a positive value, so no auto-close happens
     * before then.
     */
    private long delayCloseDoorTime = -1;
    /**
     * Zero means no pending close; openDoor sets it and the watcher resets it after closing.
     */
    private volatile long lastDoorOpenTime = 0;
    /**
     * Used only by the delay watcher; the GPIO detectors sleep a literal 200 ms.
     */
    private final long pollIntervalMillis = 200;

    /**
     * Read by the lock handler to decide whether an open within 1000 ms was caused by openDoor.
     */
    private volatile long lastOpenCommandTime = 0;

    /**
     * Called from three polling threads and the delay watcher, so the listener can be invoked from
     * several threads at once.
     */
    private void notifyStatus(DoorDeviceStatus status){
        if(statusListener != null){
            statusListener.invoke(status);
        }
    }
    /**
     * Writes a fixed ASCII command ending in CRLF. If the port failed to open, nothing is sent.
     * IOException is rethrown unchecked, which the delay watcher catches.
     */
    @Override
    public void closeDoor() {
        try {
            if (serialPort != null) {
                String closeCmdStr = ":010500000000FA\r\n";
                byte[] closeCmdByte = (closeCmdStr.getBytes());
                serialPort.getOutputStream().write(closeCmdByte);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports the cached status through the listener instead of returning it; each value stays
     * UNKNOW until its poller sees a first change.
     */
    @Override
    public void getDeviceStatus(@NonNull DoorDevice deviceType) {
        switch (deviceType){
            case LOCK:
                notifyStatus(lockStatus);
                break;
            case SMOKE_ALARM:
                notifyStatus(smokeAlarmStatus);
                break;
            case EMERGENCY_SWITH:
                notifyStatus(emergencySwitchStatus);
                break;
        }
    }

    @Override
    public void init(@NonNull Context context) {
        // A failed open is only printed and leaves serialPort null, so openDoor and closeDoor do
        // nothing while GPIO monitoring still starts.
        try {
            this.serialPort = new SerialPort(new File("/dev/ttyS3"),9600);
        } catch (IOException e) {
            e.printStackTrace();
        }
        xhApiManager = new XHApiManager();
        xhApiManager.XHSetGpioValue(smokeAlarmGpioIndex, 2);
        xhApiManager.XHSetGpioValue(lockGpioIndex1, 2);
        xhApiManager.XHSetGpioValue(emergencySwitchGpioIndex, 2);
        xhApiManager.XHSetGpioValue(lockGpioIndex2, 2);
        running = true;

        new Thread(new GpioDetector(smokeAlarmGpioIndex, new GpioListener() {
            @Override
            public void onGpioChanged(int value,boolean changed) {
                if(changed) {
                    // Only changes are acted on: reading 0 means alarm on, any other reading means
                    // off.
                    if (value == smokeAlarmOnValue) {
                        smokeAlarmStatus = DoorDeviceStatus.SMOKE_ALARM_ON;
                        notifyStatus(smokeAlarmStatus);
                    } else {
                        smokeAlarmStatus = DoorDeviceStatus.SMOKE_ALARM_OFF;
                        notifyStatus(smokeAlarmStatus);
                    }
                }
            }
        })).start();

        new Thread(new DualGpioDetector(lockGpioIndex1, lockGpioIndex2, new GpioListener() {
            @Override
            public void onGpioChanged(int value,boolean changed) {
                if(changed) {
                    if (value == lockOpenValue) {
                        // 如果当前状态是未知或离线，先转为在线
                        if (lockStatus == DoorDeviceStatus.UNKNOW ||
                            lockStatus == DoorDeviceStatus.LOCK_OFFLINE) {
                            notifyStatus(DoorDeviceStatus.LOCK_ONLINE);
                        }
                        
                        // A CLOSE to OPEN change more than 1000 ms after the last openDoor first
                        // emits INNER_SWITH_ON. For example, with openDoor at t and the change
                        // seen at t+1500, diff 1500 > 1000 triggers it. If openDoor was never
                        // called, lastOpenCommandTime is 0, so it always triggers.
                        if (lockStatus == DoorDeviceStatus.LOCK_CLOSE) {
                            long now = System.currentTimeMillis();
                            long diffMillis = now - lastOpenCommandTime;
                            if (diffMillis > 1000) {
                                notifyStatus(DoorDeviceStatus.INNER_SWITH_ON);
                            }
                        }
                        lockStatus = DoorDeviceStatus.LOCK_OPEN;
                        notifyStatus(lockStatus);
                    } else if (value == lockCloseValue) {
                        // 如果当前状态是未知或离线，先转为在线
                        if (lockStatus == DoorDeviceStatus.UNKNOW ||
                            lockStatus == DoorDeviceStatus.LOCK_OFFLINE) {
                            notifyStatus(DoorDeviceStatus.LOCK_ONLINE);
                        }
                        lockStatus = DoorDeviceStatus.LOCK_CLOSE;
                        notifyStatus(lockStatus);
                    } else if (value == lockOfflineValue || value == lockOfflineAltValue) {
                        lockStatus = DoorDeviceStatus.LOCK_OFFLINE;
                        notifyStatus(lockStatus);
                    }
                }
            }
        })).start();

        new Thread(new GpioDetector(emergencySwitchGpioIndex, new GpioListener() {
            @Override
            public void onGpioChanged(int value,boolean changed) {
                if(changed){
                    if (value == emergencySwitchOnValue) {
                        emergencySwitchStatus = DoorDeviceStatus.EMERGENCY_SWITH_ON;
                        notifyStatus(emergencySwitchStatus);
                    } else {
                        emergencySwitchStatus = DoorDeviceStatus.EMERGENCY_SWITH_OFF;
                        notifyStatus(emergencySwitchStatus);
                    }
                }else if (value == emergencySwitchOnValue) {
                    emergencySwitchStatus = DoorDeviceStatus.EMERGENCY_SWITH_ON;
                    notifyStatus(emergencySwitchStatus);
                }
            }
        })).start();
    }

    @Override
    public void openDoor() {
        try {
            if (serialPort != null) {
                // 记录开门命令发送时间
                lastOpenCommandTime = System.currentTimeMillis();
                lastDoorOpenTime = System.currentTimeMillis();
                
                String openCmdStr = ":01050000FF00FB\r\n";
                byte[] openCmdByte = (openCmdStr.getBytes());
                serialPort.getOutputStream().write(openCmdByte);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void release() {
        // Threads are not joined; each ends within about one sleep interval after this.
        running = false;
        if(serialPort != null){
            serialPort.close();
        }
    }

    /**
     * A value of zero or less stops the watcher. A positive value starts one only if none is
     * running; otherwise the running watcher picks up the new delay on its next poll. For example,
     * calling 5000, then 0, then 3000 in quick succession gives generations 1 and 2. The first
     * watcher sees the mismatch and exits, so only one keeps running.
     */
    @Override
    public void setDelayCloseDoorTime(long millis) {
        delayCloseDoorTime = millis;
        if(millis <= 0){
            delayCloseRunning = false;
        } else if (millis > 0 && !delayCloseRunning) {
            delayCloseRunning = true;
            final int generation = ++delayCloseGeneration;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (running && delayCloseRunning && generation == delayCloseGeneration) {
                        // 检查是否需要延迟关门
                        if (delayCloseDoorTime > 0 && lastDoorOpenTime > 0) {
                            long currentTime = System.currentTimeMillis();
                            // With a 5000 ms delay and openDoor at t, closeDoor runs on the first
                            // poll after t+5000, up to about 200 ms later. Resetting
                            // lastDoorOpenTime to 0 makes this one close per open.
                            if (currentTime - lastDoorOpenTime > delayCloseDoorTime) {
                                try {
                                    closeDoor();
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                                lastDoorOpenTime = 0;
                            }
                        }
                        
                        try {
                            Thread.sleep(pollIntervalMillis);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    @NonNull
    @Override
    public String getDeviceID(@NonNull Context context) {
        // Uppercased model name followed by the MAC; when no MAC is found, string concatenation
        // appends the text null.
        return Build.MODEL.toUpperCase()+getMacAddress();
    }

    /**
     * Replaces any earlier listener.
     */
    @Override
    public void setDeviceStatusListener(@NonNull Function1<? super DoorDeviceStatus, Unit> statusListener) {
        this.statusListener = statusListener;
    }
}
