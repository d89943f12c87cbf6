/*
 * Builds a device identifier string that always starts with "a", followed by the IMEI, or else the
 * SIM serial, or else an app-generated UUID. The UUID is kept through MmkvManager, so the same
 * value comes back across calls.
 */
package com.talnelin.pda.login.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talnelin.mvp.storage.MmkvManager;

import java.util.UUID;

public class DeviceUtil {

    /**
     * 获取设备标识
     */
    public static String getPhoneSign(Context context) {
        StringBuilder sb = new StringBuilder();
        // Each branch tags its source: IMEI 123 gives "aimei123", SIM serial 456 gives "asn456",
        // and a UUID gives "aid" followed by the UUID.
        sb.append("a");
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            //获取imei码
            String imei = tm.getDeviceId();

            if (!TextUtils.isEmpty(imei)) {

                sb.append("imei").append(imei);
                return sb.toString();
            }

            String iccId = tm.getSimSerialNumber();

            if (!TextUtils.isEmpty(iccId)) {
                sb.append("sn").append(iccId);
                return sb.toString();
            }

            String uuid = getUUID();

            if (!TextUtils.isEmpty(uuid)) {

                sb.append("id").append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Any exception from the telephony lookups falls back to the stored UUID with the "id"
            // tag.
            sb.append("id").append(getUUID());
        }
        return sb.toString();
    }

    /**
     * 得到全局唯一UUID
     */
    public static String getUUID() {
        // Reads the UUID saved under "current_uuid"; a random one is generated and saved only when
        // that value is absent or empty, so later calls return the same value.
        String uuid = MmkvManager.getInstance().getString("current_uuid", "");

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();

            MmkvManager.getInstance().put("current_uuid", uuid);
        }

        return uuid;
    }
}
