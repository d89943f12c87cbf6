/*
 * Groups constant settings for a third-party shop service in a nested interface: several shop ids,
 * client credentials, an app key, account and open-platform base addresses, and numeric result
 * codes. Every member is an interface constant, so callers read them statically and nothing is
 * instantiated.
 */
package com.talnelin.station.device.config;

/**
 * description : 基础配置文件
 */
public class BaseConfig {
    /**
     * 有赞配置
     */
    public static interface YZConfig {
        public static final String kdt_id = "106478121";
        public static final String client_id = "YOUR_CLIENT_ID";
        public static final String client_secret = "YOUR_CLIENT_SECRET";
        public static final String account_domain = "https://account.youzan.com/";
        public static final String open_domain = "https://open.youzanyun.com/";
        public static final String kdt_id2 = "96620703";
        public static final String kdt_id3 = "99951995";
        public static final String kdt_id4 = "7425323";
        public static final String kdt_id5 = "99953794";
        public static final String app_key = "YOUR_APP_KEY";
        /**
         * Result codes are kept as ints so they can be compared directly with integer codes; the
         * inline comments give each meaning.
         */
        public static final int user_not_register = 341007202;//未注册
        public static final int user_not_distribution_member = 341007204;//非分销会员
        public static final int user_already_distribution_member = 341007205;//已是有赞分销员
        public static final int user_already_save = 1357000005;//用户信息已存在
    }
}
