package com.talnelin.pda.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talnelin.pda.device.base.ScannerActivity;
import com.talnelin.pda.device.scan.ScannerAdapter;
import com.talnelin.station.device.util.DeviceUtils;
import com.zltd.industry.ScannerManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Scans from each supported scanner reach ScannerActivity.onScanned; image devices save the scanned image. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    public static class ScanScreen extends ScannerActivity {
        final List<String> scanned = new ArrayList<>();

        @Override
        protected void onScanned(String barcode) {
            scanned.add(barcode);
        }

        @Override
        public void onScan(byte[] barcode) {
        }

        @Override
        public void onOCRScanned(String code, String phone, int score) {
        }
    }

    private ActivityController<ScanScreen> open(String maker, String model) {
        ShadowBuild.setManufacturer(maker);
        ShadowBuild.setModel(model);
        return Robolectric.buildActivity(ScanScreen.class).setup();
    }

    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachScannerDeliversToOnScanned() {
        ScanScreen generic = open("Generic", "PDA-1").get();
        send(new Intent("android.intent.action.GET_SCANDATA").putExtra("android.intent.extra.SCAN_DATA", "YT100".getBytes()));
        assertEquals(List.of("YT100"), generic.scanned);

        ScanScreen urovo = open("UBX", "i6310").get();
        send(new Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode", "YT200xx".getBytes()).putExtra("length", 5));
        assertEquals(List.of("YT200"), urovo.scanned);

        ScanScreen sunmi = open("SUNMI", "K2").get();
        send(new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", "SF300"));
        assertEquals(List.of("SF300"), sunmi.scanned);

        ScanScreen rg = open("techain", "RG-1").get();
        send(new Intent("techain.intent.action.DECODE_DATA").putExtra("decode_data", "JD400"));
        assertEquals(List.of("JD400"), rg.scanned);

        ScanScreen n5s = open("ZLTD", "N5S").get();
        ScannerManager.getInstance().decoded("JT500".getBytes(StandardCharsets.UTF_8));
        assertEquals(List.of("JT500"), n5s.scanned);
    }

    @Test
    public void pausedScreenGetsNoScans() {
        ActivityController<ScanScreen> screen = open("Generic", "PDA-1");
        screen.pause();
        send(new Intent("android.intent.action.GET_SCANDATA").putExtra("android.intent.extra.SCAN_DATA", "YT100".getBytes()));
        assertEquals(List.of(), screen.get().scanned);
    }

    @Test
    public void pausedRgScreenStopsItsScanner() {
        open("techain", "RG-1").pause();
        List<String> sent = new ArrayList<>();
        for (Intent intent : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent.add(intent.getAction());
        }
        assertEquals("techain.intent.action.KEY_SCAN_DOWN", sent.get(sent.size() - 1));
    }

    /** The first toggle turns continuous scanning on; the generic scanner sends the device its on command. */
    @Test
    public void firstToggleTurnsContinuousScanningOn() {
        ShadowBuild.setManufacturer("ZLTD");
        ShadowBuild.setModel("N5S");
        ScannerAdapter n5s = DeviceAgent.getInstance().createScanner(RuntimeEnvironment.getApplication());
        n5s.toggleContinueScanning();
        assertTrue(n5s.isContinueScanning());

        ShadowBuild.setManufacturer("Generic");
        ShadowBuild.setModel("PDA-1");
        DeviceAgent.getInstance().createScanner(RuntimeEnvironment.getApplication()).toggleContinueScanning();
        List<Intent> sent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertArrayEquals("07 c6 04 08 ff 8a 04 fd 9a".getBytes(), sent.get(sent.size() - 1).getByteArrayExtra("config"));
    }

    @Test
    public void imageDeviceSavesScanImageUnderImagePathUntilCancelled() throws Exception {
        ShadowBuild.setModel("NT20");
        File root = tmp.newFolder("img");
        DeviceUtils.setPdaImagePath(root.getPath(), "2026-12-17");
        byte[] image = {1, 2, 3, 4};

        send(new Intent("com.talnelin.action.LAST_SCAN_IMAGE").putExtra("image_data", image).putExtra("code", "YT600"));
        assertArrayEquals(image, Files.readAllBytes(new File(root, "2026-12-17/YT600.jpg").toPath()));

        DeviceUtils.setPdaImagePath("");
        Thread.sleep(300); // past the device's 250 ms repeat filter
        send(new Intent("com.talnelin.action.LAST_SCAN_IMAGE").putExtra("image_data", image).putExtra("code", "YT700"));
        assertFalse(new File(root, "2026-12-17/YT700.jpg").exists());
    }
}
