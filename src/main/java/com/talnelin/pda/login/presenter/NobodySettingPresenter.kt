/*
 * Loads the user's door devices through the model and passes the result or error to the view. It
 * also writes a fetch-code search and its result rows to the local database on a background
 * thread. The search row is inserted first, and the key that insert returns is stamped on every
 * result row before that row is saved, which links the results to their search. mDaoSession must
 * be injected before doSaveSearchResult runs, because saveSearchResult dereferences it with !!.
 */
package com.talnelin.pda.login.presenter

import com.talnelin.litesdk.http.BaseObserver
import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.dao.DaoSession
import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO
import com.talnelin.station.data.entity.SearchFetchCodeHistoryVO
import com.talnelin.station.sdk.base.StationBasePresenter
import javax.inject.Inject

class NobodySettingPresenter @Inject constructor(
    model: LoginLandscapeContract.LoginModel,
    rootView: LoginLandscapeContract.INobodySettingView
) :
    StationBasePresenter<LoginLandscapeContract.LoginModel, LoginLandscapeContract.INobodySettingView>(model, rootView) {

    @Inject
    @JvmField
    var mDaoSession: DaoSession? = null

    /**
     * 查询结果入库
     * @param presenter
     * @param searchData
     * @param resultData
     */
    private fun saveSearchResult(
        presenter: NobodySettingPresenter,
        searchData: SearchFetchCodeHistoryVO,
        resultData: List<SavaFetchCodeHistoryVO>
    ) {
        // The key that insert returns becomes fetchCodeId on each result, so the search row must
        // be written before any result row.
        val fetchCodeId = presenter.mDaoSession!!.searchFetchCodeHistoryVODao.insert(searchData)
        // map is used only for its side effects. With an empty list, only the search row is
        // stored.
        resultData.map {
            it.fetchCodeId = fetchCodeId
            presenter.mDaoSession!!.savaFetchCodeHistoryVODao.save(it)
        }
    }


    /**
     * 在子线程中保存查询结果
     *
     * @param resultData
     * @param searchData
     */
    fun doSaveSearchResult(
        resultData: List<SavaFetchCodeHistoryVO>,
        searchData: SearchFetchCodeHistoryVO
    ) {
        // Each call starts a new thread and never joins it, so the caller gets no signal when
        // saving finishes or throws.
        val dataThread = Thread(Runnable {
            saveSearchResult(this@NobodySettingPresenter,
                searchData,
                resultData
            )
        })
        dataThread.start()
    }

    /**
     * 查询用户所有柜子信息
     */
    fun queryAllDoorByUser() {
        // If model is null, no request is made and the view gets neither callback.
        model?.queryAllDoorByUser()
            ?.subscribe(object : BaseObserver<List<DoorDeviceInfo>>() {
                override fun onError(e: ExceptionHandle.ResponseThrowable) {
                    "queryAllDoor_onError${e.codeAndMessage}"
                    view?.queryAllDoorByUserFail(e.codeAndMessage)
                }

                override fun onNext(response: List<DoorDeviceInfo>) {
                    view?.queryAllDoorByUserResult(response)
                }
            })
    }


    /**
     * True only when the error code is exactly the string "2000". Putting the literal first keeps
     * the comparison working when code is null.
     */
    fun isDataEmpty(e: ExceptionHandle.ResponseThrowable) = "2000" == e.code

}
