package com.talnelin.light.imp.weici;

/**
 * One color entry. Gson maps R, G and B by name in both sent and received JSON.
 */
public class WeiciLightColor {
    boolean R = false;// 是否亮红
    boolean G = false;// 是否亮绿
    boolean B = false;// 是否亮蓝
}
