/*
 * Outcome of a blocking upload: a string code, a message, the uploaded object key as data and the
 * OSS request id. Success is tested only by comparing the code with "1".
 */
package com.talnelin.upload.aliyun;

/**
 * 上传结果
 */
public class UploadResult {
    private String code;//code 1表示成功,0表示失败
    private String message;//message 详情描述
    private String data;//返回结果 上传后的OBJECT KEY
    private String requestId;//请求ID

    /**
     * Sets code to "0" and replaces the message; data and requestId keep any earlier values.
     */
    public void setFail(String errorCode, String msg) {
        this.code = "0";
        this.message = msg;
    }
    public void setFail(String msg) {
        setFail("0",msg);
    }

    public void setSuccess(){
        setSuccess("上传成功");
    }
    public void setSuccess(String msg) {
        this.code = "1";
        this.message = msg;
    }
    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * False before either setter runs, since code is still null.
     */
    public boolean isSuccess(){
        return "1".equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
