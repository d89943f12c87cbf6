/*
 * Requests one page of packages from the login model and reports it to the package-list view. A
 * boolean flag tells the view whether real data arrived. onNext passes the list with true. onError
 * maps certain response codes to empty results and treats everything else as an error.
 */
package com.talnelin.pda.login.presenter

import com.talnelin.litesdk.http.BaseObserver
import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.log.YtoLog
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.station.data.bean.PackageListBean
import com.talnelin.station.sdk.base.StationBasePresenter
import java.util.ArrayList
import javax.inject.Inject

class ExpressManagerPresenter @Inject constructor(
    model: LoginLandscapeContract.LoginModel,
    view: LoginLandscapeContract.IPackageListView
) : StationBasePresenter<LoginLandscapeContract.LoginModel, LoginLandscapeContract.IPackageListView>(model, view) {

    /**
     * 查询包裹列表
     */
    fun search(
        pageSize: Int,
        ifIssue: String?,
        pageIndex: Int,
        beginDate: String?,
        endDate: String?,
        smsStatus: String?,
        outDay: String?
    ) {
        // If the model is null, the observable is null too and the safe call skips subscribing, so
        // the view gets no callback at all.
        val observable = model?.queryPackage(
            pageSize,
            ifIssue,
            pageIndex,
            beginDate,
            endDate,
            smsStatus,
            outDay
        )
        observable?.subscribe(object : BaseObserver<List<PackageListBean>>() {

            override fun onError(e: ExceptionHandle.ResponseThrowable) {
                // Order matters here. Code 2000 is tested first and yields a null list, while code
                // 200 yields an empty list; both are flagged false. Any other code is logged and
                // shown to the user.
                if (isDataEmpty(e)) {
                    view?.onPackageListResult(null, false)
                } else if ("200" == e.code) {
                    view?.onPackageListResult(ArrayList(), false)
                } else {
                    YtoLog.e(e.codeAndMessage)
                    view?.showErrorMessage(e.codeAndMessage)
                }
            }

            public override fun onNext(response: List<PackageListBean>) {
                view?.onPackageListResult(response, true)
            }
        })
    }

    /**
     * 判断返回数据是否为空
     *
     * @param e ResponseThrowable
     * @return 是否为空
     */
    fun isDataEmpty(e: ExceptionHandle.ResponseThrowable): Boolean {
        return "2000" == e.code
    }
}
