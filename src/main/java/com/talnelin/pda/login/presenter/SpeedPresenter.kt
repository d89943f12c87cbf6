/*
 * Times one request to each test URL and grades the network from all the timings together.
 * testSpeed builds a Retrofit client for the model's URL on the app's shared OkHttpClient and
 * measures the elapsed milliseconds. It updates that row's binding and then hands the model to
 * onSpeedTested. onSpeedTested adds each result to speedModels until the list size equals the
 * view's netDataSize, then shows one of three verdicts. testAgain must clear the list before a new
 * round. Without that, the size would pass netDataSize and the verdict would never fire again.
 */
package com.talnelin.pda.login.presenter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.xuexiang.rxutil2.rxjava.RxSchedulerUtils
import com.talnelin.litesdk.http.BaseObserver
import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.mvp.base.IModel
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.mvp.utils.ArmsUtils
import com.talnelin.pda.login.R
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.ItemOpNetSpeedBinding
import com.talnelin.pda.login.ui.binder.NetSpeedModel
import com.talnelin.refresh.multitype.BindingViewDelegate
import com.talnelin.station.data.api.CommonApi
import com.talnelin.station.data.api.LenientGsonConverterFactory
import com.talnelin.station.sdk.base.StationBasePresenter
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@ActivityScope
class SpeedPresenter @Inject constructor(rootView: LoginLandscapeContract.SpeedView) :
    StationBasePresenter<IModel, LoginLandscapeContract.SpeedView>(rootView) {
    /**
     * Results of the current round, filled by both success and error callbacks.
     */
    private val speedModels = ArrayList<NetSpeedModel>()

    /**
     * 创建指向指定地址的接口
     *
     * @return
     */
    private fun createApi(strUrl: String): CommonApi {

        // 获取当前上下文的httpClient对象
        val httpClient =
            ArmsUtils.obtainAppComponentFromContext(view?.activity).okHttpClient()

        // A new Retrofit instance is needed per URL because the base URL is fixed at build time.
        // The Rx call adapter is what lets testSpeed return an observable of Response.
        return Retrofit.Builder()
            .baseUrl(strUrl)
            .addConverterFactory(LenientGsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(CommonApi::class.java)
    }

    /**
     * Bad gateway outranks speed. For example, with netDataSize 3, one failed URL gives the
     * disconnected verdict in red. With no failures, 3 fast results give green and 2 fast results
     * give yellow.
     */
    fun onSpeedTested(model: NetSpeedModel) {
        speedModels.add(model)
        // If view is null, the comparison is against null and is false, so no verdict is shown.
        if (speedModels.size == view?.netDataSize) {
            // isBadGateWay is nullable, and comparing it with true treats null as not failed.
            val hasBadGateway = speedModels.firstOrNull {
                it.isBadGateWay == true
            } != null
            val greatCount = speedModels.count {
                it.isGreatSpeed()
            }
            // Comparing the count with the list size makes one slow result enough to lose the good
            // rating.
            val allGreat = greatCount == speedModels.size //全部都是优质的
            if (hasBadGateway) {//有网关错误
                view?.setTips("网络建议：当前无法访问任何网络，请确认网线插口是否断开以及网络是否可用")
                view?.setStatus("断开")
                view?.setStatusColor(R.color.red)
            } else {
                if (allGreat) {
                    view?.setTips("网络建议：当前网络状况良好，符合网点操作要求")
                    view?.setStatus("良好")
                    view?.setStatusColor(R.color.green)
                } else {
                    view?.setTips("网络建议：当前网络环境较差，可能会导致操作异常，建议连接至其他网络")
                    view?.setStatus("较差")
                    view?.setStatusColor(R.color.yellow)
                }
            }
            view?.showNetResultView()
        }
    }

    /**
     * Clearing first restarts the count at zero before the view starts the next round.
     */
    fun testAgain() {
        speedModels.clear()
        view?.testAgain()
    }

    /**
     * 测速自线程处理
     * @param holder
     */
    fun testSpeed(
        model: NetSpeedModel,
        holder: BindingViewDelegate.BindingViewHolder<ItemOpNetSpeedBinding>
    ) {
        // A null linkUrl sends no request and never calls onSpeedTested, so that model does not
        // count toward netDataSize.
        model.linkUrl?.apply {
            // The start time is taken before createApi, so the timing includes building the client
            // as well as the round trip.
            val start = System.currentTimeMillis()
            createApi(this).testSpeed()
                .compose(RxSchedulerUtils._io_main_o<Response<Any>>()).subscribe(object :
                    BaseObserver<Response<Any>>() {
                    // Any error, not only a gateway failure, sets isBadGateWay. A single failed
                    // URL therefore turns the whole verdict into disconnected.
                    override fun onError(e: ExceptionHandle.ResponseThrowable?) {
                        holder.binding.tvError.visibility = View.VISIBLE
                        model.isBadGateWay = true
                        view?.activity?.let {
                            holder.binding.tvSpeed.setTextColor(
                                ContextCompat.getColor(
                                    it, R.color.red
                                )
                            )
                        }
                        // Failures are still reported so the round can reach netDataSize.
                        onSpeedTested(model)
                        "失败：${e?.codeAndMessage}"
                    }

                    override fun onNext(t: Response<Any>) {
                        super.onNext(t)
                        model.isBadGateWay = false
                        val end = System.currentTimeMillis()
                        // Elapsed milliseconds are stored as text. For example, start 1000 and end
                        // 1180 give "180".
                        model.consumePeriod = (end - start).toString()
                        holder.binding.tvError.visibility = View.INVISIBLE
                        holder.binding.ll.visibility = View.VISIBLE
                        holder.binding.tvSpeed.text = model.disPlayConsumePeriod
                        // The same isGreatSpeed check drives the row's colour and icon here and
                        // the allGreat verdict later.
                        if (model.isGreatSpeed()) {
                            view?.activity?.let {
                                holder.binding.tvSpeed.setTextColor(
                                    ContextCompat.getColor(
                                        it, R.color.green
                                    )
                                )
                            }
                            holder.binding.imGate.setImageResource(com.talnelin.station.view.R.drawable.ic_icon_youzhi)
                        } else {
                            view?.activity?.let {
                                holder.binding.tvSpeed.setTextColor(
                                    ContextCompat.getColor(
                                        it, R.color.yellow
                                    )
                                )
                            }
                            holder.binding.imGate.setImageResource(com.talnelin.station.view.R.drawable.ic_icon_yiban)
                        }
                        onSpeedTested(model)
                        "成功:${Thread.currentThread().name}"
                    }

                })
        }


    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
