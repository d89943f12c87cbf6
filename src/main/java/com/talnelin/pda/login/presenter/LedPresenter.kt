/*
 * Activity-scoped presenter for the LED settings view. It asks the model for the user's door
 * devices and passes either the list or the error's code and message to the view. It also starts
 * the LED service with the given serial number, the main scope, the injected DAO session and the
 * view. mDaoSession is lateinit and field-injected, so doInitStationDriver must run only after
 * injection, or the access throws.
 */
package com.talnelin.pda.login.presenter

import com.talnelin.litesdk.http.BaseObserver
import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.util.OptionLedHelper
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.dao.DaoSession
import com.talnelin.station.sdk.base.StationBasePresenter

import javax.inject.Inject

@ActivityScope
class LedPresenter @Inject constructor(model: LoginLandscapeContract.LoginModel, view: LoginLandscapeContract.LedSettingView) :
    StationBasePresenter<LoginLandscapeContract.LoginModel, LoginLandscapeContract.LedSettingView>(
        model, view
    ) {

    @Inject
    lateinit var mDaoSession: DaoSession

    fun queryAllDoorByUser() {
        // model and view are nullable here, so a missing model sends no request and a missing view
        // drops the result.
        model?.queryAllDoorByUser()
            ?.subscribe(object : BaseObserver<List<DoorDeviceInfo>>() {
                override fun onError(e: ExceptionHandle.ResponseThrowable) {
                    view?.queryAllDoorByUserFail(e.codeAndMessage)
                }

                override fun onNext(response: List<DoorDeviceInfo>) {
                    view?.queryAllDoorByUserResult(response)
                }
            })
    }

    fun doInitStationDriver(ledSerialNumber: String?) {
        OptionLedHelper.doLedServiceInit(ledSerialNumber,
            mainScope, mDaoSession, view, true)
    }

    fun queryLedInfo() {

    }

}
