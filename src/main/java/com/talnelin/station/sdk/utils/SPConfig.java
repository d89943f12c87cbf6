/*
 * Declares shared String key constants; as interface fields they are implicitly public static
 * final, so callers use them as SPConfig.name with no instance.
 */
package com.talnelin.station.sdk.utils;

public interface SPConfig {

    /**
     * Lookups match the string value, not the identifier, and several values differ from their
     * names, such as loginUserName ("username"), versionCode ("VersionCode"), isOpenNewRock
     * ("new_takeCode") and isOpenOrCloseCompany ("isExpress100"). Renaming a constant is harmless,
     * but changing a value changes the key that every user matches on.
     */
    String loginUserName = "username";
    String loginPwd = "loginPwd";
    String empCode = "empCode";
    String realname = "realname";
    String mobile = "mobile";
    String orgCode = "orgCode";
    String BluetoothName = "BluetoothName";
    String BluetoothAddress = "BluetoothAddress";

    String role = "role";//角色
    String token = "token";

    String dateNoVo = "dateNoVo";//日期扫码枪
    String rackNoVo = "rackNoVo";//货位号扫码枪


    String isOnceScan = "isOnceScan"; // 是否单次扫描
    String isFirstInPd = "isFirstInPd"; //是否是首次点击盘点
    String isChangeOrgCode = "isChangeOrgCode";//最后一次登录是否切换了网点

    String remindVoice = "remindVoice";
    String remindSms = "remindSms";
    String remindWx = "remindWx";

    String remindWx1 = "remindWx1";
    String takecodeVoice = "takecodeVoice";
    String takecodeSms = "takecodeSms";
    String takecodeWx = "takecodeWx";
    String takecodeWx1 = "takecodeWx1";

    String isJiJian = "isJiJian";
    String versionCode = "VersionCode";
    String isOpenVoice = "isOpenVoice"; // 盘点是否开启声音
    String abnormalLogin = "abnormalLogin";
    String huaweiHoneywellSDKActivatedState = "huaweiHoneywellSDKActivatedState";//华为荣耀 SDK 是否已经被激活过， 如果没有激活过可以调用激活
    String isOpenNewRock = "new_takeCode";
    String secretKey = "secretKey";
    //快递100对接参数
    String isOpenOrCloseCompany = "isExpress100";
    String baseUrlNew = "baseUrlNew";
    String expressCode = "expressCode";
    String expressName = "expressName";
    String stationCode = "stationCode";
    String loadLogo = "loadLogo";
    String downLoadBaseUrl = "downLoadBaseUrl";
    String baseUrl = "baseUrl";
    String TEMP_CODE = "tempCode";
    String netWorkError = "netWorkError";
}
