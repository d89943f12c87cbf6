/*
 * Guide step that asks whether to set up the door hardware. Tapping "yes" checks YtoDoorManager
 * first. If the door is offline, it shows a blocking USB hint and stays on this screen. Otherwise
 * it clears the first-login flag, opens SettingActivity marked as coming from the guide, and
 * finishes. Tapping "no" also clears the flag, then opens the LED box home page in light mode or
 * the pad home page otherwise.
 */
package com.talnelin.pda.login.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.talnelin.door.imp.YtoDoorManager
import com.talnelin.mvp.base.IPresenter
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.pda.login.databinding.ActivityGuideSettingBinding
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.view.base.BaseYzAppTitleBarActivity

@Route(path = "/main/GuideSettingActivity")
class GuideSettingActivity :
    BaseYzAppTitleBarActivity<ActivityGuideSettingBinding, IPresenter>() {
    override fun setupActivityComponent(appComponent: AppComponent?) {}

    override fun initData(savedInstanceState: Bundle?) {
        binding.guideSecond.imgYes.clickWithTrigger {
            // While the hardware is offline, the first-login flag stays set and the activity stays
            // open, so the user can retry after reconnecting.
            if (YtoDoorManager.isDoorOffLine()) {
                showUsbConfigDialog()
            } else {
                UseInfoManager.instance.saveFirstLoginStatus(false)
                ARouter.getInstance().build("/main/SettingActivity")
                    .withBoolean("isFromGuideActivity", true)
                    .navigation()
                finish()
            }
        }
        binding.guideSecond.imgNo.clickWithTrigger {
            UseInfoManager.instance.saveFirstLoginStatus(false)
            // Light mode decides which home activity opens. Both branches finish this guide
            // afterwards.
            if (UseInfoManager.instance.isLightMode) {
                ARouter.getInstance()
                    .build("/operation/HomeQueryCodeBoxLedActivity")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/operation/HomeQueryCodePadActivity")
                    .navigation()
            }
            finish()
        }
    }

    /**
     * Builds the same common tip layout with a hint to check the USB or power connection. Its OK
     * button only dismisses the dialog.
     */
    private fun showUsbConfigDialog() {
        val view =
            object : OnBindView<CustomDialog>(com.talnelin.pda.login.R.layout.dialog_common_tip) {
                override fun onBind(dialog: CustomDialog, customView: View) {
                    customView.findViewById<TextView>(R.id.tvContext).text =
                        "未检测无人值守硬件模块\n请确认USB接口或电源插口是否松动"
                    customView.findViewById<TextView>(R.id.tvOK).clickWithTrigger {
                        dialog.dismiss()
                    }
                }
            }

        // The dialog is shown first, and then the animations, mask colour and non-cancelable flag
        // are applied to the instance that is already showing.
        val customDialog = CustomDialog.show(view)
        customDialog.setEnterAnimResId(com.talnelin.view.R.anim.fade_in)
        customDialog.setExitAnimResId(com.talnelin.view.R.anim.fade_out)
        customDialog.setMaskColor(ContextCompat.getColor(view.customView.context, R.color.black50))
        customDialog.setCancelable(false)
    }


    /**
     * Left empty without calling super, so the user must pick yes or no to leave this screen.
     */
    override fun onBackPressed() {
    }
}
