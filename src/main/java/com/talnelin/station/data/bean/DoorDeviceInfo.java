/*
 * Holds one door access-control device record for a station as a serializable bean. Every field is
 * a String with a matching getter and setter, and nothing converts, validates or cross-checks the
 * values. Codes such as online state, enable mode and input flag are kept as text, so callers
 * compare them as strings, for example "0".equals(getDeviceStatus()), rather than as numbers. A
 * fresh instance has every field null until a setter or a deserializer fills it.
 */
package com.talnelin.station.data.bean;

import java.io.Serializable;

/**
 * 门禁设备信息
 */

public class DoorDeviceInfo implements Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized before
	 * the change fail to deserialize with InvalidClassException.
	 */
	private static final long	serialVersionUID	= -2642043094828134442L;

	private String				id;																//id
	private String				stationCode;													//站点代码
	private String				stationName;													//站点名称
	private String				accessControlNumber;											//门禁编号
	/**
	 * Kept as a String, so "0", "00" and "0 " are different values; nothing here trims or
	 * normalizes them.
	 */
	private String				deviceStatus;													//设备状态（0代表在线，1代表掉线)
	private String				deviceEnableStatus;											  	//设备启用状态（停用设备或启用设备）

	private String				inputFlag;														// 是否入库 1代表是，0代表否
	/**
	 * Set independently of the two time fields below: setting this to "1" does not require or
	 * check them, and setting the times does not change this flag.
	 */
	private String				enableMode;														//启用方式（0代表持续启用，1代表间隔时间启用
	/**
	 * Free-form text with no format imposed, so any comparison of start and end times must parse
	 * them first.
	 */
	private String				enableStartTime;												//启用是时间
	private String				enableEndTime;													//启用终止时间
	

	private String				reserve1;														// 保留字段1
	private String				reserve2;														//保留字段2
	
	/**
	 * Separate from deviceEnableStatus and status; the three flags are set independently and
	 * nothing here keeps them consistent.
	 */
	private String				switchFlag;															//0代表关，1代表开
	private String				ministerPhone;														//正部长电话
	private String				status;															//是否启用
	/**
	 * Audit times and users are plain strings supplied by the caller; the bean never stamps them
	 * itself.
	 */
	private String				createTime;														//创建时间
	private String				createUser;														//创建人
	private String				updateTime;														//修改时间
	private String				updateUser;														//修改人

	public String getAccessControlNumber()
	{
		return accessControlNumber;
	}

	public String getCreateTime()
	{
		return createTime;
	}

	public String getCreateUser()
	{
		return createUser;
	}

	public String getDeviceEnableStatus()
	{
		return deviceEnableStatus;
	}

	public String getDeviceStatus()
	{
		return deviceStatus;
	}

	public String getEnableEndTime()
	{
		return enableEndTime;
	}

	public String getEnableMode()
	{
		return enableMode;
	}

	public String getEnableStartTime()
	{
		return enableStartTime;
	}

	public String getId()
	{
		return id;
	}

	public String getInputFlag()
	{
		return inputFlag;
	}

	public String getMinisterPhone()
	{
		return ministerPhone;
	}

	public String getReserve1()
	{
		return reserve1;
	}

	public String getReserve2()
	{
		return reserve2;
	}

	public String getStationCode()
	{
		return stationCode;
	}

	public String getStationName()
	{
		return stationName;
	}

	public String getStatus()
	{
		return status;
	}

	public String getSwitchFlag()
	{
		return switchFlag;
	}

	public String getUpdateTime()
	{
		return updateTime;
	}

	public String getUpdateUser()
	{
		return updateUser;
	}

	public void setAccessControlNumber(String accessControlNumber)
	{
		this.accessControlNumber = accessControlNumber;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser)
	{
		this.createUser = createUser;
	}

	public void setDeviceEnableStatus(String deviceEnableStatus)
	{
		this.deviceEnableStatus = deviceEnableStatus;
	}

	public void setDeviceStatus(String deviceStatus)
	{
		this.deviceStatus = deviceStatus;
	}

	public void setEnableEndTime(String enableEndTime)
	{
		this.enableEndTime = enableEndTime;
	}

	public void setEnableMode(String enableMode)
	{
		this.enableMode = enableMode;
	}

	public void setEnableStartTime(String enableStartTime)
	{
		this.enableStartTime = enableStartTime;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setInputFlag(String inputFlag)
	{
		this.inputFlag = inputFlag;
	}

	public void setMinisterPhone(String ministerPhone)
	{
		this.ministerPhone = ministerPhone;
	}

	public void setReserve1(String reserve1)
	{
		this.reserve1 = reserve1;
	}

	public void setReserve2(String reserve2)
	{
		this.reserve2 = reserve2;
	}

	public void setStationCode(String stationCode)
	{
		this.stationCode = stationCode;
	}

	public void setStationName(String stationName)
	{
		this.stationName = stationName;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setSwitchFlag(String switchFlag)
	{
		this.switchFlag = switchFlag;
	}

	public void setUpdateTime(String updateTime)
	{
		this.updateTime = updateTime;
	}

	public void setUpdateUser(String updateUser)
	{
		this.updateUser = updateUser;
	}

}
