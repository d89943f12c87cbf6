/*
 * Mutable description of one upload: organization, station and waybill codes, the logistics code,
 * the content as a file path or as raw bytes, the authorizing and uploading operator codes, and an
 * optional time string. Config.getDefaultCallbackVar reads these fields to build the callback
 * variables.
 */
package com.talnelin.upload;

public class UploadInfo {
    /**
     * 运量机构code
     */
    private String orgCode;
    /**
     * 站点编码
     */
    private String stationCode;
    /**
     * 运单号
     */
    private String waybillNo;

    /**
     * 物流公司
     */
    private String logisticsCode;

    /**
     * 图片路径
     */
    private String path;

    /**
     * 支持字节方式上传
     */
    private byte[] bytes;


    /**
     * 授权执行人工号
     */
    private String authOpCode;

    /**
     * 上传时上传人工号
     */
    private String uploadOpCode;

    /**
     * When non-empty, sent as x:operateTimeStamp; when null or empty, the variable is left out.
     */
    private String time;

    /**
     * Passed to Config.getImageSource to pick the imgSource value.
     */
    public String getAuthOpCode() {
        return authOpCode;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Null or "BLC00001" is sent as an empty expressName.
     */
    public String getLogisticsCode() {
        return logisticsCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPath() {
        return path;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getTime() {
        return time;
    }

    public String getUploadOpCode() {
        return uploadOpCode;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setAuthOpCode(String authOpCode) {
        this.authOpCode = authOpCode;
    }

    /**
     * Stores the given array reference, so later changes to that array are seen here.
     */
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUploadOpCode(String uploadOpCode) {
        this.uploadOpCode = uploadOpCode;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    @Override
    public String toString() {
        // bytes is left out, so logging shows the path but not the content.
        return "UploadInfo{" +
                "orgCode='" + orgCode + '\'' +
                ", stationCode='" + stationCode + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", logisticsCode='" + logisticsCode + '\'' +
                ", path='" + path + '\'' +
                ", authOpCode='" + authOpCode + '\'' +
                ", uploadOpCode='" + uploadOpCode + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
