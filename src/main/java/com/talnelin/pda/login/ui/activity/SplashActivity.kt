/*
 * Runs the startup screen: it tags crash reports with the device number and model, drops a
 * duplicate launcher start, and loads device info through the presenter on the IO dispatcher
 * before checking the overlay permission. A grant, or any exception during the check, hides the
 * bottom bar and starts a one-shot redirect to the guide, login or home screen, chosen from
 * UseInfoManager state. Without the grant, a non-cancelable dialog asks for the permission;
 * handlePermissionResult takes a request result and continues the same way on success.
 */
package com.talnelin.pda.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tamsiree.rxkit.RxAppTool
import com.tencent.bugly.crashreport.CrashReport
import com.talnelin.door.imp.weici.WCSystemUtil
import com.talnelin.log.YtoLog
import com.talnelin.mvp.base.BaseBindingVpActivity
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.ActivitySplashBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.SplashPresenter
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.device.util.DeviceUtils
import com.talnelin.station.sdk.utils.StationAppUtils
import com.talnelin.station.sdk.utils.TextShowUtil
import com.talnelin.station.view.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseBindingVpActivity<ActivitySplashBinding, SplashPresenter?>(),
    LoginLandscapeContract.SlashView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The crash-report device id is the device number with an mj_ prefix, so a device
            // numbered 123 reports as mj_123.
            CrashReport.setDeviceId(activity, "mj_" + StationAppUtils.getDeviceNo())
            CrashReport.setDeviceModel(activity, DeviceUtils.getPhoneDetail())
            // When this activity is not the root of its task but was started by a MAIN/LAUNCHER
            // intent, the task already holds running activities, so the splash finishes and
            // returns instead of starting the app over.
            if (!isTaskRoot) {
                val intent: Intent? = intent
                if (intent != null) {
                    val action: String? = intent.action
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN == action
                    ) {
                        finish()
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here is only printed; onCreate still completes and the screen carries
            // on.
            e.printStackTrace()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // After the IO block, lifecycleScope resumes on the main thread, so the permission check
        // and its dialog run only once device info has loaded; the whole chain is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            // 初始化设备信息
            withContext(Dispatchers.IO) {
                mPresenter?.initDeviceInfoData()
            }

            checkOverlayPermission()
        }
    }

    /**
     * Injection fills mPresenter, with this activity as its view; initData calls through ?., so
     * without a presenter the device info step is skipped.
     */
    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerLoginLandscapeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .operationModule(OperationModule(this))
            .build()
            .inject(this)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    private fun checkOverlayPermission() {
        try {
            if (XXPermissions.isGranted(
                    this,
                    Permission.SYSTEM_ALERT_WINDOW
                )
            ) {
                WCSystemUtil.disableBottomBar(this);
                redirectAfterDelay()
            } else {
                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_common_confirm_cancel) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val btnConfirm = v.findViewById<TextView>(R.id.tvConfirm)
                        val btnCancel = v.findViewById<TextView>(R.id.tvCancel)
                        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                        val tvMessage = v.findViewById<TextView>(R.id.tvMessage)
                        btnConfirm.text = "去申请"
                        // A null text leaves the cancel button with no label; tapping it still
                        // dismisses the dialog, and after that nothing requests the permission or
                        // redirects.
                        btnCancel.text = null
                        tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
                        TextShowUtil.showTextViewContent(tvTitle, "悬浮窗权限", false)
                        TextShowUtil.showTextViewContent(
                            tvMessage,
                            "为了能够开机自启终端，需要申请悬浮窗权限，请在系统设置，允许\"" + RxAppTool.getAppName(
                                this@SplashActivity
                            ) + "\"显示在其他应用的上层！", false
                        )
                        // The request outcome goes to SplashPermissionCallback, which receives
                        // this activity and the open dialog.
                        btnConfirm.setOnClickListener(View.OnClickListener {
                            XXPermissions.with(this@SplashActivity).permission(
                                Permission.SYSTEM_ALERT_WINDOW
                            )
                                .request(SplashPermissionCallback(this@SplashActivity, dialog))
                        })

                        btnCancel.setOnClickListener(View.OnClickListener {
                            dialog.dismiss()
                        })
                    }
                })
                    .setMaskColor(ContextCompat.getColor(AtomsUtils.getApp(), com.kongzue.dialogx.R.color.black50))
                    .setCancelable(false)
            }
        } catch (e: Exception) {
            // An exception while checking the permission or building the dialog falls back to the
            // granted path, so startup still moves on.
            WCSystemUtil.disableBottomBar(this);
            redirectAfterDelay()
        }
    }

    private fun redirectAfterDelay() {
        lifecycleScope.launch {
            // 每毫秒检查一次，直到协程随页面销毁而取消
            repeat(Int.MAX_VALUE) {
                delay(1L)

                // This guard makes navigation happen only once: the first pass, about 1 ms in,
                // calls finish(), and every later pass skips until destruction cancels the loop.
                if (!this@SplashActivity.isFinishing()) {
                    YtoLog.e(
                        "isLogin",
                        "isLogin:" + UseInfoManager.instance.isLogin()
                    )
                    // A logged-in user goes to the home route; otherwise isFirstGuideMouse picks
                    // the first-run guide when true and the QR-code login when false.
                    if (UseInfoManager.instance.isLogin()) {
                        routeToHome()
                    } else {
                        // 未登录
                        // 检查是否需要首次引导
                        if (!UseInfoManager.instance.isFirstGuideMouse) {
                            // 没有登录的时候
                            ARouter.getInstance().build("/operation/QRCodeLoginActivity")
                                .navigation()
                        } else {
                            ARouter.getInstance().build("/main/GuideFirstActivity")
                                .navigation()
                        }
                    }
                    (this@SplashActivity).finish()
                }
            }
        }
    }

    /**
     * A first login goes to the setup guide and stops there; otherwise the light-mode flag picks
     * the LED box home over the pad home.
     */
    private fun routeToHome() {
        if (UseInfoManager.instance.isFirstLogin) {
            // 第一次登录
            ARouter.getInstance().build("/main/GuideSettingActivity").navigation()
            return
        }
        val isLightMode = UseInfoManager.instance.isLightMode
        if (isLightMode) {
            //轻便模式
            ARouter.getInstance().build("/operation/HomeQueryCodeBoxLedActivity").navigation()
        } else {
            ARouter.getInstance().build("/operation/HomeQueryCodePadActivity")
                .navigation()
        }
    }

    /**
     * Acts on the passed activity and decides by allGranted alone. A grant closes the dialog and
     * then repeats the granted path of checkOverlayPermission.
     */
    fun handlePermissionResult(
        activity: SplashActivity,
        dialog: CustomDialog,
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        if (allGranted) {
            WCSystemUtil.disableBottomBar(activity);
            dialog.dismiss()
            activity.redirectAfterDelay()
        } else {
            // The dialog is not dismissed here, so the confirm button stays available for another
            // request.
            activity.showErrorMessage("授权失败")
        }
    }


}
