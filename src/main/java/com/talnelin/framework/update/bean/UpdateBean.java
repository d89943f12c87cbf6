package com.talnelin.framework.update.bean;

import java.io.Serializable;

/**
 * 新版本信息（更新服务返回的 data）
 */
public class UpdateBean implements Serializable {
    /**
     * 安装包下载地址
     */
    public String apk_url = "";
    /**
     * 版本号（数字，对应 versionCode）
     */
    public String version = "";
    /**
     * 版本名
     */
    public String versionName = "";
    /**
     * 更新说明
     */
    public String update_log = "";
    /**
     * 强制更新：不能选择暂不更新
     */
    public boolean force;
}
