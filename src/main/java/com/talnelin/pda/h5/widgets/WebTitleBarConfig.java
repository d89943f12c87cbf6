/*
 * Holds the settings for a web page's title bar: its height, background colour or image, light
 * mode, how the back control is drawn and behaves, and whether a close control appears. The class
 * has no logic, and each field is read and written only through its own getter and setter.
 */
package com.talnelin.pda.h5.widgets;

import java.io.Serializable;

/**
 * Being Serializable, with only primitive and String fields, lets a whole configuration be
 * serialized as one value.
 */
public class WebTitleBarConfig implements Serializable  {

    /**
     * 高度
     */
    private int height;

    /**
     * 背景色
     */
    private int backgroundColor;

    /**
     * 背景图
     */
    private int backgroundResId;

    /**
     * 是否使用浅色模式
     */
    private boolean lightMode = false;

    /**
     * 是否使用文字作为回退标识
     */
    private boolean useTextBack;
    /**
     * 回退文字
     */
    private String backText;
    /**
     * 回退图标
     */
    private int backResId;

    /**
     * 回退后直接关闭页面
     */
    private boolean backFinish = false;
    /**
     * 是否展示关闭按钮
     */
    private boolean showClose;
    /**
     * 关闭按钮
     */
    private int closeResId;

    /**
     * Stays 0 until setBackResId is called; every int field here starts at 0.
     */
    public int getBackResId() {
        return backResId;
    }

    /**
     * Returns null until setBackText is called.
     */
    public String getBackText() {
        return backText;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getCloseResId() {
        return closeResId;
    }

    public int getHeight() {
        return height;
    }

    public boolean isBackFinish() {
        return backFinish;
    }

    public boolean isLightMode() {
        return lightMode;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public boolean isUseTextBack() {
        return useTextBack;
    }

    /**
     * backFinish and lightMode are explicitly initialised to false, which is the same as Java's
     * default.
     */
    public void setBackFinish(boolean backFinish) {
        this.backFinish = backFinish;
    }

    public void setBackResId(int backResId) {
        this.backResId = backResId;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setCloseResId(int closeResId) {
        this.closeResId = closeResId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLightMode(boolean lightMode) {
        this.lightMode = lightMode;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * Only stores the flag; nothing here checks that backText is set when it is true.
     */
    public void setUseTextBack(boolean useTextBack) {
        this.useTextBack = useTextBack;
    }
}
