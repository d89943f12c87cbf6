/*
 * Screen reachable through the ARouter route that hosts one NetSpeedFragment under a titled bar,
 * with a white status bar, dark status icons and a custom back icon.
 */
package com.talnelin.pda.login.ui.activity

import android.os.Bundle
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnelin.mvp.base.IPresenter
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.pda.login.R
import com.talnelin.pda.login.databinding.ActivityNetSpeedBinding
import com.talnelin.pda.login.ui.fragment.NetSpeedFragment
import com.talnelin.station.view.base.BaseYzAppTitleBarActivity

@Route(path = "/main/NetworkTestActivity")
class NetSpeedActivity : BaseYzAppTitleBarActivity<ActivityNetSpeedBinding, IPresenter>() {

    override fun initData(savedInstanceState: Bundle?) {
        titleBar?.setTitle("网络测试")
        // Adds the fragment to fragmentContainer in one transaction, tagged with its class name,
        // and reordering is allowed so the transaction can be optimized with others.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            NetSpeedFragment.newInstance().also {
                add(R.id.fragmentContainer, it, it::class.java.name)
            }
        }
    }

    /**
     * No dependency injection is set up here, and the presenter type is the bare IPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun initStatusBar() {
        super.initStatusBar()
        // The dark font keeps status bar icons readable on the white status bar color returned
        // below.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun getStatusBarColor(): Int {
        return com.talnelin.station.view.R.color.white
    }

    override fun getTitleBarBackIcon(): Int {
        return com.talnelin.station.view.R.drawable.layer_search_go_back
    }

}
