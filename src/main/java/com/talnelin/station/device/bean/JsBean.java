/*
 * Mutable holder for a count of step adjustments and a per-update image size, both starting at
 * zero and reachable either as public fields or through the accessors.
 */
package com.talnelin.station.device.bean;

public class JsBean {

    public int num=0;//阶梯加减的次数
    public long size=0L;//每次更新的图片大小 默认为0

    public int getNum() {
        return num;
    }

    public long getSize() {
        return size;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
