/*
 * Carries the signed-in user's account and station details as a serializable bean of strings plus
 * a numeric id. Fields are filled by the full constructor, or by setters after the no-arg
 * constructor. The only derived value is isManager, which reads empType.
 */
package com.talnelin.station.data.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable while the fields stay compatible;
	 * changing it makes copies serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -6448145453928720982L;

	private String abnormalLogin;
	
	private String empCode;
	
	/**
	 * Held as text, not as a boolean; this class never checks its values.
	 */
	private String isAudit;
	
	private String key;
	
	private String mobile;
	
	private String orgCode;
	
	private String realName;
	
	private String role;
	
	private String stationCode;
	
	private String stationName;
	
	private String token;
	
	private String username;
	
	private String empType;
	
	/**
	 * Primitive, so a bean built with the no-arg constructor reports id 0 rather than null.
	 */
	private long id;

    /**
     * The parameter order differs from the field order: id comes first, and abnormalLogin and
     * empType come last, so positional mistakes among the many String arguments compile without
     * warning.
     */
    public UserEntity(long id, String empCode, String isAudit, String key, String mobile, String orgCode, String realName, String role, String stationCode, String stationName, String token, String username, String abnormalLogin, String empType) {
        this.id = id;
        this.empCode = empCode;
        this.isAudit = isAudit;
        this.key = key;
        this.mobile = mobile;
        this.orgCode = orgCode;
        this.realName = realName;
        this.role = role;
        this.stationCode = stationCode;
        this.stationName = stationName;
        this.token = token;
        this.username = username;
        this.abnormalLogin = abnormalLogin;
        this.empType = empType;
    }

    public UserEntity() {
    }

    public String getAbnormalLogin() {
        return this.abnormalLogin;
    }

    public String getEmpCode() {
        return this.empCode;
    }

    public String getEmpType() {
        return this.empType;
    }

    public long getId() {
        return this.id;
    }

    public String getIsAudit() {
        return this.isAudit;
    }

    public String getKey() {
        return this.key;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getRole() {
        return this.role;
    }

    public String getStationCode() {
        return this.stationCode;
    }

    public String getStationName() {
        return this.stationName;
    }

    public String getToken() {
        return this.token;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Putting the literal first makes a null empType return false instead of throwing; the match
     * is exact and case-sensitive, so "Manage" and " manage" also return false.
     */
    public boolean isManager(){
        return ("manage").equals(empType);
    }

    public void setAbnormalLogin(String abnormalLogin) {
        this.abnormalLogin = abnormalLogin;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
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

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRole(String role) {
        this.role = role;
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

    public void setUsername(String username) {
        this.username = username;
    }
	
	
}
