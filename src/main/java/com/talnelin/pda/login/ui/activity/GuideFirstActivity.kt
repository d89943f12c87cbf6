/*
 * First-run guide screen: tapping the start button clears the first-guide flag in UseInfoManager,
 * opens the QR code login screen and finishes. Back press is swallowed, so the button is the only
 * way forward.
 */
package com.talnelin.pda.login.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talnelin.mvp.base.IPresenter
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.databinding.ActivityGuideFirstBinding
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.view.base.BaseYzAppTitleBarActivity

@Route(path = "/main/GuideFirstActivity")
class GuideFirstActivity :
    BaseYzAppTitleBarActivity<ActivityGuideFirstBinding, IPresenter>() {
    override fun setupActivityComponent(appComponent: AppComponent?) {}

    override fun initData(savedInstanceState: Bundle?) {
        binding.guideFirst.tvStartUse.clickWithTrigger {
            // The flag is cleared before navigating, so this guide should not be shown again on a
            // later launch.
            UseInfoManager.instance.saveFirstGuideMouse(false)
            ARouter.getInstance()
                .build("/operation/QRCodeLoginActivity")
                .navigation()
            finish()
        }
    }


    /**
     * Left empty without calling super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }
}
