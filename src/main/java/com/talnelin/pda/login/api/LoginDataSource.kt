/*
 * Builds request parameter maps for the station login screen and hands them to the injected
 * LoginServiceApi, returning the Rx Observables it produces. Login calls add device identity to
 * the credentials: a persisted random serial number, the device model and the app version. Package
 * and door calls read the current station code from UseInfoManager. Eight of the ten calls pass
 * through YZNewDataTransformer, while the two door uploads return the raw YZNewBaseResponse.
 * Parameters are gathered when a method is called, not when its Observable is subscribed, so
 * re-subscribing the same Observable repeats the same request.
 */
package com.talnelin.pda.login.api

import android.text.TextUtils

import com.xuexiang.rxutil2.rxjava.RxSchedulerUtils
import com.talnelin.mvp.base.BaseModel
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.pda.device.DeviceManager
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.util.StationNetWorkUtil
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.bean.LoginCodeInfo
import com.talnelin.station.data.bean.LoginScanInfo
import com.talnelin.station.data.bean.PackageListBean
import com.talnelin.station.data.bean.UploadDoorOpenFailHistoryItemData
import com.talnelin.station.data.bean.UploadDoorOpenFailHistoryRequest
import com.talnelin.station.data.bean.UserInfo
import com.talnelin.station.data.db.UploadDoorOpenFailHistoryEntity
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.http.YZNewBaseResponse
import com.talnelin.station.sdk.http.YZNewDataTransformer
import com.talnelin.station.sdk.utils.StationAppUtils
import com.talnelin.station.sdk.utils.StationDesUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

/**
 * The two lateinit fields below are filled by field injection after construction, so no method may
 * run before injection completes or Kotlin throws UninitializedPropertyAccessException.
 */
@ActivityScope
class LoginDataSource @Inject constructor() : BaseModel(), LoginLandscapeContract.LoginModel {

    @Inject
    lateinit var mLoginApi: LoginServiceApi

    @Inject
    lateinit var mmkvManager: MmkvManager

    /**
     * DEFAULT_PAGE_SIZE sets the page size for search and searchLedPackage; queryPackage takes its
     * size from the caller instead.
     */
    companion object {
        //每页加载数据的数量
        const val DEFAULT_PAGE_SIZE: Int = 20

        /**
         * MMKV key of the QR login ticket, read by doScanStateLoop.
         */
        const val QR_TICKET: String = "qr_ticket"
    }


    /**
     * 设备序列号，不存在时生成并保存
     */
    private fun getOrCreateSerialNo(): String {
        // Uses the MmkvManager singleton rather than the injected mmkvManager field.
        val manager = MmkvManager.getInstance()
        val key = "station_serial_no"
        var serialNo = manager.getString(key)
        // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty stored value
        // both trigger generation; once saved, every later call returns the same value.
        if (TextUtils.isEmpty(serialNo)) {
            // A random UUID plus one lowercase letter: Math.random() lies in [0,1), so times 26
            // and truncated gives 0..25, and 'a' plus that offset is 'a'..'z'; e.g. 0.5 gives 13,
            // which is 'n'.
            serialNo = UUID.randomUUID().toString() + ('a' + (Math.random() * 26).toInt())
            manager.put(key, serialNo)
        }
        return serialNo
    }


    /**
     * 轮询二维码扫描登录状态
     */
    override fun doScanStateLoop(): Observable<LoginScanInfo> {

        val params = HashMap<String, Any>()

        // The IP is looked up twice, once for the check and once for the value; a null or empty
        // result falls back to the loopback address.
        if (!StationNetWorkUtil.getIPAddress(AtomsUtils.getApp()).isNullOrEmpty()) {
            params["ip"] = StationNetWorkUtil.getIPAddress(AtomsUtils.getApp())
        } else {
            params["ip"] = "127.0.0.1"
        }
        // The ticket is read once per call, so repeating the returned Observable keeps polling
        // with the same ticket; if none is stored an empty string is sent.
        params["ticket"] = mmkvManager.getString(QR_TICKET, "")
        // This method sets no scheduler of its own, unlike the other requests, so where it runs is
        // left to the caller.
        return mLoginApi.doScanStateLoop(params)
            .compose(YZNewDataTransformer<LoginScanInfo>("登录失败"))
    }

