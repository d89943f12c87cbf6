/*
 * Holds one fetch-code history record as plain mutable data: the station, waybill, recipient phone
 * and name, pickup code, logistics name, and the light slot's code, colour and power, plus two
 * Long ids. Values come in through the all-field constructor, or through the no-arg constructor
 * and then setters, and are read back through the matching getters; nothing is checked or derived.
 */
package com.talnelin.station.data.entity;

public class SavaFetchCodeHistoryVO {

	private Long id;
	/**
	 * 创建时间
	 */
	private String createTime;
	/**
	 * 网点
	 */
	private String stationCode;
	/**
	 * 运单号
	 */
	private String waybillNo;
	/**
	 * 收件人手机号
	 */
	private String destPhone;
	/**
	 * 收件人姓名
	 */
	private String userName;
	/**
	 * 取件码
	 */
	private String takeCode;
	/**
	 * 物流名称
	 */
	private String logisticsName;
	/**
	 * 灯位编号
	 */
	private String lightCode;
	/**
	 * 灯位颜色
	 */
	private int lightColor;
	/**
	 * 灯位功率
	 */
	private float ledPower;

	/**
	 * Kept apart from id; nothing in this class links the two values, so callers decide which
	 * record each one refers to.
	 */
	private Long fetchCodeId;

	/**
	 * Arguments are positional and eight of them are Strings, so swapping two compiles silently;
	 * keep the order id, createTime, stationCode, waybillNo, destPhone, userName, takeCode,
	 * logisticsName, lightCode, lightColor, ledPower, fetchCodeId.
	 */
	public SavaFetchCodeHistoryVO(Long id, String createTime, String stationCode, String waybillNo, String destPhone, String userName, String takeCode, String logisticsName, String lightCode, int lightColor, float ledPower, Long fetchCodeId) {
		this.id = id;
		this.createTime = createTime;
		this.stationCode = stationCode;
		this.waybillNo = waybillNo;
		this.destPhone = destPhone;
		this.userName = userName;
		this.takeCode = takeCode;
		this.logisticsName = logisticsName;
		this.lightCode = lightCode;
		this.lightColor = lightColor;
		this.ledPower = ledPower;
		this.fetchCodeId = fetchCodeId;
	}

	/**
	 * Leaves every reference field null, lightColor at 0 and ledPower at 0.0 until the setters
	 * run.
	 */
	public SavaFetchCodeHistoryVO() {
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDestPhone() {
		return destPhone;
	}

	public void setDestPhone(String destPhone) {
		this.destPhone = destPhone;
	}

	public Long getFetchCodeId() {
		return fetchCodeId;
	}

	public void setFetchCodeId(Long fetchCodeId) {
		this.fetchCodeId = fetchCodeId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public float getLedPower() {
		return ledPower;
	}

	public void setLedPower(float ledPower) {
		this.ledPower = ledPower;
	}

	public String getLightCode() {
		return lightCode;
	}

	public void setLightCode(String lightCode) {
		this.lightCode = lightCode;
	}

	public int getLightColor() {
		return lightColor;
	}

	public void setLightColor(int lightColor) {
		this.lightColor = lightColor;
	}

	public String getLogisticsName() {
		return logisticsName;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public String getStationCode() {
		return stationCode;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public String getTakeCode() {
		return takeCode;
	}

	public void setTakeCode(String takeCode) {
		this.takeCode = takeCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getWaybillNo() {
		return waybillNo;
	}

	public void setWaybillNo(String waybillNo) {
		this.waybillNo = waybillNo;
	}
}
