/*
 * Models the server's reply envelope: a code and a status decide success, a message explains
 * failures, and the payload may arrive in any of four fields. ResponseDataMapper and assertSuccess
 * both build their error text as the code, "&", then getMessage(). getMessage fills in a default
 * for failed replies, so that text is never empty for a failure.
 */
package com.talnelin.station.sdk.http;

import com.talnelin.mvp.ex.OperationException;
import com.talnelin.mvp.utils.StringUtils;

/**
 * 根据使用的接口进行单独封装
 */
public class YZNewBaseResponse<T> {

    /**
     * 成功
     */
    public static final String CODE_SUCCESS = "200";
    /**
     * 没有数据
     */
    public static final String CODE_888 = "888";

    /**
     * 成功
     */
    public static final String DATA_SUCCESS = "success";
    /**
     * 运单号存在但没有权限
     */
    public static final String CODE_405 = "405";

    /**
     * 包裹不存在
     */
    public static final String CODE_604 = "604";

    /**
     * None of the codes from here through CODE_891 is tested anywhere in this class.
     */
    public static final String CODE_456 = "456";

    public static final String CODE_457 = "457";

    public static final String CODE_701 = "701";

    public static final String CODE_702 = "702";

    public static final String CODE_703 = "703";

    public static final String CODE_711 = "711";

    public static final String CODE_712 = "712";

    public static final String CODE_713 = "713";

    public static final String CODE_715 = "715";

    public static final String CODE_801 = "801";

    public static final String CODE_802 = "802";

    public static final String CODE_891 = "891";

    private String code;

    /**
     * 返回状态
     */
    private String status;

    private String costTime;

    private T data;

    private T datas;

    private T list;

    private T extMap;
    private String message;

    private String qrCode;

    public YZNewBaseResponse<T> assertSuccess() {
        if (!isSuccess()) {
            throw new OperationException(getCode() + "&" + getMessage());
        }
        return this;
    }

    /**
     * Returns the first non-null of data, datas, list and extMap. With data null and list set,
     * list wins even if extMap is also set; with all four null the result is null.
     */
    public T getData() {
        if (data != null) return data;
        if (datas != null) return datas;
        if (list != null) return list;
        if (extMap != null) return extMap;
        return data;
    }

    public String getMessage() {
        // The default is written into the field, so it sticks: a later setCode("200") leaves the
        // default message in place.
        if (StringUtils.isEmpty(message) && !isSuccess()) {
            message = "服务器未知异常";
        }
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getCodeAndMessage() {
        return getCode() + "&" + getMessage();
    }

    public String getCostTime() {
        return costTime;
    }

    public T getDatas() {
        return datas;
    }

    public T getList() {
        return list;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getStatus() {
        return status;
    }


    public boolean isNoData() {
        return "300".equals(code);
    }

    /**
     * 是否成功
     *
     * @return true/false
     */
    public boolean isSuccess() {
        // Either field can mark success, so code "500" with status "1" counts as success. Code and
        // status both null give false, because equals is called on the literal.
        return CODE_SUCCESS.equals(code) || CODE_SUCCESS.equals(status) || "1".equals(status) || "201".equals(code);
    }



    public YZNewBaseResponse<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public void setList(T list) {
        this.list = list;
    }

    public YZNewBaseResponse<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