    override fun getLoginQRCode(): Observable<LoginCodeInfo> {
        // Threading is applied through RxSchedulerUtils._io_main_o() before YZNewDataTransformer,
        // instead of the subscribeOn/observeOn pair used elsewhere.
        return mLoginApi.qRCodeByLogin()
            .compose(RxSchedulerUtils._io_main_o())
            .compose(YZNewDataTransformer("登录失败"))
    }

    /**
     * 横屏登录方式
     */
    fun landscapeLogin(username: String, password: String?): Observable<UserInfo> {
        // Builds the same map as login below: username, a fixed sendSmsCode, the encoded password,
        // the persisted serial number, device model and app version.
        val params = HashMap<String, Any>()
        params["username"] = username
        //短信验证码
        params["sendSmsCode"] = "111111"
        // Only the output of StationDesUtil.encryptionByMD5AndBase64 goes into the map, never the
        // raw password.
        val pwd: String = StationDesUtil.encryptionByMD5AndBase64(password)
        params["password"] = pwd
        params["serialNo"] = getOrCreateSerialNo()
        val modelNo: String = DeviceManager.getInstance().getDeviceMode()
        params["modelNo"] = modelNo
        val version: String = DeviceManager.getInstance().getVersionName()
        params["versionNo"] = version
        // Subscribes on io but sets no observeOn, so any thread switch for the UserInfo result is
        // left to YZNewDataTransformer or the caller.
        return mLoginApi.login(params)
            .subscribeOn(Schedulers.io())
            .compose(YZNewDataTransformer("登录失败"))
    }

    /**
     * 登录api
     */
    fun login(username: String, pwd: String?): Observable<UserInfo> {
        // Same parameters as landscapeLogin; getOrCreateSerialNo generates and stores a serial
        // number on first use if none is saved.
        val params = HashMap<String, Any>()
        params["username"] = username
        //短信验证码
        params["sendSmsCode"] = "111111"
        val encryptionPwd = StationDesUtil.encryptionByMD5AndBase64(pwd)
        params["password"] = encryptionPwd
        params["serialNo"] = getOrCreateSerialNo()
        val modelNo = DeviceManager.getInstance().getDeviceMode()
        params["modelNo"] = modelNo
        val version = DeviceManager.getInstance().getVersionName()
        params["versionNo"] = version
        return mLoginApi.login(params)
            .subscribeOn(Schedulers.io())
            .compose(YZNewDataTransformer<UserInfo>("登录失败"))
    }

