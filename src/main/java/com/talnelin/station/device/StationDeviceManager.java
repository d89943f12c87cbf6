/*
 * Prefixes the device manager's version name with "V_", so "1.2" becomes "V_1.2".
 */
package com.talnelin.station.device;

import com.talnelin.pda.device.DeviceManager;

public class StationDeviceManager {
    public static String getVersionName() {
        return "V_" + DeviceManager.getInstance().getVersionName();
    }
}
