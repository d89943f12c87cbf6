/*
 * Code and fallback message that ResponseDataMapper puts into its null-data error.
 */
package com.talnelin.station.sdk.http;

public class HttpConstant {

    /**
     * 数据为空 code
     */
    public static final String CODE_DATA_EMPTY = "200";

    /**
     * 数据为空 message
     */
    public static final String MSG_DATA_EMPTY = "服务端返回数据为空";
}
