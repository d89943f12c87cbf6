/*
 * Holds one light's state, with battery and LED defaulting to -1, status to 0 and color to NONE.
 */
package com.talnelin.light.protocol;

import java.io.Serializable;

/**
 * 灯信息
 */
public class LightInfo implements Serializable {

    public String clientId = "";
    public String lightId = "";
    public String version = "";
    public int battery = -1;
    public int LED = -1;
    public int status = 0;

    public boolean beep = false;
    public boolean blink = false;
    public LightColor color = LightColor.NONE;  // 1 红色，2 绿色 3 黄色 ... 8 黑色, 9未知

}
