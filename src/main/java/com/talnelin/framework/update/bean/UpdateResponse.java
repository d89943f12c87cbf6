package com.talnelin.framework.update.bean;

/**
 * 检查更新的返回：code "200" 带新版本，其他 code 为没有版本或失败
 */
public class UpdateResponse {
    public String code;
    public String message;
    public UpdateBean data;
}