    /**
     * 查询设备门禁信息
     */
    override fun queryAllDoorByUser(): Observable<List<DoorDeviceInfo>> {
        val param = HashMap<String, String>()
        // toString() turns the station code from UseInfoManager into a String for the String-typed
        // map.
        param["stationCode"] = UseInfoManager.instance.getLoginStationCode().toString()
        return mLoginApi.queryAllDoorByUser(param)
            .subscribeOn(Schedulers.io())
            .compose(YZNewDataTransformer())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询包裹列表
     */
    override fun queryPackage(
        pageSize: Int,
        ifIssue: String?,
        pageIndex: Int,
        beginDate: String?,
        endDate: String?,
        smsStatus: String?,
        outDay: String?,
    ): Observable<List<PackageListBean>> {
        // Values are typed Any?, so nullable filters such as beginDate are put as null entries
        // rather than omitted; pageSize and pageIndex become strings, e.g. 20 and 1 give "20" and
        // "1".
        val searchInfo = HashMap<String, Any?>()
        searchInfo["markEndTime"] = ""
        searchInfo["pageSize"] = "" + pageSize
        searchInfo["pageIndex"] = "" + pageIndex
        searchInfo["searchValue"] = ""
        searchInfo["ifIssue"] = ifIssue
        searchInfo["beginDate"] = beginDate
        searchInfo["endDate"] = endDate
        searchInfo["logisticsCode"] = ""
        searchInfo["opType"] = "0"
        searchInfo["sortFlag"] = "1"
        searchInfo["smsStatus"] = smsStatus
        searchInfo["ifSign"] = "0"
        // outDay 只在 ifIssue 非空时传
        if (!ifIssue.isNullOrEmpty()) {
            // A null ifIssue counts as empty here, and unlike the other nullable filters the
            // outDay key is left out entirely rather than sent as null.
            searchInfo["outDay"] = outDay
        }

        // No stationCode is sent in this map, unlike search and searchLedPackage.
        return mLoginApi.queryPackageList(searchInfo)
            .subscribeOn(Schedulers.io())
            .compose(YZNewDataTransformer())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询包裹列表
     */
    override fun search(
        searchText: String,
        pageIndex: Int,
        startTime: String?,
        endTime: String?,
    ): Observable<List<PackageListBean>> {
        // Page size is fixed at DEFAULT_PAGE_SIZE, so pageIndex alone drives paging, e.g.
        // pageIndex 2 asks for the second block of 20.
        val param = HashMap<String, Any?>()
        param["stationCode"] = UseInfoManager.instance.getLoginStationCode().toString()
        param["searchValue"] = searchText
        param["pageSize"] = DEFAULT_PAGE_SIZE.toString()
        param["pageIndex"] = pageIndex.toString()
        return mLoginApi.packageList(param)
            .subscribeOn(Schedulers.io())
            .compose(YZNewDataTransformer())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same paging as search, but calls queryLedPackageList with fixed ifIssue, opType and ifSign
     * filters plus the station code.
     */
    override fun searchLedPackage(
        searchText: String,
        pageIndex: Int,
        startTime: String?,
        endTime: String?,
    ): Observable<List<PackageListBean>> {
        val param = HashMap<String, Any?>()
        param["markEndTime"] = ""
        param["pageSize"] = DEFAULT_PAGE_SIZE.toString()
        param["pageIndex"] = "" + pageIndex
        param["searchValue"] = searchText
        param["ifIssue"] = "0"
        param["logisticsCode"] = ""
        param["opType"] = "0"
        param["ifSign"] = "0"
        param["stationCode"] = UseInfoManager.instance.getLoginStationCode().toString()
        return mLoginApi.queryLedPackageList(param)
            .subscribeOn(Schedulers.io())
            .compose(YZNewDataTransformer())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 上传门禁
     */
    override fun uploadDoorHistory(): Observable<YZNewBaseResponse<Any>> {
        val param = HashMap<String, Any>()
        param["stationCode"] = UseInfoManager.instance.getLoginStationCode().toString()
        // The logged-in user name serves as the phone number sent in both phone fields.
        val loginPhone = UseInfoManager.instance.userName.toString()
        //登录人手机号
        param["loginPhone"] = loginPhone
        //默认是登录用户手机号
        param["searchPhone"] = loginPhone
        //上传数据时的经
        param["userLongitude"] = MmkvManager.getInstance().getString("location_longitude")
        //上传数据时的纬
        param["userLatitude"] = MmkvManager.getInstance().getString("location_latitude")
        // openType and switchFlag are fixed for this live upload; uploadDoorHistoryByDB sends its
        // own fixed values for stored records.
        param["openType"] = "8"
        //门禁号
        param["accessControlNumber"] = StationAppUtils.getDeviceNo().toString()
        param["switchFlag"] = "3"
        // No YZNewDataTransformer here: the raw YZNewBaseResponse reaches the caller, who must
        // check it.
        return mLoginApi.uploadDoorHistory(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 上传门禁&补传
     */
    override fun uploadDoorHistoryByDB(
        itemData: List<UploadDoorOpenFailHistoryEntity>,
    ): Observable<YZNewBaseResponse<Any>> {
        val items =
            java.util.ArrayList<UploadDoorOpenFailHistoryItemData>()
        // The request-level station code is the current login station, while each item keeps the
        // stationCode stored with its own record.
        val stationCodeVal = UseInfoManager.instance.getLoginStationCode().toString()

        // Each stored entity becomes one item, with its loginPhone filling both phone slots, as
        // uploadDoorHistory does with the user name.
        for (datum in itemData) {
            val item = UploadDoorOpenFailHistoryItemData(
                datum.stationCode, datum.loginPhone,
                datum.loginPhone,
                datum.locationLongitude,
                datum.locationLatitude, "6",
                datum.accessControlNumber, "3", datum.opTime
            )
            items.add(item)
        }
        // An empty itemData list still builds and sends a request with no items.
        val request = UploadDoorOpenFailHistoryRequest(stationCodeVal, items)
        // All records go in one multiUploadDoorHistory call, and its raw response is returned
        // unchecked.
        return mLoginApi.multiUploadDoorHistory(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


}
