/*
 * Lists network test targets in a recycler and shows the results that the presenter reports back.
 * Dagger injection supplies the presenter. lazyInitData fills the list with three entries whose
 * URLs come from AppUtils.getUrl by key. registerType binds each NetSpeedModel row to a delegate.
 * When a row asks for a test, the delegate passes the row's data and view holder to the presenter.
 * The presenter then reports status, colour, tips and the result panel through the SpeedView
 * methods below.
 */
package com.talnelin.pda.login.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.utils.AppUtils
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.FragmentNetTestBinding
import com.talnelin.pda.login.databinding.ItemOpNetSpeedBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.SpeedPresenter
import com.talnelin.pda.login.ui.binder.NetSpeedModel
import com.talnelin.pda.login.ui.binder.NetSpeedTestItemDelegate
import com.talnelin.refresh.base.fragment.BaseRecyclerVpFragment
import com.talnelin.refresh.multitype.BindingViewDelegate
import com.talnelin.refresh.recycler.decoration.GridSpacingItemDecoration
import me.jessyan.autosize.utils.AutoSizeUtils

class NetSpeedFragment : BaseRecyclerVpFragment<FragmentNetTestBinding, SpeedPresenter>(),
    LoginLandscapeContract.SpeedView {


    /**
     * OperationModule is given this fragment instance, so the built graph is tied to it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent?) {
        DaggerLoginLandscapeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .operationModule(OperationModule(this))
            .build()
            .inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): NetSpeedFragment {
            // The arguments bundle is empty but set, so arguments is non-null for this fragment.
            val fragment = NetSpeedFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Converts 10dp to pixels for the screen density, then uses it as the spacing between
        // cells.
        val margin = AutoSizeUtils.dp2px(requireContext(), 10f)
        // The span counts here (2 in landscape, 1 otherwise) must match the columns from
        // createLayoutManager, or the spacing is computed for the wrong grid.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            GridSpacingItemDecoration(2, margin, false)
        else
            GridSpacingItemDecoration(1, margin, false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Landscape gets a two-column grid. Other orientations keep the base class manager, which
        // the 1-span decoration is paired with.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            GridLayoutManager(requireContext(), 2)
        else
            super.createLayoutManager()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        "initData:${recyclerView==null}"
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // The button does not touch the list itself; it only asks the presenter to run the tests
        // again.
        binding.tvNetWorkTest.clickWithTrigger {
            mPresenter?.testAgain()
        }
    }

    override fun lazyInitData() {
        super.lazyInitData()
        // Clearing first stops a repeated lazy init from appending a second set of the three
        // entries.
        clearData()
        //添加网络测试项目
        addSingleData(NetSpeedModel("示例站点查询服务", AppUtils.getUrl(requireContext(), "NET_TEST_QUERY_URL")))
        addSingleData(NetSpeedModel("示例站点操作服务", AppUtils.getUrl(requireContext(), "NET_TEST_OPERATION_URL")))
        addSingleData(NetSpeedModel("百度官网", AppUtils.getUrl(requireContext(), "NET_TEST_INTERNET_URL")))
        // One notify after all three adds refreshes the list once instead of once per entry.
        notifyDataSetChanged()
        "lazyInitData:${getDataSize()}"
    }

    override fun registerType(adapter: MultiTypeAdapter) {
        "registerType:${recyclerView==null}"
        adapter.register(
            NetSpeedModel::class.java,
            NetSpeedTestItemDelegate(object : NetSpeedTestItemDelegate.OnNetTestListener {
                override fun netSpeedTest(
                    position: Int,
                    data: NetSpeedModel,
                    holder: BindingViewDelegate.BindingViewHolder<ItemOpNetSpeedBinding>
                ) {
                    // The holder is passed along so the result can be written into the row that
                    // started the test.
                    mPresenter?.testSpeed(data, holder)
                }
            })
        )
    }

    /**
     * Reports how many test entries are loaded, which is three after lazyInitData.
     */
    override fun getNetDataSize(): Int = getDataSize()

    override fun setData(data: Any?) {

    }

    override fun setStatus(status: String?) {
        binding.testResult.text = status
    }

    override fun setStatusColor(@ColorRes color: Int) {
        // The colour is a resource id resolved against the current context. requireContext throws
        // if the fragment is detached.
        binding.testResult.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
    }

    override fun setTips(tips: String?) {
        binding.tvNetTips.text = tips
    }

    override fun showNetResultView() {
        // The result panel becomes visible only when this is called.
        binding.netTestResult.visibility = View.VISIBLE
    }


    override fun testAgain() {
        // Rebinds every existing row instead of rebuilding the list, so the three entries are
        // kept.
        notifyDataSetChanged()
    }
}
