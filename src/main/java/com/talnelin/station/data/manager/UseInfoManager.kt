/*
 * Keeps the logged-in user's session and station details, a few UI flags and the door device list
 * as separate keys in the shared MmkvManager store. saveUserInfo spreads one LoginScanInfo across
 * these keys, and the getters read them back one at a time. Callers such as UpdateManager
 * therefore see whatever was last saved. Login state depends only on the token being non-empty,
 * and logout clears only that token, so station and user fields stay in place after logout. Lists
 * and the full user record are stored as JSON strings.
 */
package com.talnelin.station.data.manager

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.hjq.gson.factory.GsonFactory
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.bean.LoginScanInfo

class UseInfoManager private constructor() {

    private object UseInfoManagerHolder {
        val instance = UseInfoManager()
    }

    fun saveDeviceInfoList(deviceInfo: List<DoorDeviceInfo>) {
        // The list is written with Gson and read back with fastjson in getDeviceInfoList, so both
        // libraries must agree on the field names of DoorDeviceInfo.
        MmkvManager.getInstance().put("station_device_info_list", GsonFactory.getSingletonGson().toJson(deviceInfo))
    }

    fun getDeviceInfoList(): List<DoorDeviceInfo> {
        val deviceList: String? = MmkvManager.getInstance().getString("station_device_info_list", null)
        if (TextUtils.isEmpty(deviceList)) {
            return emptyList()
        }
        // A missing or empty string gives an empty list before parsing. A null parse result also
        // becomes an empty list, so callers never get null.
        return JSON.parseObject(deviceList, object : TypeReference<ArrayList<DoorDeviceInfo>>() {}) ?: emptyList()
    }

    fun getClientId(): String {
        // The second argument is returned when no id has been saved. DriverManager.CLIENT_ID uses
        // the same key name, but these methods go through MmkvManager, not that class.
        return MmkvManager.getInstance().getString("station_client_id", "90A9F7300102")
    }

    fun saveClientId(clientId: String?) {
        MmkvManager.getInstance().put("station_client_id", clientId)
    }

    /**
     * 保存光猫绑定角色的规则
     */
    fun saveLightRole(lightRole: String?) {
        MmkvManager.getInstance().put("station_light_role", lightRole)
    }

    /**
     * 获取光猫绑定角色规则
     */
    fun getLightRole(): String {
        // When no rule is saved, this default pattern is returned. It matches text starting with
        // AD1 followed by nine uppercase letters or digits, such as AD1ABC123456.
        return MmkvManager.getInstance().getString("station_light_role", "^AD1[A-Z0-9]{9}")
    }

    fun saveUserInfo(userInfo: LoginScanInfo) {
        MmkvManager.getInstance().put("stationUserInfo", GsonFactory.getSingletonGson().toJson(userInfo))
        // The steps after the JSON record split the same object into single keys, so each getter
        // can read one field without parsing JSON.
        saveUserToken(userInfo.token)
        // userName is stored under both loginUserCode and loginUserName, so userCode and userName
        // return the same value after this call. UpdateManager sends that value as accountID.
        saveUserCode(userInfo.userName)
        saveUserName(userInfo.userName)
        saveEmpCode(userInfo.empCode)
        saveLoginOrgCode(userInfo.orgCode)
        saveLoginStationCode(userInfo.stationCode)
        saveLoginStationName(userInfo.stationName)
        saveLoginStationPhone(userInfo.mobile)
    }

    /**
     * 获取登录用户的Token
     */
    val userToken: String?
        get() = MmkvManager.getInstance().getString("token", null)

    /**
     * 保存用户Token
     */
    fun saveUserToken(token: String?) {
        MmkvManager.getInstance().put("token", token)
    }

    fun getEmpCode(): String? {
        return MmkvManager.getInstance().getString("loginEmpCode", null)
    }

    fun saveEmpCode(empCode: String?) {
        MmkvManager.getInstance().put("loginEmpCode", empCode)
    }

