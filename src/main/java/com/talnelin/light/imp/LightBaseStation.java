package com.talnelin.light.imp;

/**
 * One configured base station; deviceType picks the driver, and fields default to "" rather than
 * null.
 */
public class LightBaseStation {
    public String deviceType = "";//设备类型

    public String clientID = "";//clientId 固定

    public String clientIdRegular = "";//正则 动态匹配不同的clientID

}
