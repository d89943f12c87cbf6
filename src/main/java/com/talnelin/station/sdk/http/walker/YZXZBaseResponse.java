/*
 * A generic envelope for a server reply. The payload of type T may arrive under data, datas or
 * list, alongside an extension object M, a string code, a message, a status and a cost time.
 * isSuccess judges the outcome from code or status. assertSuccess turns a failure into an
 * OperationException whose text is the code and message joined by "&". getMessage supplies a
 * default text when a failed reply carries none. setCode and setMessage return this for chaining.
 */
package com.talnelin.station.sdk.http.walker;

import com.talnelin.mvp.ex.OperationException;
import com.talnelin.mvp.utils.StringUtils;

public class YZXZBaseResponse<T, M> {
    /** 成功 */
    public static final String CODE_SUCCESS = "200";
    /**
     * 成功
     */
    public static final String DATA_SUCCESS = "success";
    public static final String CODE_701 = "701";
    public static final String CODE_702 = "702";
    public static final String CODE_703 = "703";
    public static final String CODE_711 = "711";
    public static final String CODE_712 = "712";
    public static final String CODE_713 = "713";
    public static final String CODE_715 = "715";
    public static final String CODE_801 = "801";
    public static final String CODE_802 = "802";
    public static final String CODE_888 = "888";
    public static final String CODE_604 = "604";
    public static final String CODE_405 = "405";
    private T data;
    private T datas;
    private T list;
    private M extMap;
    private String code;
    private String message;
    /**
     * status也参与成功判断
     */
    private String status;
    private String costTime;

    /**
     * 断言是否成功,否则抛出错误信息
     */
    public YZXZBaseResponse<T, M> assertSuccess() {
        if (!isSuccess()) {
            // Goes through getMessage, so a failed reply without a message still carries the
            // default text after the "&".
            throw new OperationException(getCode() + "&" + getMessage());
        }
        return this;
    }

    /**
     * Returns the first non-null of data, datas and list in that order. For example, with data
     * null and datas set, datas is returned. With all three null, the result is null.
     */
    public T getData() {
        if (data != null) {
            return data;
        }
        if (datas != null) {
            return datas;
        }
        if (list != null) {
            return list;
        }
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        // This writes the default into the field, so the default stays even if code or status
        // later change to a success value. It applies only when the message is empty per
        // StringUtils.isEmpty and the reply is not a success.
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

    public YZXZBaseResponse<T, M> setCode(String code) {
        this.code = code;
        return this;
    }

    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public T getDatas() {
        return datas;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public M getExtMap() {
        return extMap;
    }

    public void setExtMap(M extMap) {
        this.extMap = extMap;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public boolean isNoData() {
        // Looks only at code, not at status, and is independent of isSuccess.
        return "300".equals(code);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        // Any one of the three tests is enough. For example, code "500" with status "1" counts as
        // success. Comparisons are exact strings, so code " 200" or "0200" does not count.
        return CODE_SUCCESS.equals(code) || CODE_SUCCESS.equals(status) || "1".equals(status);
    }

    public YZXZBaseResponse<T, M> setMessage(String value) {
        this.message = value;
        return this;
    }

}
