/*
 * Models one parcel row with its waybill, courier, recipient phone, shelf and cabinet placement,
 * SMS state, signature and return data, and LED display settings, mostly as Strings with getters
 * and setters. The derived checks hasInImage, hasOutImage, hasImage and hasVideo read spare3Flag,
 * spare4Flag and extend1, and treat only the exact string "1" as yes. Some fields are public and
 * also have accessors, and some public ones have none, so state may be touched either way. clone
 * gives a field-by-field copy for changing one row without altering another.
 */
package com.talnelin.station.data.bean;

import androidx.annotation.NonNull;

import com.talnelin.log.YtoLog;

/**
 * Implementing Cloneable is what lets super.clone() in clone() succeed; without it Object.clone
 * would throw CloneNotSupportedException and clone() would fall back to returning this.
 */
public class PackageListBean implements Cloneable {

    /**
     * token值
     */
    private String key;
    /**
     * 主键id
     */
    private String id;
    /**
     * 面单编号
     */
    private String waybillNo;
    /**
     * 快递公司编码
     */
    private String logisticsCode;
    /**
     * 快递公司名称
     */
    private String logisticsName;
    /**
     * 面单客户编码
     */
    private String customerCode;
    /**
     * 面单收件人电话后4位
     */
    private String destPhone;
    /**
     * 面单类型 0-有面单
     */
    private String dataFlag;
    /**
     * 燕文面单号
     */
    private String yck;
    /**
     * 格口号
     */
    private String opName;
    /**
     * 机柜名
     */
    private String cabinetName;
    /**
     * 图片地址
     */
    private String imgeUrl;
    /**
     * 货架号
     */
    private String rackNo;
    /**
     * 操作时间
     */
    private String opTime;
    /**
     * 操作类型名称
     */
    private String issign;

    /**
     * Plain text with no link to issign, which holds the operation type name; the two are set
     * separately.
     */
    private String opCode;
    /**
     * 扫码时间
     */
    public String searchTime;
    /**
     * Boxed Integer, so it is null until set; unboxing getSmsUpCount() into an int on an unset row
     * throws NullPointerException.
     */
    private Integer smsUpCount;
    private String stationCode;
    /**
     * Kept as text; any day arithmetic needs parsing first.
     */
    private String overTimeDay;
    /**
     * Separate from destPhone, which holds only the last four digits; nothing here derives one
     * from the other.
     */
    private String fullPhoneNo;
    private String reserve1;
    private String reserve2;
    private String substituteToDoor;
    private String takeCode;
    private String orgCode;
    private String matOrgCode;
    private String destName;
    private String incomeImageId;
    private String incomeTime;
    private String returnUserId;
    private String returnTime;
    private String returnSignImageId;
    private String lightCode;
    private String opUserId;
    private String signFlag;
    private String lastIssueTime;
    private String putNo;
    private String smsStatus;
    private String smsErrorMsg;
    /**
     * A String, while smsUpCount is an Integer; it must be parsed before arithmetic, and a
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String smsSuccessCount;
    /**
     * status and statusName are set independently; no mapping between code and name exists in this
     * class.
     */
    private String status;
    private String statusName;
    /**
     * Read by hasVideo: only the exact string "1" counts as having a video.
     */
    private String extend1;

    private String recieverSignoff;
    private String modifyTime;
    private boolean isChecked;
    /**
     * Shelf move and upload times are plain strings like the other timestamps here; no format is
     * enforced.
     */
    private String moveRackTime;

    private String upRackTime;
    //是否是新加的客户
    private boolean isnewClient;
    private String firstCode;
    private String specialFlag;

    /**
     * 入站时间
     */
    private String uploadTime;
    /**
     * Primitive, so it defaults to false rather than null, and an unset row cannot be told apart
     * from one explicitly set to false.
     */
    private boolean encryptionFalg;
    /**
     * The failure code and reason are set independently, and nothing in this class clears them
     * when a later signature time is stored.
     */
    private String signatureFailCode;
    private String signatureFailReason;
    private String lastIssueDesc;


    private String signatureTime;