    /**
     * 获取最后一次登录的OrgCode
     */
    fun getLoginOrgCode(): String? {
        return MmkvManager.getInstance().getString("last_login_org", null)
    }

    fun saveLoginOrgCode(code: String?) {
        MmkvManager.getInstance().put("last_login_org", code)
    }

    /**
     * 获取登录用户的UserCode
     */
    val userCode: String?
        get() = MmkvManager.getInstance().getString("loginUserCode", null)

    /**
     * 保存登录的UserCode
     */
    fun saveUserCode(userCode: String?) {
        MmkvManager.getInstance().put("loginUserCode", userCode)
    }

    /**
     * 获取登录用户的UserName
     */
    val userName: String?
        get() = MmkvManager.getInstance().getString("loginUserName", null)

    /**
     * 保存登录的UserName
     */
    fun saveUserName(userName: String?) {
        MmkvManager.getInstance().put("loginUserName", userName)
    }

    /**
     * 是否登录了APP
     */
    fun isLogin(): Boolean {
        val token: String? = userToken
        // TextUtils.isEmpty treats both null and an empty string as not logged in.
        return !TextUtils.isEmpty(token)
    }

    /**
     * 保存登录用户的网点编号
     */
    fun saveLoginStationCode(stationCode: String?) {
        MmkvManager.getInstance().put("stationCode", stationCode)
    }

    /**
     * 获取登录用户网点编号
     */
    fun getLoginStationCode(): String? {
        return MmkvManager.getInstance().getString("stationCode", null)
    }

    /**
     * 保存登录用户的网点名称
     */
    fun saveLoginStationName(stationName: String?) {
        MmkvManager.getInstance().put("stationName", stationName)
    }

    /**
     * 获取登录用户网点名称
     */
    fun getLoginStationName(): String? {
        return MmkvManager.getInstance().getString("stationName", null)
    }

    /**
     * 保存登录用户的网点联系电话
     */
    fun saveLoginStationPhone(phone: String?) {
        MmkvManager.getInstance().put("stationPhone", phone)
    }

    /**
     * 获取登录用户网点联系手机号
     */
    fun getLoginStationPhone(): String? {
        return MmkvManager.getInstance().getString("stationPhone", null)
    }

    /**
     * 获取APP第一次登录
     */
    val isFirstLogin: Boolean
        get() = MmkvManager.getInstance().getBoolean("isFirstLogin", true)

    /**
     * 设置APP第一次登录
     */
    fun saveFirstLoginStatus(isFirstLogin: Boolean) {
        MmkvManager.getInstance().put("isFirstLogin", isFirstLogin)
    }

    /**
     * 是否是强光模式
     */
    val isLightMode: Boolean
        get() = MmkvManager.getInstance().getBoolean("isLightMode")

    /**
     * 保存强光模式
     */
    fun saveLightMode(isLightMode: Boolean) {
        MmkvManager.getInstance().put("isLightMode", isLightMode)
    }

    /**
     * 是否第一次引导鼠标框选二维码
     */
    val isFirstGuideMouse: Boolean
        get() = MmkvManager.getInstance().getBoolean("isFirstGuideMouse", true)

    /**
     * 保存第一次引导鼠标形态
     */
    fun saveFirstGuideMouse(isFirstGuideMouse: Boolean) {
        MmkvManager.getInstance().put("isFirstGuideMouse", isFirstGuideMouse)
    }


    /**
     * 退出登录，清除Token信息
     */
    fun logout() {
        // Writing null here makes isLogin return false. Station, user and device keys are left
        // untouched, so getters such as getLoginStationCode still return the last values.
        saveUserToken(null)
    }

    companion object {
        const val APP_ENV = "app_env" // 环境保存key
        const val ENV_UAT = "uat" // 测试环境
        const val ENV_PRE = "pre" // 预发布环境
        const val ENV_PROD = "prod" // 正式环境

        /**
         * The holder object creates this instance the first time it is accessed.
         */
        @JvmStatic
        val instance = UseInfoManagerHolder.instance
    }
}
