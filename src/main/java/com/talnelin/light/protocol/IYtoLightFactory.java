package com.talnelin.light.protocol;

import android.content.Context;

/**
 * Builds a protocol instance from a device model id, since one brand may ship several models.
 */
public interface IYtoLightFactory {

    /**
     * 创建外接设备对象
     *
     * @param context  上下文
     * @param deviceId 设备型号唯一id，根据id创建对应实例(一个品牌外接设备可能有多个型号)
     * @return 外接设备协议实例
     */
    IYtoLightProtocol create(Context context, String deviceId);
}
