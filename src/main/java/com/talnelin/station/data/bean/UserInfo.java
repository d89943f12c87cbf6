/*
 * Holds one user's account, employee, station and display-flag data as plain fields behind getters
 * and setters. No method validates, converts or derives a value, so every getter returns what the
 * last matching setter stored, or the field default if none was called: null for String fields and
 * false for the boolean fields. Several fields, such as abnormalLogin, the image audit pair,
 * stationNameCheckFlag and menus, have no accessor here and are reachable only through this
 * class's own code, same-package code for menus, or reflection.
 */
package com.talnelin.station.data.bean;

import java.util.List;

public class UserInfo {
    private String abnormalLogin;
    /**
     * 用户token
     */
    private String token;
    /**
     * 用户key
     */
    private String key;
    /**
     * 人员编码
     */
    private String empCode;
    private String empType;
    /**
     * 用户名
     */
    private String userName;
    private String imageAuditStatus;
    private String imageAuditFailReason;
    private String orgCode;
    /**
     * 真实姓名
     */
    private String realname;
    /**
     * 电话
     */
    private String mobile;
    /**
     * 角色名称
     */
    private String role;
    private String ruyi;
    /**
     * 网点编码
     */
    private String stationCode;
    /**
     * 网点名称
     */
    private String stationName;
    /**
     * These flags are Strings, not booleans, so a value absent from the source data leaves them
     * null rather than false; compare them with null in mind.
     */
    private String realNameFlag;
    private String isAudit;
    /**
     * 证件号码
     */
    private String idCardNo;
    private String stationBelongProv;
    private String cabinetMenuFlag;
    /**
     * Primitive booleans: unset they read false, and their getters use the isX form, e.g.
     * isFifteenDays().
     */
    private boolean fifteenDays;
    private boolean asianGameStationFlag;
    private String stationNameCheckFlag;
    private boolean congratulatoryType;
    private String congratulatoryMessage;
    /**
     * No access modifier, so classes in this package can read and replace the list directly; no
     * getter or setter for it exists here.
     */
    List<MenuItem> menus;

    /**
     * The accessor pair is named getAudit/setAudit while the field is isAudit, so a property name
     * taken from the accessors is audit, not isAudit.
     */
    public String getAudit() {
        return isAudit;
    }

    public String getCabinetMenuFlag() {
        return cabinetMenuFlag;
    }

    public String getCongratulatoryMessage() {
        return congratulatoryMessage;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getEmpType() {
        return empType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getKey() {
        return key;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getRealNameFlag() {
        return realNameFlag;
    }

    public String getRealname() {
        return realname;
    }

    public String getRole() {
        return role;
    }

    /**
     * getRuYi and getRuyi, like setRuYi and setRuyi, share the single ruyi field, so a value
     * written under either spelling is read back under both.
     */
    public String getRuYi() {
        return ruyi;
    }

    public String getRuyi() {
        return ruyi;
    }

    public String getStationBelongProv() {
        return stationBelongProv;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAsianGameStationFlag() {
        return asianGameStationFlag;
    }

    public boolean isCongratulatoryType() {
        return congratulatoryType;
    }

    public boolean isFifteenDays() {
        return fifteenDays;
    }

    public void setAsianGameStationFlag(boolean asianGameStationFlag) {
        this.asianGameStationFlag = asianGameStationFlag;
    }

    public void setAudit(String audit) {
        isAudit = audit;
    }

    public void setCabinetMenuFlag(String cabinetMenuFlag) {
        this.cabinetMenuFlag = cabinetMenuFlag;
    }

    public void setCongratulatoryMessage(String congratulatoryMessage) {
        this.congratulatoryMessage = congratulatoryMessage;
    }

    public void setCongratulatoryType(boolean congratulatoryType) {
        this.congratulatoryType = congratulatoryType;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setFifteenDays(boolean fifteenDays) {
        this.fifteenDays = fifteenDays;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setRealNameFlag(String realNameFlag) {
        this.realNameFlag = realNameFlag;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRuYi(String ruYi) {
        this.ruyi = ruYi;
    }

    public void setRuyi(String ruyi) {
        this.ruyi = ruyi;
    }

    public void setStationBelongProv(String stationBelongProv) {
        this.stationBelongProv = stationBelongProv;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
