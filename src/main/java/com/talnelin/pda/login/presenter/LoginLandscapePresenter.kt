package com.talnelin.pda.login.presenter

import android.graphics.BitmapFactory
import android.os.Handler
import android.util.Base64
import com.xuexiang.rxutil2.rxjava.RxSchedulerUtils
import com.talnelin.litesdk.http.BaseObserver
import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.ArmsUtils
import com.talnelin.pda.device.DeviceManager
import com.talnelin.pda.device.utils.MainLooper
import com.talnelin.pda.login.R
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.station.data.bean.DeviceAuditResponse
import com.talnelin.station.data.bean.LoginCodeInfo
import com.talnelin.station.data.bean.LoginScanInfo
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.base.StationBasePresenter
import com.talnelin.station.sdk.utils.StationAppUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ActivityScope
class LoginLandscapePresenter @Inject constructor(model: LoginLandscapeContract.LoginModel,
                                                  view: LoginLandscapeContract.ILoginView) :
        StationBasePresenter<LoginLandscapeContract.LoginModel, LoginLandscapeContract.ILoginView>(model, view) {

    @Inject
    lateinit var mmkvManager: MmkvManager

    var handler: Handler? = Handler(MainLooper.getInstance().looper)

    private val scanTask = Runnable {
        pollScanState()
    }

    companion object {
        const val LOGIN_SUCCESS = 3
        const val LOGIN_EXPIRED = 4
        const val HAS_SCAN = 2
        const val CONTINUE_LOOP = 1
        /**
         * Each poll is posted after the previous response, so the interval is one second plus
         * request time.
         */
        const val DELAY_TIME = 1000L
    }

    /**
     * 轮询查询登录二维码扫码成功
     */
    private fun pollScanState() {
        UseInfoManager.instance.saveUserToken("")
        model?.doScanStateLoop()?.compose(RxSchedulerUtils._io_main_o())?.subscribe(object : BaseObserver<LoginScanInfo>() {
            public override fun onError(e: ExceptionHandle.ResponseThrowable?) {
                // Errors with code "1008" are not shown, and no branch reposts scanTask after an
                // error, so any failed poll ends the loop.
                if ("1008" != e?.code) view?.showErrorMessage(e?.getCodeAndMessage())
            }

            override fun onNext(userInfo: LoginScanInfo) {
                super.onNext(userInfo)
                // A status outside these four constants schedules no next poll, so polling stops.
                when {
                    userInfo.scanStatus == LOGIN_SUCCESS -> {
                        handler?.removeCallbacksAndMessages(null)
                        doSuccessLoginResult(userInfo)
                        view?.activity?.finish()
                    }
                    userInfo.scanStatus == HAS_SCAN -> {
                        view?.showSuccessMessage(ArmsUtils.getString(view?.activity, R.string.has_scanned_tip))
                        handler?.postDelayed(scanTask, DELAY_TIME)
                    }
                    userInfo.scanStatus == LOGIN_EXPIRED -> {
                        handler?.removeCallbacksAndMessages(null)
                        // Requesting a new code restarts polling once its image is decoded.
                        getLoginQRCode()
                    }
                    userInfo.scanStatus == CONTINUE_LOOP -> {
                        handler?.postDelayed(scanTask, DELAY_TIME)
                    }
                }
            }
        })
    }

    /**
     * 登录成功之后操作
     */
    fun doSuccessLoginResult(userInfo: LoginScanInfo) {
        //保存信息
        mmkvManager.put("pdaDeviceMac", DeviceManager.getDeviceMac())
        mmkvManager.put("pdaDeviceNo", StationAppUtils.getDeviceNo())
        mmkvManager.put("pdaDeviceType", DeviceManager.getInstance().getDeviceMode())
        mmkvManager.put("pdaVersionName", DeviceManager.getInstance().versionName)
        mmkvManager.put("pdaVersionNo", DeviceManager.getInstance().versionCode.toString())
        //保存用户信息
        UseInfoManager.instance.saveUserInfo(userInfo)
        mmkvManager.put("secretKey", userInfo.key)
        mmkvManager.put("login_state", true)
        mmkvManager.put("loginSuccessTime", System.currentTimeMillis())
        // The audit result is built locally with fixed passing values, not fetched.
        var data: DeviceAuditResponse = DeviceAuditResponse()
        data!!.whiteList = true
        data!!.sameStation = true
        data!!.status = "VALID"
        // onLoginSuccess is called only when stationCode is non-null.
        userInfo.stationCode?.let { view?.onLoginSuccess(it, data) }
    }


    /**
     * 创建扫码登录二维码
     */
    fun getLoginQRCode() {
        handler?.removeCallbacksAndMessages(null)
        model?.loginQRCode?.compose(RxSchedulerUtils._io_main_o())?.subscribe(object : BaseObserver<LoginCodeInfo>() {
            override fun onNext(loginQrCode: LoginCodeInfo) {
                super.onNext(loginQrCode)
                loginQrCode.image?.let {
                    mainScope.launch {
                        withContext(Dispatchers.IO) {
                            var realQRCodeBase64: String = ""
                            if (it.contains(",")) {
                                // Keeps only the text after the first comma, dropping a data URI
                                // prefix such as "data:image/png;base64,".
                                realQRCodeBase64 = it.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                            } else {
                                realQRCodeBase64 = it
                            }
                            // Undecodable Base64 throws and skips scheduling, so polling does not
                            // start for that code.
                            try {
                                val bitmapArray = Base64.decode(realQRCodeBase64, Base64.NO_WRAP)
                                val bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
                                withContext(Dispatchers.Main) {
                                    view?.doRefreshQRCode(bitmap)
                                }

                                //保存票据凭证
                                mmkvManager.put("qr_ticket", loginQrCode.ticket)
                                // Clearing first keeps only one poll pending, even if a new code
                                // arrives while an older chain is still queued.
                                handler?.removeCallbacksAndMessages(null)
                                // This runs on the IO dispatcher, but the handler posts to the
                                // main looper, so each poll starts on the main thread.
                                handler?.postDelayed(scanTask, DELAY_TIME)
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    }
                }

            }

            public override fun onError(e: ExceptionHandle.ResponseThrowable?) {
                view?.showErrorMessage(e?.getCodeAndMessage())
            }
        })
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        // After this, every handler call is a no-op through the safe calls.
        handler = null
    }

}
