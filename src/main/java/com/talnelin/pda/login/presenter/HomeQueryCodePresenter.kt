/*
 * Records failed door-history uploads in a local DAO table, retries them later and deletes them
 * once the server answers with code "200". uploadDoorHistory is the entry point: any other code
 * goes to addUploadFailHistoryToDB, which inserts a "WAIT" row and sends an analytics event.
 * onUploadHistoryData later reads every row not marked "SUCCESS" and passes that batch through
 * uploadStoredHistory, which deletes the batch on acknowledgement. The same presenter also loads
 * the user's door devices, starts the LED service for the matching door entry, runs package
 * searches, and hands search results and battery readings to IO work in mainScope. Every database
 * path goes through the injected mDaoSession.
 */
package com.talnelin.pda.login.presenter

import com.alibaba.fastjson.JSON
import com.umeng.analytics.MobclickAgent
import com.talnelin.litesdk.http.BaseObserver
import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.log.YtoLog
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.TimeUtils
import com.talnelin.mvp.utils.UIDUtils
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.util.OptionLedHelper
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.bean.PackageListBean
import com.talnelin.station.data.dao.DaoSession
import com.talnelin.station.data.dao.UploadDoorOpenFailHistoryEntityDao
import com.talnelin.station.data.db.UploadDoorOpenFailHistoryEntity
import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO
import com.talnelin.station.data.entity.SearchFetchCodeHistoryVO
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.base.StationBasePresenter
import com.talnelin.station.sdk.http.YZNewBaseResponse
import com.talnelin.station.sdk.utils.StationAppUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ActivityScope
class HomeQueryCodePresenter @Inject constructor(model: LoginLandscapeContract.LoginModel, view: LoginLandscapeContract.IPackageListView) : StationBasePresenter<LoginLandscapeContract.LoginModel, LoginLandscapeContract.IPackageListView>(model, view) {

    /**
     * Field injection sets this after construction; calling any DAO-using method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDaoSession: DaoSession

    /**
     * Selects every row whose UploadStatus is anything other than "SUCCESS", including the "WAIT"
     * rows written by addUploadFailHistoryToDB, and sends them as one batch. An empty result is
     * still sent as an empty list.
     */
    fun onUploadHistoryData() {

        val historyEntityDao = mDaoSession.uploadDoorOpenFailHistoryEntityDao
        val queryBuilder = historyEntityDao?.queryBuilder()
        // The !! throws a NullPointerException if the session returns no DAO, so the upload is
        // never attempted.
        var itemDatas = queryBuilder!!
                .where(UploadDoorOpenFailHistoryEntityDao.Properties.UploadStatus.notEq("SUCCESS"))
                .build()
                .list()

        uploadStoredHistory(itemDatas)
    }

    /**
     * Both callbacks treat code "200" as acknowledgement and delete the entire batch. Any other
     * code only logs with the device number and keeps the rows, so the next onUploadHistoryData
     * call sends them again.
     */
    private fun uploadStoredHistory(allData: List<UploadDoorOpenFailHistoryEntity>) {
        model?.uploadDoorHistoryByDB(allData)?.subscribe(object : BaseObserver<YZNewBaseResponse<Any>>() {
            override fun onNext(response: YZNewBaseResponse<Any>) {
                if ("200" == response.code) {
                    doDeleteHistoryById(allData)
                } else {
                    YtoLog.e("uploadDoorHistory_error:" + response.codeAndMessage + " devicesId:" + StationAppUtils.getDeviceNo())
                }

            }

            override fun onError(e: ExceptionHandle.ResponseThrowable) {
                if ("200" == e.code) {
                    doDeleteHistoryById(allData)
                } else {
                    YtoLog.e("uploadDoorHistory_error:" + e.codeAndMessage + " devicesId:" + StationAppUtils.getDeviceNo())
                }
            }
        })
    }

    /**
     * Deletes exactly the entities that were uploaded, in one transaction, so rows inserted after
     * the query stay queued.
     */
    fun doDeleteHistoryById(allData: List<UploadDoorOpenFailHistoryEntity>) {
        mDaoSession.uploadDoorOpenFailHistoryEntityDao
                .deleteInTx(allData)
    }

