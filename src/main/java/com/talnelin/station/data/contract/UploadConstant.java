/*
 * Defines four upload status codes, each paired with a Chinese display label in its _SHOW
 * constant; codes and labels are different strings, so never compare one with the other.
 */
package com.talnelin.station.data.contract;

public class UploadConstant {
    public static final String FAILED = "FAILED";
    public static final String SUCCESS = "SUCCESS";
    public static final String WAIT = "WAIT";
    public static final String WAIT_NEXT = "WAIT_NEXT";
    public static final String WAIT_SHOW = "等待上传";
    public static final String FAILED_SHOW = "上传失败";
    public static final String SUCCESS_SHOW = "上传成功";
    public static final String WAIT_NEXT_SHOW = "等待操作下一票或者手动上传";
}
