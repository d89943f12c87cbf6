/*
 * Logs the user out when invoked as a no-argument function. It clears the stored login and opens
 * the QR-code login screen. It resets the persisted binding and light-mode flags to false and
 * releases the long connection tied to the given settings activity. Finally it finishes every
 * activity that RxActivityTool tracks.
 */
package com.talnelin.pda.login.ui.activity

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.tamsiree.rxkit.RxActivityTool
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.pda.login.cim.CimManager
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.view.R

/**
 * 退出并清理数据源
 */
internal class LogoutAction(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        // 清理登录信息
        UseInfoManager.instance.logout()
        // With CLEAR_TOP and SINGLE_TOP together, a login activity already in the back stack is
        // brought forward and reused instead of being created again.
        ARouter.getInstance().build("/operation/QRCodeLoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withTransition(R.anim.fade_in, R.anim.fade_out).navigation()
        MmkvManager.getInstance().put("login_state", false)
        MmkvManager.getInstance().put("binding_device_tag", false)
        UseInfoManager.instance.saveLightMode(false)
        MmkvManager.getInstance().put("binding_device_led_services_tag", false)
        // 清理长连接状态
        CimManager.doRelease(activity)
        RxActivityTool.finishAllActivity()
    }
}