    /**
     * Builds one pending row: a fresh ID, the error text, status "WAIT" so the retry query selects
     * it, login station and user, one shared timestamp for opTime and createTime, location strings
     * cached in MMKV, and the device number. It then reports the same data to analytics.
     */
    fun addUploadFailHistoryToDB(errMsg: String) {
        var uploadDoorOpenFailHistoryEntityDao = mDaoSession.uploadDoorOpenFailHistoryEntityDao
        var uploadDoorOpenFailHistoryEntity = UploadDoorOpenFailHistoryEntity()
        uploadDoorOpenFailHistoryEntity.id = UIDUtils.newID()
        uploadDoorOpenFailHistoryEntity.uploadResult = errMsg
        uploadDoorOpenFailHistoryEntity.uploadStatus = "WAIT"
        uploadDoorOpenFailHistoryEntity.stationCode = UseInfoManager.instance.getLoginStationCode().toString()
        uploadDoorOpenFailHistoryEntity.stationName = UseInfoManager.instance.getLoginStationName().toString()
        uploadDoorOpenFailHistoryEntity.loginPhone = UseInfoManager.instance.userName.toString()

        val currentTime = TimeUtils.getCreateTime()
        uploadDoorOpenFailHistoryEntity.opTime = currentTime
        uploadDoorOpenFailHistoryEntity.createTime = currentTime
        uploadDoorOpenFailHistoryEntity.loginPhone = UseInfoManager.instance.userName
                .toString()

        uploadDoorOpenFailHistoryEntity.apply {
            locationLongitude = MmkvManager.getInstance().getString("location_longitude")
            locationLatitude = MmkvManager.getInstance().getString("location_latitude")
            locationAddress = MmkvManager.getInstance().getString("location_address")
            accessControlNumber = StationAppUtils.getDeviceNo().toString()
        }

        // If the DAO is null, the insert is skipped, but the analytics event below is still sent.
        uploadDoorOpenFailHistoryEntityDao?.insert(uploadDoorOpenFailHistoryEntity)

        doUploadFailDataToUmeng(currentTime, errMsg)
    }

    /**
     * Uses LinkedHashMap so the JSON keys keep their insertion order. A missing MMKV value becomes
     * the text "null" through toString. The whole JSON string is sent as the value of the
     * "ID_YUN_UPLOAD_FAIL_NEW" event, using the view's activity as context.
     */
    fun doUploadFailDataToUmeng(currentTime: String, errMsg: String) {
        val valueMap = LinkedHashMap<String, String>()
        errMsg?.let {
            valueMap["errMsg"] = it
        }

        valueMap["stationCode"] = UseInfoManager.instance.getLoginStationCode().toString()
        valueMap["stationName"] = UseInfoManager.instance.getLoginStationName().toString()
        valueMap["loginPhone"] = UseInfoManager.instance.userName.toString()
        valueMap["opTime"] = currentTime
        valueMap["locationLongitude"] = MmkvManager.getInstance().getString("location_longitude")
                .toString()
        valueMap["locationLatitude"] = MmkvManager.getInstance().getString("location_latitude")
                .toString()
        valueMap["locationAddress"] = MmkvManager.getInstance().getString("location_address")
                .toString()
        valueMap["accessControlNumber"] = StationAppUtils.getDeviceNo().toString()

        val jsonString = JSON.toJSONString(valueMap)
        YtoLog.e("xhh", "doUploadFailDataToUmeng:$jsonString")

        MobclickAgent.onEvent(view?.getActivity(), "ID_YUN_UPLOAD_FAIL_NEW", jsonString)
    }

