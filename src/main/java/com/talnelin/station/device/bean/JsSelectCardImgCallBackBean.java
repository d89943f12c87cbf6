/*
 * Plain mutable holder pairing an image data string with a type string; the setters accept any
 * value, null included, without checks.
 */
package com.talnelin.station.device.bean;

public class JsSelectCardImgCallBackBean {
    private String imgData;
    private String type;

    public String getImgData() {
        return imgData;
    }

    public String getType() {
        return type;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public void setType(String type) {
        this.type = type;
    }

}
