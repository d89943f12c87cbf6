/*
 * Holds one device-number rule as plain String fields, serializable with a fixed version id. It
 * has a no-argument constructor, a full constructor, and getters and setters that store and return
 * values without checks. Values that look numeric or boolean are still kept as text.
 */
package com.talnelin.station.data.db;

import java.io.Serializable;

public class DeviceNoRuleEntity implements Serializable {

    /**
     * Fixed so that serialized instances stay readable as long as the fields remain compatible.
     * Changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2710561011432952912L;

    private String id;
    //规则名称
    private String ruleName;
    //所属第一编号规则ID
    private String firstRuleId;
    //第二编号规则ID
    private String secondRuleId;
    //规则前缀
    private String prefix;
    //是否启用标记
    private String used;
    //扫描编号长度
    private String scanLength;
    //规则正则表达式
    private String regularExpression;
    //规则状态
    private String status;
    //基站驱动
    private String baseStationDriver;
    //门禁驱动
    private String doorDriver;


    /**
     * Leaves every field null until setters fill them.
     */
    public DeviceNoRuleEntity() {

    }


    /**
     * Copies each argument into the field of the same name without validation, so nulls or
     * malformed values, such as a non-numeric scanLength, are kept as given.
     */
    public DeviceNoRuleEntity(String id, String ruleName, String firstRuleId,
            String secondRuleId, String prefix, String used, String scanLength,
            String regularExpression, String status, String baseStationDriver,
            String doorDriver) {
        this.id = id;
        this.ruleName = ruleName;
        this.firstRuleId = firstRuleId;
        this.secondRuleId = secondRuleId;
        this.prefix = prefix;
        this.used = used;
        this.scanLength = scanLength;
        this.regularExpression = regularExpression;
        this.status = status;
        this.baseStationDriver = baseStationDriver;
        this.doorDriver = doorDriver;
    }


    public String getBaseStationDriver() {
        return baseStationDriver;
    }

    public void setBaseStationDriver(String baseStationDriver) {
        this.baseStationDriver = baseStationDriver;
    }

    public String getDoorDriver() {
        return doorDriver;
    }

    public void setDoorDriver(String doorDriver) {
        this.doorDriver = doorDriver;
    }

    public String getFirstRuleId() {
        return firstRuleId;
    }

    public void setFirstRuleId(String firstRuleId) {
        this.firstRuleId = firstRuleId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLightDriver() {
        return baseStationDriver;
    }

    public void setLightDriver(String baseStationDriver) {
        this.baseStationDriver = baseStationDriver;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * The pattern is stored uncompiled, so compiling it and handling a malformed pattern falls to
     * whoever uses it.
     */
    public String getRegularExpression() {
        return regularExpression;
    }

    public void setRegularExpression(String regularExpression) {
        this.regularExpression = regularExpression;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * Returned as text; a caller comparing it with a code's length must parse it and cope with
     * text that is not a number.
     */
    public String getScanLength() {
        return scanLength;
    }

    public void setScanLength(String scanLength) {
        this.scanLength = scanLength;
    }

    public String getSecondRuleId() {
        return secondRuleId;
    }

    public void setSecondRuleId(String secondRuleId) {
        this.secondRuleId = secondRuleId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Kept as a String rather than a boolean, so its meaning rests on the text stored.
     */
    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}
