package com.talnelin.framework.update.bean;

/**
 * 检查更新的请求参数
 */
public class UpdateParams {
    public String systemCode;
    public String deviceID;
    public String orgCode;
    public String orgName;
    public String accountID;
    public String stationCode;
    /**
     * 当前 versionCode，检查时填入
     */
    public int versionCode;
}
