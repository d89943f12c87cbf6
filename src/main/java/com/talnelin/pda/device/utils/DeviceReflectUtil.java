package com.talnelin.pda.device.utils;

import java.lang.reflect.Method;

/**
 * 反射调用厂商 SDK 中可能不存在的方法
 */
public class DeviceReflectUtil {
    public static Method getMethod(Object obj, String name) {
        if (obj == null) {
            return null;
        }
        try {
            return obj.getClass().getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static Object invokeMethod(Object obj, Method method) {
        try {
            return method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
