package com.talnelin.framework.update.utils;

/**
 * 更新库常量
 */
public final class Constant {
    /**
     * AppUpdateFileProvider 的 authority：包名 + ".updateFileProvider"，YtoUpdate 首次使用时填入
     */
    public static String AUTHORITIES;

    /**
     * 检查更新地址的 manifest meta-data 名
     */
    public static final String META_CHECK_URL = "YTO_UPDATE_CHECK_URL";

    private Constant() {
    }
}
