/*
 * Shows the logged-in station code, the app version text and the device number on an about screen,
 * and wires two taps. One tap asks UpdateManager to check for a newer version, and the other opens
 * the public ICP record site through a YtoWebLauncher builder chain. No presenter is used and
 * nothing is injected, so setupFragmentComponent and setData stay empty. All the work happens in
 * initView.
 */
package com.talnelin.pda.login.ui.fragment

import android.os.Bundle
import android.view.View
import com.talnelin.framework.jsbridge.YtoWebLauncher
import com.talnelin.mvp.base.BaseBindingVpFragment
import com.talnelin.mvp.base.IPresenter
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.databinding.FragmentAboutBinding
import com.talnelin.station.data.manager.UpdateManager
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.utils.StationAppUtils
import com.talnelin.station.view.R
import me.jessyan.autosize.utils.AutoSizeUtils

class AboutFragment : BaseBindingVpFragment<FragmentAboutBinding, IPresenter>() {

    companion object {
        @JvmStatic
        fun newInstance(): AboutFragment {
            // The arguments bundle is empty, but it is still attached, so the fragment always has
            // a non-null arguments object.
            val args = Bundle()
            val fragment = AboutFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent?) {

    }

    override fun setData(data: Any?) {
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // These three values are read once when the view is set up, so they do not refresh while
        // the screen stays open.
        binding.tvStationCode.text = UseInfoManager.instance.getLoginStationCode()
        binding.tvAppCode.text = StationAppUtils.getAppVersionText(requireContext())
        binding.tvDeviceNo.text = StationAppUtils.getDeviceNo()
        binding.tvCheckUpdate.clickWithTrigger {
            //检查是否有新版本
            UpdateManager.instance.checkUpdateByCustomInstall(requireActivity(), true)
        }
        binding.tvIcp.clickWithTrigger {
            // The title size is given as 10 dp and converted to pixels for the current screen
            // before it is passed to the launcher.
            YtoWebLauncher()
                .url("https://beian.miit.gov.cn/")
                .title("ICP备案")
                .titleTextSize(AutoSizeUtils.dp2px(requireContext(), 10F))
                .leftText("返回")
                .leftIcon(R.drawable.layer_search_go_back)
                .titleBackgroundColor(R.color.color_theme)
                .isNeedHorizontal(true)
                .start(requireContext());
        }
    }
}
