/*
 * Shows locally stored pickup history as a searchable list and keeps each row's light battery
 * reading current. The search button and the keyboard action both trim the input, hide the
 * keyboard and call dispatchQuery, which picks one of three database queries by input length. Each
 * query runs on a new thread, turns records into PackageListBean rows, then posts to the main
 * looper to refill dataList and update the status view and adapter. The adapter, the clear button,
 * the queries and the light observer all share one dataList instance, so it is changed in place
 * and never reassigned. The light observer matches lights to rows by light code, updates battery
 * and refresh state, and asks the presenter to save the battery value.
 */
package com.talnelin.pda.login.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.light.protocol.LightColor
import com.talnelin.mvp.base.BaseBindingVpFragment
import com.talnelin.mvp.db.DB
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.adapter.HomeQueryCodePadAdapter
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.FragmentQueryHistoryBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.HomeQueryCodePresenter
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.bean.PackageListBean
import com.talnelin.station.data.dao.DaoSession
import com.talnelin.station.data.dao.SavaFetchCodeHistoryVODao
import com.talnelin.station.data.dao.SearchFetchCodeHistoryVODao
import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO
import com.talnelin.station.sdk.utils.SoundPoolUtils

class QueryHistoryFragment : BaseBindingVpFragment<FragmentQueryHistoryBinding, HomeQueryCodePresenter>(), LoginLandscapeContract.IPackageListView {
    private var adapter: HomeQueryCodePadAdapter? = null
    private var dataList: MutableList<Any?>? = null

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The adapter holds this same list object, so later code must use clear and addAll on it;
        // assigning a new list would leave the adapter showing the old one.
        dataList = ArrayList()
        adapter = HomeQueryCodePadAdapter(this.context, dataList)
        // A vertical list, not reversed.
        this.binding.listView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        this.binding.listView.adapter = adapter

        // Runs the same path as handleEditorAction: sound, trimmed text, hide keyboard, dispatch.
        this.binding.tvSearch.clickWithTrigger {
            SoundPoolUtils.getInstance().playEnterSound()

            // Trimming first turns whitespace-only input into an empty string, which dispatchQuery
            // ignores.
            val input = this@QueryHistoryFragment.binding.tvQueryContent.getText()
                .trim().toString()
            doCloseSoftInput(this@QueryHistoryFragment.binding.tvQueryContent)

            dispatchQuery(input)
        }
        this.binding.tvQueryContent.setFocusableInTouchMode(true)
        this.binding.tvQueryContent.inputType = InputType.TYPE_CLASS_TEXT

        // Clearing runs no query: the input, the shared list and the adapter are emptied directly,
        // and the empty state is shown again.
        this.binding.tvClean.clickWithTrigger {
            SoundPoolUtils.getInstance().playEnterSound()

            this@QueryHistoryFragment.binding.tvQueryContent.setText("")

            dataList?.clear()
            adapter?.notifyDataSetChanged()
            doCloseSoftInput(this@QueryHistoryFragment.binding.tvQueryContent)
            this.binding.statusView.showEmpty("空空如也，暂无数据哟～")
        }

