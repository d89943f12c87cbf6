package com.talnelin.pda.device.utils;

public class DeviceUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
