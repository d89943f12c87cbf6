/*
 * Holds one record of a door-access event together with its upload bookkeeping, all as plain
 * String fields with a getter and a setter each. The two constructors differ in how uploadStatus
 * starts. The no-argument one sets it to "WAIT" and leaves everything else null, while the full
 * one copies each argument as given, null included. No method checks or converts a value, so the
 * formats of times, coordinates and flags are whatever callers store.
 */
package com.talnelin.station.data.db;

public class UploadDoorOpenFailHistoryEntity {

    /**
     * Stays null after the no-argument constructor until setId or the full constructor supplies
     * it.
     */
    private String id;
    /*
    *  上传状态
    * */
    private String uploadStatus;
    /*
    * 上传结果
    * */
    private String uploadResult;
    /*
    *  上传时间
    * */
    private String uploadTime;
    /*
    * 错误信息
    * */
    private String errorMessage;
    /*
    * 站点编号
    * */
    private String stationCode;
    /*
    * 站点名称
    * */
    private String stationName;
    /*
    * 登陆手机号
    * */
    private String loginPhone;
    /*
    * 登陆token
    * */
    private String loginToken;
    /*
    *  操作时间
    * */
    private String opTime;
    /*
    * 记录生成时间
    * */
    private String createTime;
    /*
    *
    * 经度
    * */
    private String locationLongitude;
    /*
    * 纬度
    * */
    private String locationLatitude;
    /*
    * 地址
    * */
    private String locationAddress;
    /*
    *  门禁控制器编号
    * */
    private String accessControlNumber;
    /*
    *  门禁打开关闭的标识
    * */
    private String switchFlag;

    /**
     * Builds an otherwise empty record whose only non-null field is uploadStatus. A new instance
     * therefore already carries the "WAIT" status without the caller setting one.
     */
    public UploadDoorOpenFailHistoryEntity() {
        this.uploadStatus = "WAIT";
    }

    /**
     * Fills every field from its arguments in declaration order and applies no default. Passing
     * null for uploadStatus therefore leaves it null rather than "WAIT".
     */
    public UploadDoorOpenFailHistoryEntity(String id, String uploadStatus,
            String uploadResult, String uploadTime, String errorMessage,
            String stationCode, String stationName, String loginPhone, String loginToken,
            String opTime, String createTime, String locationLongitude,
            String locationLatitude, String locationAddress,
            String accessControlNumber, String switchFlag) {
        this.id = id;
        this.uploadStatus = uploadStatus;
        this.uploadResult = uploadResult;
        this.uploadTime = uploadTime;
        this.errorMessage = errorMessage;
        this.stationCode = stationCode;
        this.stationName = stationName;
        this.loginPhone = loginPhone;
        this.loginToken = loginToken;
        this.opTime = opTime;
        this.createTime = createTime;
        this.locationLongitude = locationLongitude;
        this.locationLatitude = locationLatitude;
        this.locationAddress = locationAddress;
        this.accessControlNumber = accessControlNumber;
        this.switchFlag = switchFlag;
    }

    /**
     * Each getter returns its field exactly as stored, null included, and each setter overwrites
     * without checks. No field is ever trimmed, validated or defaulted after construction.
     */
    public String getAccessControlNumber() {
        return accessControlNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getId() {
        return id;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    /**
     * Latitude and longitude are kept as text, so turning them into numbers, and handling text
     * that does not parse, is left to the caller.
     */
    public String getLocationLatitude() {
        return locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getSwitchFlag() {
        return switchFlag;
    }

    public String getUploadResult() {
        return uploadResult;
    }

    /**
     * Gives "WAIT" for an instance built with the no-argument constructor until setUploadStatus
     * changes it.
     */
    public String getUploadStatus() {
        return uploadStatus;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setAccessControlNumber(String accessControlNumber) {
        this.accessControlNumber = accessControlNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setSwitchFlag(String switchFlag) {
        this.switchFlag = switchFlag;
    }

    public void setUploadResult(String uploadResult) {
        this.uploadResult = uploadResult;
    }

    /**
     * Besides the full constructor, this is the only way to move a record off its initial "WAIT"
     * status, and it accepts any String.
     */
    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
