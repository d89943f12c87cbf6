/*
 * Ends the session and closes the app: it shows a success message, saves an empty user token,
 * resets the bottom bar through the application context, and then exits through RxActivityTool.
 */
package com.talnelin.pda.login.ui.activity

import com.tamsiree.rxkit.RxActivityTool
import com.talnelin.door.imp.weici.WCSystemUtil
import com.talnelin.mvp.app.BaseApplication
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.station.data.manager.UseInfoManager

internal class HomeQueryCodePadActivityLogoutAction(
    private val activity: HomeQueryCodePadActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showSuccessMessage("主动退出应用成功")
        UseInfoManager.instance.saveUserToken("")
        val app: BaseApplication = AtomsUtils.getApp()
        WCSystemUtil.resetBottomBar(app)
        RxActivityTool.AppExit(activity)
    }
}
