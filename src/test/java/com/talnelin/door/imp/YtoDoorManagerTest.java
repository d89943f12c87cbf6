package com.talnelin.door.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IXHManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.talnelin.door.imp.weici.UsbSerialPortUtil;
import com.talnelin.door.protocol.DoorDeviceStatus;
import com.talnelin.door.protocol.IYtoDoorProtocol;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import standin.door.MianxinController;
import standin.door.UsbSerialDevices;
import standin.door.WeiciController;

/** The door manager drives each controller stand-in through the driver Build.MODEL picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YtoDoorManagerTest {
    private YtoDoorManager door;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MMKV.initialize(app);
        door = YtoDoorManager.INSTANCE;
        door.getMDoorStatusLiveData().observeForever(recorder);
    }

    @After
    public void releaseDriver() {
        door.getMDoorStatusLiveData().removeObserver(recorder);
        releaseNow();
    }

    /** Releases the driver on this thread (the manager's release runs later, off it). */
    static void releaseNow() {
        IYtoDoorProtocol driver = YtoDoorManager.INSTANCE.getMDoorProtocol$module_home_release();
        if (driver != null) driver.release();
    }

    /** Waits in real time while the main looper runs what the driver threads post to it. */
    static void await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Statuses handed on since the last awaitStatus. */
    private final List<DoorDeviceStatus> seen = new CopyOnWriteArrayList<>();
    private final Observer<DoorDeviceStatus> recorder = seen::add;

    private void awaitStatus(DoorDeviceStatus status, long millis) {
        await(() -> seen.contains(status), millis);
        seen.clear();
    }

    @Test
    public void mianxinOpensOnCommandReportsTheGpioStateAndClosesAfterTheDelay() {
        ShadowBuild.setModel("zk-r35a");
        MianxinController board = MianxinController.attach();
        ShadowServiceManager.addBinderService("XH_service", IXHManager.class, board);
        door.init(app);
        awaitStatus(DoorDeviceStatus.LOCK_CLOSE, 10000);
        assertFalse(door.isDoorOffLine());

        door.openDoor();
        await(board::isOpen, 10000);
        awaitStatus(DoorDeviceStatus.LOCK_OPEN, 10000);

        // the smoke alarm is handed on but is not a lock state
        board.setGpio(1, 0);
        awaitStatus(DoorDeviceStatus.SMOKE_ALARM_ON, 10000);
        assertFalse(door.isDoorOffLine());

        // the stored delay (8 s by default) closes the door in the driver
        await(() -> !board.isOpen(), 12000);
        awaitStatus(DoorDeviceStatus.LOCK_CLOSE, 10000);

        // opened by the inner switch, not by a command: reported as such before the open state
        board.openFromInside();
        await(() -> seen.contains(DoorDeviceStatus.LOCK_OPEN), 10000);
        assertEquals(List.of(DoorDeviceStatus.INNER_SWITH_ON, DoorDeviceStatus.LOCK_OPEN), seen);
    }

    private WeiciController plugInWeici(int productId) {
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/00" + productId % 10);
        ReflectionHelpers.setField(device, "mProductId", productId);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        WeiciController controller = new WeiciController("V1.2.3", "SN0001", 300);
        UsbSerialDevices.plugIn(device.getDeviceName(), controller);
        return controller;
    }

    @Test
    public void weiciOpensReportsVersionAndTakesTheDelayAndOpenPeriod() {
        ShadowBuild.setModel("RK3568_T468X");
        WeiciController lock = plugInWeici(9123);
        door.init(app);
        awaitStatus(DoorDeviceStatus.LOCK_CLOSE, 10000);
        // the version is asked for after a heartbeat
        await(() -> "V1.2.3".equals(door.getMDoorLockVersionLiveData().getValue()), 10000);
        // the stored delay is sent at start (the board's own is 5 s)
        await(() -> lock.getRelockSeconds() == 8, 10000);

        door.openDoor();
        await(lock::isOpen, 10000);
        awaitStatus(DoorDeviceStatus.LOCK_OPEN, 10000);

        // in range, then out of range: stored and sent clamped (each awaited, as the sends run in parallel)
        door.setDelayCloseDoorTime(20000);
        await(() -> lock.getRelockSeconds() == 20, 10000);
        assertEquals(20000, door.getDelayCloseDoorTime());
        door.setDelayCloseDoorTime(3000);
        await(() -> door.getDelayCloseDoorTime() == 8000 && lock.getRelockSeconds() == 8, 10000);

        // hold open for 24 h without storing it; back to the stored delay after
        door.closeDoor();
        await(() -> !lock.isOpen(), 10000);
        door.enableOpenDoorTimePeriod();
        await(() -> lock.isOpen() && lock.getRelockSeconds() == 86400, 10000);
        assertEquals(8000, door.getDelayCloseDoorTime());
        door.disableOpenDoorTimePeriod();
        await(() -> lock.getRelockSeconds() == 8, 10000);
    }

    @Test
    public void weiciIsOfflineWithoutTheLockAdapter() {
        ShadowBuild.setModel("HX-P080");
        WeiciController other = plugInWeici(1234);
        door.init(app);
        await(door::isDoorOffLine, 10000);
        door.openDoor();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(other.isOpen());
    }

    /** The lock adapter attached again while its port is open keeps the device name. */
    @Test
    public void weiciReattachKeepsTheDeviceName() {
        ShadowBuild.setModel("RK3568_T468X");
        plugInWeici(9123);
        door.init(app);
        awaitStatus(DoorDeviceStatus.LOCK_CLOSE, 10000);

        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        UsbDevice device = usb.getDeviceList().values().iterator().next();
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        awaitStatus(DoorDeviceStatus.LOCK_ONLINE, 10000);
        UsbSerialPortUtil port = ReflectionHelpers.getField(door.getMDoorProtocol$module_home_release(), "usbSerialPortUtil");
        assertEquals("/dev/bus/usb/001/003", port.getName());
    }
}
