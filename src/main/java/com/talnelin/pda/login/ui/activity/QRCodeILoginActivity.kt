/*
 * Shows a login QR code along with the app version, device number and IP address, and keeps an
 * offline warning dialog in step with network state. The presenter supplies QR bitmaps through
 * doRefreshQRCode and reports a login through onLoginSuccess, which routes to one of three
 * screens. Network state reaches the screen in two ways: annotated monitor callbacks, and a
 * 5-second poll while the activity is resumed. Both paths go through currentDialog, so at most one
 * warning is shown at a time. The monitor registration made in initData is undone in onDestroy.
 */
package com.talnelin.pda.login.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garnetro.network.monitor.NetworkMonitorManager
import com.garnetro.network.monitor.enums.NetworkState
import com.garnetro.network.monitor.interfaces.NetworkMonitor
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxAppTool
import com.talnelin.door.imp.weici.WCSystemUtil
import com.talnelin.framework.update.bean.UpdateBean
import com.talnelin.framework.update.listener.OnCheckUpdateListener
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.ActivityQRCodeLoginBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.LoginLandscapePresenter
import com.talnelin.pda.login.util.StationNetWorkUtil
import com.talnelin.station.data.bean.DeviceAuditResponse
import com.talnelin.station.data.manager.UpdateManager
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.utils.AbAppUtil
import com.talnelin.station.sdk.utils.StationAppUtils
import com.talnelin.station.sdk.utils.TextShowUtil
import com.talnelin.station.view.base.BaseYzAppTitleBarActivity
import com.talnelin.station.view.utils.DialogUtil

import kotlinx.coroutines.delay

/**
 * 扫码登录页面
 */