        this.binding.tvQueryContent.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                handleEditorAction(v, actionId, event)
            })

        this.binding.statusView.showEmpty("空空如也，暂无数据哟～")

        // The fragment is the lifecycle owner, so updates stop arriving once it is destroyed.
        YtoLightManager.getInstance().lightInfoLiveData.observe(
            this
        ) { data ->
            if (data != null) {
                for (light in data) {
                    if (this.dataList != null) {
                        // Every light is compared with every row. Entries that are not
                        // PackageListBean, or that have a null light code, are never matched.
                        for ((index, dat) in dataList!!.withIndex()) {
                            if (dat is PackageListBean) {
                                if (dat.lightCode != null && light.lightId != null
                                    && dat.lightCode == light.lightId
                                ) {
                                    // A light whose color is NONE leaves the row unchanged;
                                    // continue moves on to the next row, not the next light.
                                    if (light.color != null
                                        && (light.color == LightColor.NONE || light.color.name == LightColor.NONE.name)
                                    ) {
                                        continue
                                    }

                                    // Multiplying by 1.0f makes the stored value a Float, so a
                                    // battery of 80 becomes 80.0f.
                                    dat.powerPercentage = 1.0f * light.battery
                                    dat.setOpLedRefreshState(2)
                                    if (null != adapter) {
                                        // Only the matched row is redrawn, not the whole list.
                                        adapter!!.notifyItemChanged(index)
                                    }

                                    // The saved value is keyed by the row's light code, and it is
                                    // the same Float that was shown.
                                    if (null != mPresenter) {
                                        mPresenter?.doSaveLedBatteryValue(
                                            dat.lightCode,
                                            1.0f * light.battery
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent?) {
        // The built component injects the presenter. OperationModule receives this fragment as its
        // view.
        DaggerLoginLandscapeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .operationModule(OperationModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {
    }

    /**
     * These contract callbacks have empty bodies, so results arriving through them change nothing
     * on this screen.
     */
    override fun onPackageListResult(bean: List<PackageListBean>?, isLoadMore: Boolean) {
    }

    override fun queryAllDoorByUserResult(doorList: List<DoorDeviceInfo>) {
    }

    override fun queryAllDoorByUserFail(msg: String) {
    }

    companion object {
        @JvmStatic
        fun newInstance(): QueryHistoryFragment {
            val args = Bundle()

            val fragment = QueryHistoryFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    fun doCloseSoftInput(view: View?) {
        // When the fragment is detached, activity is null and nothing is hidden. A null view gives
        // a null window token.
        val imm = (if (activity == null) null else activity!!.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * The list is replaced and the adapter notified together, after the background query
     * posts back. Empty input never reaches here.
     */
    private fun querySearchHistory(input: String) {
        // The database is read off the main thread; only the final list swap runs on the main
        // thread.
        Thread(object : Runnable {
            override fun run() {
                val daoSession = DB.getInstance().daoSession as DaoSession
                // Text must match exactly. Records come newest first by CreateTime, and each
                // record's listData is flattened into rows in that order.
                val queryResult = daoSession.searchFetchCodeHistoryVODao.queryBuilder()
                    .where(SearchFetchCodeHistoryVODao.Properties.Text.eq(input))
                    .orderDesc(SearchFetchCodeHistoryVODao.Properties.CreateTime).build().list()
                // Rows are collected in a local list, so dataList is not touched from this thread.
                val rows = ArrayList<Any?>()
                for (search in queryResult) {
                    "doSearchHistoryByInput_forEachIndexed_takeCodeSize:" + search.listData.size + " time:" + search.createTime
                    rows.addAll(search.listData.map { dat -> toPackageListBean(dat) })
                }
                // Views and the shown list may only be touched on the main thread, so the rows
                // are swapped in and the refresh is run there.
                Handler(Looper.getMainLooper()).post(Runnable {
                    dataList?.clear()
                    dataList?.addAll(rows)
                    refreshListAfterSearch()
                })

                "queryResult:" + queryResult + " size:" + queryResult.size + " input:" + input
            }
        }).start()
    }

    private fun refreshListAfterSearch() {
        // A null or empty list shows the empty message; otherwise the status view is hidden so the
        // list shows.
        if (this.dataList == null || this.dataList!!.isEmpty()) {
            this.binding.statusView.showEmpty("空空如也，暂无数据哟～")
        } else {
            this.binding.statusView.hide()
        }

        adapter?.notifyDataSetChanged()
    }

    private fun queryByLedCode(ledCode: String) {
        Thread(object : Runnable {
            override fun run() {
                val daoSession = DB.getInstance().daoSession as DaoSession
                // LightCode must match exactly, with no ordering, so rows come back in whatever
                // order the database returns them.
                val queryResult = daoSession.savaFetchCodeHistoryVODao.queryBuilder()
                    .where(SavaFetchCodeHistoryVODao.Properties.LightCode.eq(ledCode)).build().list()
                for (search in queryResult) {
                    "doSearchHistoryByInput_forEachIndexed_takeCodeSize:" + queryResult.size + " time:" + search.createTime
                }

                // Each saved record becomes exactly one row.
                val rows = queryResult.map { save ->
                    toPackageListBean(save)
                }
                Handler(Looper.getMainLooper()).post(Runnable {
                    dataList?.clear()
                    dataList?.addAll(rows)
                    refreshListAfterLedQuery()
                })

                "queryResult:" + queryResult + " size:" + queryResult.size + " input:" + ledCode
            }
        }).start()
    }

    private fun refreshListAfterLedQuery() {
        if (this.dataList == null || this.dataList!!.isEmpty()) {
            this.binding.statusView.showEmpty("空空如也，暂无数据哟～")
        } else {
            this.binding.statusView.hide()
        }

        adapter?.notifyDataSetChanged()
    }

    private fun queryByWaybillNo(waybillNo: String) {
        Thread(object : Runnable {
            override fun run() {
                val daoSession = DB.getInstance().daoSession as DaoSession
                // WaybillNo must match exactly; like the light code query, results are not sorted.
                val queryResult = daoSession.savaFetchCodeHistoryVODao.queryBuilder()
                    .where(SavaFetchCodeHistoryVODao.Properties.WaybillNo.eq(waybillNo)).build()
                    .list()
                for (search in queryResult) {
                    "doSearchHistoryByInput_forEachIndexed_takeCodeSize:" + queryResult.size + " time:" + search.createTime
                }

                val rows = queryResult.map { save ->
                    toPackageListBean(save)
                }
                Handler(Looper.getMainLooper()).post(Runnable {
                    dataList?.clear()
                    dataList?.addAll(rows)
                    refreshListAfterWaybillQuery()
                })

                "queryResult:" + queryResult + " size:" + queryResult.size + " input:" + waybillNo
            }
        }).start()
    }

    private fun refreshListAfterWaybillQuery() {
        if (this.dataList == null || this.dataList!!.isEmpty()) {
            this.binding.statusView.showEmpty("空空如也，暂无数据哟～")
        } else {
            this.binding.statusView.hide()
        }

        adapter?.notifyDataSetChanged()
    }

    // Up to 6 characters: fetch code history; 12: light code; otherwise: waybill number
    private fun dispatchQuery(input: String?) {
        // Null or empty input does nothing, and the previous results stay on screen. For example,
        // a 7-character or 13-character input goes to the waybill query, and exactly 12 characters
        // goes to the light code query.
        if (input != null && input.length > 0) {
            if (input.length <= 6) {
                querySearchHistory(input)
            } else if (input.length == 12) {
                queryByLedCode(input)
            } else {
                queryByWaybillNo(input)
            }
        }
    }

    /**
     * opLedTime takes the record's creation time, and powerPercentage takes the stored ledPower. A
     * row shows that saved battery until the light observer updates it.
     */
    private fun toPackageListBean(dat: SavaFetchCodeHistoryVO): PackageListBean {
        "toConvertObj dat:" + dat.takeCode + " ledCode:" + dat.lightCode
        val bean = PackageListBean()
        bean.setLightCode(dat.lightCode)
        bean.ledColorCode = dat.lightColor

        bean.setTakeCode(dat.takeCode)
        bean.powerPercentage = dat.ledPower
        bean.setDestPhone(dat.destPhone)

        bean.setLogisticsName(dat.logisticsName)
        bean.setWaybillNo(dat.waybillNo)
        bean.opLedTime = dat.createTime
        return bean
    }

    /**
     * Handles every editor action the same way as the search button, whatever actionId; for a key
     * event only key down runs the query.
     */
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the non-down event too, so one key press runs only one query.
        if (event != null && event.action != KeyEvent.ACTION_DOWN) {
            return true
        }
        SoundPoolUtils.getInstance().playEnterSound()

        val input = this@QueryHistoryFragment.binding.tvQueryContent.getText()
        dispatchQuery(input.trim().toString())

        // 隐藏键盘
        doCloseSoftInput(v)
        // Every action reports itself as handled.
        return true
    }
}