    /**
     * A "200" response needs no further action. Any other code, whether it arrives through onNext
     * or onError, stores the server or exception message as a "WAIT" row for a later retry by
     * onUploadHistoryData.
     */
    fun uploadDoorHistory() {
        model?.uploadDoorHistory()
                ?.subscribe(object : BaseObserver<YZNewBaseResponse<Any>>() {
                    override fun onNext(response: YZNewBaseResponse<Any>) {
                        if ("200" == response.code) {
                        } else {
                            addUploadFailHistoryToDB(response.message)
                            YtoLog.e("uploadDoorHistory_error:" + response.codeAndMessage + " devicesId:" + StationAppUtils.getDeviceNo())
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponseThrowable) {
                        if ("200" == e.code) {
                        } else {
                            addUploadFailHistoryToDB(e.message)
                            YtoLog.e("uploadDoorHistory_error:" + e.codeAndMessage + " devicesId:" + StationAppUtils.getDeviceNo())
                        }
                    }
                })
    }

    /**
     * Forwards the fetched door list, or the failure's code and message, to the view. The list is
     * later passed to queryBaseStationDriver.
     */
    fun queryAllDoorByUser() {
        model?.queryAllDoorByUser()
                ?.subscribe(object : BaseObserver<List<DoorDeviceInfo>>(this, false) {
                    override fun onNext(response: List<DoorDeviceInfo>) {
                        super.onNext(response)
                        view?.queryAllDoorByUserResult(response)
                    }

                    override fun onError(e: ExceptionHandle.ResponseThrowable) {
                        view?.queryAllDoorByUserFail(e.codeAndMessage)
                    }

                })

    }

    /**
     * Matching example: for device number "A1", entries with accessControlNumber "A1" or "mj_A1"
     * qualify, provided the station and reserve2 also match. Only the first match's reserve1 is
     * passed on, and null is passed when nothing matches.
     */
    fun queryBaseStationDriver(response: List<DoorDeviceInfo>, isOnlyDevicesStatus: Boolean? = false) {
        val doorNumber = StationAppUtils.getDeviceNo()

        // The door entry of this device for the logged-in station whose reserve2 is "2"
        OptionLedHelper.doLedServiceInit(response.firstOrNull {
            ("mj_${doorNumber}" == it.accessControlNumber || doorNumber == it.accessControlNumber)
                    && UseInfoManager.instance
                    .getLoginStationCode() == it.stationCode &&
                    "2" == it.reserve2
        }?.reserve1, mainScope, mDaoSession, view, isOnlyDevicesStatus)

    }

    /**
     * The !! throws before any request is made if packageCode is null. Both error code "2000" (see
     * isDataEmpty) and "200" are reported as an empty result with the flag false. Other codes show
     * an error message. A successful list is passed with true.
     */
    fun search(packageCode: String?, pageIndex: Int, startTime: String?, endTime: String?) {
        model?.search(packageCode!!, pageIndex, startTime, endTime)
                ?.subscribe(object : BaseObserver<List<PackageListBean>>() {
                    override fun onError(e: ExceptionHandle.ResponseThrowable) {
                        if (isDataEmpty(e)) {
                            view?.onPackageListResult(null,false)
                        } else if ("200" == e.code) {
                            view?.onPackageListResult(null, false)
                        } else {
                            view?.showErrorMessage(e.getCodeAndMessage())
                        }
                    }

                    override fun onNext(response: List<PackageListBean>) {
                        view?.onPackageListResult(response, true)
                    }
                })
    }

    /**
     * Handles results and errors exactly as search does, but sends the request through the model's
     * LED package query.
     */
    fun searchLedPackage(packageCode: String?, pageIndex: Int, startTime: String?, endTime: String?) {
        model?.searchLedPackage(packageCode!!, pageIndex, startTime, endTime)
                ?.subscribe(object : BaseObserver<List<PackageListBean>>() {
                    override fun onError(e: ExceptionHandle.ResponseThrowable) {
                        if (isDataEmpty(e)) {
                            view?.onPackageListResult(null,false)
                        } else if ("200" == e.code) {
                            view?.onPackageListResult(null,  false)
                        } else {
                            view?.showErrorMessage(e.getCodeAndMessage())
                        }
                    }

                    override fun onNext(response: List<PackageListBean>) {
                        view?.onPackageListResult(response, true)
                    }
                })
    }

    /**
     * Code "2000" marks a query with no data. The search callbacks treat it as an empty result,
     * not as an error.
     */
    fun isDataEmpty(e: ExceptionHandle.ResponseThrowable) = "2000" == e.code


    /**
     * Runs in mainScope, so cancelling that scope also cancels the save. The database write is
     * moved to the IO dispatcher.
     */
    fun doSaveSearchResult(resultData: List<SavaFetchCodeHistoryVO>, searchData: SearchFetchCodeHistoryVO) {
        mainScope.launch {
            withContext(Dispatchers.IO) {
                saveSearchResult(searchData, resultData)
            }
        }
    }

    /**
     * Like doSaveSearchResult, this writes the light code and battery value on the IO dispatcher
     * inside mainScope.
     */
    fun doSaveLedBatteryValue(lightCode: String, lightBatter: Float) {
        mainScope.launch {
            withContext(Dispatchers.IO) {
                saveLedBatteryValue(lightCode, lightBatter)
            }
        }
    }

    /**
     * The base-class launch takes a body and an error handler. The success message is shown only
     * after the IO insertion returns. A failure shows its code and message instead.
     */
    fun testErrorDoor() {
        launch({
            withContext(Dispatchers.IO) {
                testErrorDoorToDb()
            }
            view?.showSuccessMessage("插入开门记录成功")
        }, {
            view?.showErrorMessage(it.codeAndMessage)
        })
    }

}