@Route(path = "/operation/QRCodeLoginActivity")
class QRCodeILoginActivity : BaseYzAppTitleBarActivity<ActivityQRCodeLoginBinding,
        LoginLandscapePresenter>(), LoginLandscapeContract.ILoginView {

    /**
     * Assigned only inside the dialog's onBind and never reset to null, so code checks isShow
     * rather than null to tell whether the warning is on screen.
     */
    private var currentDialog: CustomDialog? = null

    override fun initData(savedInstanceState: Bundle?) {
        //注册网络监听
        NetworkMonitorManager.getInstance().register(this)
        //版本号
        binding.tvVersionCodeStr.text = "版本号：${StationAppUtils.getAppVersionText(this)}(${RxAppTool.getAppVersionCode(this)})"
        //设备号
        binding.tvSNNumber.text = "设备号：${StationAppUtils.getDeviceNo()}"


        //已登录过 直接检查更新
        if (!MmkvManager.getInstance().getString("stationCode", "").isNullOrEmpty()) {
            // A stored non-empty stationCode marks an earlier login, so the update check runs
            // silently: with false, a failure or an up-to-date result shows no message.
            checkAppUpdate(false)
        }

        //网络测试
        binding.tvNetWorkTest.clickWithTrigger {
            ARouter.getInstance().build("/main/NetworkTestActivity").navigation()
        }
        //检查更新
        binding.tvCheckUpdate.clickWithTrigger {
            // A manual check passes true, so both failures and an up-to-date result are reported
            // to the user.
            checkAppUpdate(true)
        }
        binding.imgQrCode.clickWithTrigger {
            // Both the QR image and the re-scan label ask the presenter for a new code, which
            // comes back through doRefreshQRCode.
            mPresenter?.getLoginQRCode()
        }
        binding.tvReScan.clickWithTrigger {
            mPresenter?.getLoginQRCode()
        }
        //退出系统
        binding.tvExistApp.clickWithTrigger {
            //恢复系统底bar
            WCSystemUtil.resetBottomBar(AtomsUtils.getApp())
            RxActivityTool.AppExit(this)
        }
        //跳转wifi
        binding.imgLogoTitle.clickWithTrigger {
            // The Wi-Fi prompt is offered only when offline; when connected, tapping the logo does
            // nothing.
            if (!isNetworkConnected()) {
                DialogUtil.showConfirmCancelDialog("提示", "检测到您尚未连接网络，请先连接网络") {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivity(intent)
                }
            }
        }

        // Runs once right away, so an offline device sees the warning without waiting for the
        // first 5-second poll.
        refreshNetworkDialog()

        // launchWhenResumed suspends the loop while the activity is not resumed, so polling pauses
        // in the background and resumes afterwards. Int.MAX_VALUE rounds of 5 seconds make it run
        // for the life of the screen.
        lifecycleScope.launchWhenResumed {
            repeat(Int.MAX_VALUE) {
                delay(5000)
                refreshNetworkDialog()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the warning dialog from outliving the activity.
        currentDialog?.dismiss()
        NetworkMonitorManager.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches a fresh code, covering the first display and a return from Wi-Fi
        // settings.
        mPresenter?.getLoginQRCode()
    }

    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerLoginLandscapeComponent.builder()
                .appComponent(appComponent)
                .operationModule(OperationModule(this))
                .build()
                .inject(this)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }

    /**
     * 网络连接状态
     */
    @NetworkMonitor(monitorFilter = [NetworkState.NONE])
    fun onNetWorkStateChangeNONE(networkState: NetworkState) {
        // Loss of network takes the same path as the poll, so the isShow guard still prevents
        // duplicate dialogs.
        refreshNetworkDialog()
    }

    /**
     * 网络连接状态
     */
    @NetworkMonitor(monitorFilter = [NetworkState.WIFI])
    fun onNetWorkStateChange(networkState: NetworkState) {
        // Dismisses without checking isShow and only updates the IP; it does not call
        // refreshNetworkDialog.
        currentDialog?.dismiss()
        showIpAddress()
    }

    private fun isNetworkConnected() = AbAppUtil.isNetworkAvailable(this)

    /**
     * 刷新网络提示框，未连接网络提示连接WIFI，已连接正常显示IP
     */
    private fun refreshNetworkDialog() {
        if (!isNetworkConnected()) {
            // Without this guard, every 5-second poll while offline would stack another dialog on
            // top of the first.
            if (currentDialog?.isShow == true) return
            val bindView = object : OnBindView<CustomDialog>(R.layout.dialog_common_tip) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    // currentDialog is set here, when the view binds, rather than from the return
                    // value of CustomDialog.show.
                    currentDialog = dialog
                    v.findViewById<TextView>(R.id.tvContext).text = "未连接至网络，请连接可用的WIFI\n或有线网络!!!"
                    v.findViewById<TextView>(R.id.tvOK).text = "去连WIFI"
                    v.findViewById<TextView>(R.id.tvOK).clickWithTrigger {
                        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                        startActivity(intent)
                        // The dialog closes once settings open; if the device is still offline,
                        // the next poll or resume shows it again.
                        dialog.dismiss()
                    }
                }
            }
            CustomDialog.show(bindView).apply {
                setEnterAnimResId(com.talnelin.view.R.anim.fade_in)
                setExitAnimResId(com.talnelin.view.R.anim.fade_out)
                //设置蒙层样式
                setMaskColor(ContextCompat.getColor(bindView.customView.context, R.color.black50))
                //不可通过返回键或点击外部关闭
                setCancelable(false)
            }
        } else {
            // When back online, an open warning is closed, whichever path opened it.
            if (currentDialog?.isShow == true) currentDialog?.dismiss()
        }
        // The IP line is refreshed in both branches, so it also updates after going offline.
        showIpAddress()
    }

    /**
     * 展示ip地址
     */
    @SuppressLint("SetTextI18n")
    private fun showIpAddress() {
        val address = StationNetWorkUtil.getHostIp()
        // A non-empty address is shown with an "IP：" prefix; an empty one hides the view instead
        // of showing a blank label.
        if (!TextUtils.isEmpty(address)) {
            TextShowUtil.showTextViewContent(binding.tvIpAddress, "IP：$address")
        } else {
            binding.tvIpAddress.visibility = View.GONE
        }
    }

    /**
     * 检查app更新
     */
    private fun checkAppUpdate(showResult: Boolean) {
        // Every callback hides the progress dialog first, and showResult decides only whether a
        // message follows.
        UpdateManager.instance.checkUpdate(this, object : OnCheckUpdateListener {
            override fun checkFail(errorCode: Int, message: String) {
                hideProgressDialog()
                if (showResult) {
                    showErrorMessage(message)
                }
            }

            override fun hasNewVersion(updateBean: UpdateBean): Boolean {
                hideProgressDialog()
                // Returns false whatever the bean holds; apart from hiding the progress dialog,
                // this screen takes no action on a new version.
                return false
            }

            override fun noUpdate() {
                hideProgressDialog()
                if (showResult) {
                    showSuccessMessage("当前已是最新版本")
                }
            }
        })
    }

    override fun doRefreshQRCode(bitmap: Bitmap) {
        // Called with the bitmap the presenter produced after getLoginQRCode.
        binding.imgQrCode.setImageBitmap(bitmap)
    }

    /**
     * 登录成功，按设置跳转到对应页面
     */
    override fun onLoginSuccess(loginStationCode: String, result: DeviceAuditResponse) {
        // The first-login flag is checked before light mode. For example, a first login with light
        // mode on still goes to the guide screen, not the query page.
        val isFirstLogin = UseInfoManager.instance.isFirstLogin
        val isLightMode = UseInfoManager.instance.isLightMode
        //1.首次登录 进入引导设置
        if (isFirstLogin) {
            ARouter.getInstance().build("/main/GuideSettingActivity").navigation()
        }
        //2.轻量模式 进入查询页
        else if (isLightMode) {
            ARouter.getInstance().build("/operation/HomeQueryCodeBoxLedActivity").navigation()
        }
        //3.其他 进入Pad查询页
        else {
            ARouter.getInstance().build("/operation/HomeQueryCodePadActivity").navigation()
        }
    }

    override fun initStatusBar() {
        // Hides the navigation bar and goes full screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fullScreen(true)
                .init()
    }


}
