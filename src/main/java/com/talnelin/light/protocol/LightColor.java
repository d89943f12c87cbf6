/*
 * Maps each light color to a numeric code from 1 to 9 plus a Chinese and an English name; asInt
 * gives the code and asColor the Chinese name.
 */
package com.talnelin.light.protocol;

/**
 * 灯的颜色
 */
public enum LightColor {

    RED(1, "红色", "RED"),  // 红色
    GREEN(2, "绿色", "GREEN"),  // 绿色
    YELLOW(3, "黄色", "YELLOW"),  // 黄色
    BLUE(4, "蓝色", "BLUE"),  // 蓝色
    PURPLE(5, "紫色", "PURPLE"),  // 紫色
    CYAN(6, "青色", "CYAN"),   // 青色
    WHITE(7, "白色", "WHITE"), // 白色
    BLACK(8, "黑色", "BLACK"), // 黑色
    NONE(9, "未知", "NONE")  // 未知

    ;

    LightColor(int color, String chColor, String enColor) {
        this.color = color;
        this.chColor = chColor;
        this.enColor = enColor;
    }

    /**
     * These fields are package-private and not final; enColor has no accessor method.
     */
    int color;
    String chColor;
    String enColor;

    public String asColor() {
        return chColor;
    }

    public int asInt() {
        return color;
    }
}