    /**
     * Uses reserve3, which is declared further down; Java allows a method to use a field declared
     * after it.
     */
    public String getReserve3() {
        return reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    private String reserve3;
    private String jumpTag;

    /**
     * 标记后续信息
     * 0 代表没有 1代表焦作的详细信息
     */
    public int ledColorCode;

    /**
     * logo是否刷新灯显 默认显示 0
     */
    public int opLedRefreshState;
    /**
     * Starts at -1, not 0, so a row whose power was never set differs from one reporting zero;
     * being public with no setter, it is written directly.
     */
    public float powerPercentage = -1;

    /**
     * Setting spare4Flag to "1" makes hasOutImage, and so hasImage, return true.
     */
    public String getSpare4Flag() {
        return spare4Flag;
    }

    public void setSpare4Flag(String spare4Flag) {
        this.spare4Flag = spare4Flag;
    }

    public String getSpare5Flag() {
        return spare5Flag;
    }

    public void setSpare5Flag(String spare5Flag) {
        this.spare5Flag = spare5Flag;
    }

    /**
     * LED 下位机反馈修改灯显
     */
    private String spare1Flag;
    /**
     * Unlike spare3Flag and spare4Flag, this flag is only stored and returned; no derived check
     * here reads it.
     */
    private String spare2Flag;

    /**
     * 上位机时间和录入数据的时间差异
     */
    public String opLedTime;

    /**
     * 返回倒计时间
     */
    private int backTime = 1;

    /**
     * Read by hasInImage; only "1" counts, so "true", " 1" or null all mean no in-image.
     */
    private String spare3Flag;

    private String spare4Flag;

    public int lookDetail = 0;
    private String spare5Flag;

    @NonNull
    @Override
    public PackageListBean clone() {
        // Stays null only if super.clone() throws; the return line then falls back to this.
        PackageListBean o = null;
        try{
            // Object.clone copies every field value. All fields here are Strings, an Integer, or
            // primitives, so the copy shares no mutable state, and changing a field on one
            // instance leaves the other unchanged.
            o = (PackageListBean) super.clone();
        }catch(CloneNotSupportedException e) {
            // Logged only and not rethrown, so callers always get a non-null result.
            YtoLog.e(e.getMessage());
        }
        // On failure the same instance is returned, so a caller editing the result would also
        // change the original.
        return o == null ? this : o;
    }

    /**
     * "1".equals(null) is false, so an unset spare3Flag reads as no in-image without a null check.
     */
    public boolean hasInImage() {
        return "1".equals(spare3Flag);
    }

    public boolean hasOutImage() {
        return "1".equals(spare4Flag);
    }

    /**
     * 是否有视频封装单条数据
     * @return true 有视频 false 没有视频
     */
    public boolean hasVideo() {
        // Only the exact string "1" in extend1 counts; null, "0" or "true" all give false.
        return "1".equals(extend1);
    }

    /**
     * True when either spare3Flag or spare4Flag is "1"; hasVideo is not consulted, so a row with
     * only a video gives false.
     */
    public boolean hasImage() {
        return hasInImage() || hasOutImage();
    }

    /**
     * searchPackType is declared just below and is reached only through these methods, unlike
     * searchTime, which is a public field with no accessor.
     */
    public String getSearchPackType() {
        return searchPackType;
    }

    public void setSearchPackType(String searchPackType) {
        this.searchPackType = searchPackType;
    }

    private String searchPackType;

    /**
     * opLedTime is public too, so direct writes and this setter change the same field.
     */
    public String getOpLedTime() {
        return opLedTime;
    }

    public void setOpLedTime(String opLedTime) {
        this.opLedTime = opLedTime;
    }

    /**
     * Public field with accessors; it holds the int default 0 until set, matching the default its
     * Javadoc names.
     */
    public int getOpLedRefreshState() {
        return opLedRefreshState;
    }

    public void setOpLedRefreshState(int opLedRefreshState) {
        this.opLedRefreshState = opLedRefreshState;
    }

    public String getRackNo() {
        return rackNo;
    }

    public void setRackNo(String rackNo) {
        this.rackNo = rackNo;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getDestPhone() {
        return destPhone;
    }

    public void setDestPhone(String destPhone) {
        this.destPhone = destPhone;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String getYck() {
        return yck;
    }

    public void setYck(String yck) {
        this.yck = yck;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public void setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    /**
     * Returns 1 on a fresh instance, from the field initializer, not 0.
     */
    public int getBackTime() {
        return backTime;
    }

    public void setBackTime(int backTime) {
        this.backTime = backTime;
    }

    public String getSpare1Flag() {
        return spare1Flag;
    }

    public void setSpare1Flag(String spare1Flag) {
        this.spare1Flag = spare1Flag;
    }

    public String getSpare2Flag() {
        return spare2Flag;
    }

    public void setSpare2Flag(String spare2Flag) {
        this.spare2Flag = spare2Flag;
    }

    public String getSpare3Flag() {
        return spare3Flag;
    }

    /**
     * Changes what hasInImage and hasImage report on their next call; nothing is cached.
     */
    public void setSpare3Flag(String spare3Flag) {
        this.spare3Flag = spare3Flag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }
    public Integer getSmsUpCount() {
        return smsUpCount;
    }

    public void setSmsUpCount(Integer smsUpCount) {
        this.smsUpCount = smsUpCount;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getOverTimeDay() {
        return overTimeDay;
    }

    public void setOverTimeDay(String overTimeDay) {
        this.overTimeDay = overTimeDay;
    }

    public String getFullPhoneNo() {
        return fullPhoneNo;
    }

    public void setFullPhoneNo(String fullPhoneNo) {
        this.fullPhoneNo = fullPhoneNo;
    }

    public String getRecieverSignoff() {
        return recieverSignoff;
    }

    public void setRecieverSignoff(String recieverSignoff) {
        this.recieverSignoff = recieverSignoff;
    }

    public String getSubstituteToDoor() {
        return substituteToDoor;
    }

    public void setSubstituteToDoor(String substituteToDoor) {
        this.substituteToDoor = substituteToDoor;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getDestName() {
        return destName;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public String getIncomeImageId() {
        return incomeImageId;
    }

    public void setIncomeImageId(String incomeImageId) {
        this.incomeImageId = incomeImageId;
    }

    public String getIncomeTime() {
        return incomeTime;
    }

    public void setIncomeTime(String incomeTime) {
        this.incomeTime = incomeTime;
    }

    public String getReturnUserId() {
        return returnUserId;
    }

    public void setReturnUserId(String returnUserId) {
        this.returnUserId = returnUserId;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getMatOrgCode() {
        return matOrgCode;
    }

    public void setMatOrgCode(String matOrgCode) {
        this.matOrgCode = matOrgCode;
    }

    public String getFirstCode() {
        return firstCode;
    }

    public void setFirstCode(String firstCode) {
        this.firstCode = firstCode;
    }

    /**
     * Accessor named after the field as it stands; the boolean is false when never set.
     */
    public boolean isIsnewClient() {
        return isnewClient;
    }

    public void setIsnewClient(boolean isnewClient) {
        this.isnewClient = isnewClient;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getReturnSignImageId() {
        return returnSignImageId;
    }

    public void setReturnSignImageId(String returnSignImageId) {
        this.returnSignImageId = returnSignImageId;
    }

    public String getLightCode() {
        return lightCode;
    }

    public void setLightCode(String lightCode) {
        this.lightCode = lightCode;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public void setOpUserId(String opUserId) {
        this.opUserId = opUserId;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public boolean isEncryptionFalg() {
        return encryptionFalg;
    }

    public void setEncryptionFalg(boolean encryptionFalg) {
        this.encryptionFalg = encryptionFalg;
    }

    public String getLastIssueTime() {
        return lastIssueTime;
    }

    public void setLastIssueTime(String lastIssueTime) {
        this.lastIssueTime = lastIssueTime;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getPutNo() {
        return putNo;
    }

    public void setPutNo(String putNo) {
        this.putNo = putNo;
    }

    public String getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }

    public String getSmsErrorMsg() {
        return smsErrorMsg;
    }

    public void setSmsErrorMsg(String smsErrorMsg) {
        this.smsErrorMsg = smsErrorMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getSmsSuccessCount() {
        return smsSuccessCount;
    }

    public void setSmsSuccessCount(String smsSuccessCount) {
        this.smsSuccessCount = smsSuccessCount;
    }
    public String getMoveRackTime() {
        return moveRackTime;
    }

    public void setMoveRackTime(String moveRackTime) {
        this.moveRackTime = moveRackTime;
    }

    public String getUpRackTime() {
        return upRackTime;
    }

    public void setUpRackTime(String upRackTime) {
        this.upRackTime = upRackTime;
    }

    public String getSignatureFailCode() {
        return signatureFailCode;
    }

    public void setSignatureFailCode(String signatureFailCode) {
        this.signatureFailCode = signatureFailCode;
    }

    public String getSignatureFailReason() {
        return signatureFailReason;
    }

    public void setSignatureFailReason(String signatureFailReason) {
        this.signatureFailReason = signatureFailReason;
    }

    public String getLastIssueDesc() {
        return lastIssueDesc;
    }

    public void setLastIssueDesc(String lastIssueDesc) {
        this.lastIssueDesc = lastIssueDesc;
    }

    public String getSignatureTime() {
        return signatureTime;
    }

    public void setSignatureTime(String signatureTime) {
        this.signatureTime = signatureTime;
    }

    /**
     * errorCode and errorMsg are declared at the end of the class; declaration order has no effect
     * on these accessors.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getJumpTag() {
        return jumpTag;
    }

    public void setJumpTag(String jumpTag) {
        this.jumpTag = jumpTag;
    }

    private String errorCode;
    private String errorMsg;

}
