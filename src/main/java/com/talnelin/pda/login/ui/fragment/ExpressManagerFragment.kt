/*
 * Lets a user switch warehouse lights on or off for parcels found by a server search, either a
 * normal search filtered by the retention days chosen in a spinner or a notification search. Each
 * search picks a new color, resets the page index and asks the presenter. onPackageListResult then
 * gathers light codes page by page into listData and, on the last page, announces the count, shows
 * a summary and hands the codes to OptionLedHelper. optionLedType is set by the button that was
 * pressed and decides on or off. ifIssue and smsStatus remember which search ran last, so a close
 * button can reuse listData without querying again.
 */
package com.talnelin.pda.login.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import cn.net.talnelin.voice.TTsManager
import com.google.gson.Gson
import com.talnelin.light.protocol.LightColor
import com.talnelin.log.YtoLog
import com.talnelin.mvp.base.BaseBindingVpFragment
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.mvp.utils.TimeUtils
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.FragmentExpressManagerBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.ExpressManagerPresenter
import com.talnelin.pda.login.util.OptionLedHelper
import com.talnelin.pda.login.utils.ColorManager
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.bean.PackageListBean
import com.talnelin.station.sdk.utils.SoundPoolUtils
import com.talnelin.station.view.widgets.PopMenuUtil
import com.talnelin.view.toast.Toasty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * des:快递管理
 */
class ExpressManagerFragment : BaseBindingVpFragment<FragmentExpressManagerBinding, ExpressManagerPresenter>(),
    LoginLandscapeContract.IPackageListView {

    /**
     * Speech is played only while this is true; it starts false.
     */
    var isPlayTTs: Boolean = false
    lateinit var timeAdapter: ArrayAdapter<String>

    // 仓管灯开还是关
    var optionLedType = 0
    /**
     * Spinner position, kept so that searchPackages can rebuild outDay after a notification search
     * has cleared it.
     */
    var selectedTimeIndex: Int = 0

    // 查询类型：1-通知查询，0-普通查询
    var anomalyType = 0

    // 分页查询页码
    var queryIndex = 0

    // 当前亮灯颜色
    var mColor = 0

    private val pageSize = 200

    var TAG = "xhh"
    var colorTips = "绿色"

    //是否滞留件
    var ifIssue = "6"

    //短信发送状态
    var smsStatus = ""

    //滞留天数
    var outDay = "1"
    companion object {
        /**
         * Creates the fragment with an empty argument bundle.
         */
        @JvmStatic
        fun newInstance(): ExpressManagerFragment {
            val fragment = ExpressManagerFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setData(data: Any?) {}
    override fun initView(view: View?, savedInstanceState: Bundle?) {

        binding.spOpTime.dropDownVerticalOffset = PopMenuUtil.dpToPx(10f)
            .toInt()
        timeAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_time_spinner, resources.getStringArray(
            R.array.spinnerOptionTime
        ))
        timeAdapter.setDropDownViewResource(R.layout.item_time_spinner)
        binding.spOpTime.adapter = timeAdapter
        binding.spOpTime.setSelection(0, true)
        binding.spOpTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedTimeIndex = position
                outDay = doGetTimeOUtDay(selectedTimeIndex)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        //开仓管灯
        binding.tvOpenLed.clickWithTrigger {
            // 1 means lights on; changeLedOption treats any other value as off.
            optionLedType = 1
            SoundPoolUtils.getInstance().playEnterSound()
            searchPackages()
        }
        //关仓管灯
        binding.tvCloseLed.clickWithTrigger {
            optionLedType = 2
            SoundPoolUtils.getInstance().playEnterSound()
            // "6" means the last search was a normal one, or that no search has run yet, so the
            // codes already in listData are switched off directly with no color. Otherwise a fresh
            // normal search runs first and its result handler switches the lights off. Before any
            // search, listData is empty.
            if ("6" == ifIssue) {
                OptionLedHelper.doOptionLedChange(false, listData, null)
            } else {
                searchPackages()
            }
        }
        //通知开仓管灯
        binding.tvNotifyOpenLed.clickWithTrigger {
            optionLedType = 1
            SoundPoolUtils.getInstance().playEnterSound()
            searchNotifyPackages()
        }
        //通知关仓管灯
        binding.tvNotifyCloseLed.clickWithTrigger {
            optionLedType = 2
            SoundPoolUtils.getInstance().playEnterSound()
            // "34" marks a notification search as the last one run; listData is reused here in the
            // same way as for the normal close button.
            if ("34" == smsStatus) {
                OptionLedHelper.doOptionLedChange(false, listData, null)
            } else {
                searchNotifyPackages()
            }
        }

    }

    //根据仓管灯类型（开灯，关灯），类型确定灯数量，显示的文案
    private fun showListResult() {

        // This call must come before resultTips is built, because it sets colorTips from mColor.
        announcePackages(listData.size, mColor)

        // Example: 12 codes with mColor 3 give a summary naming 12 items and the red light.
        var resultTips = if (listData.size > 0) "共查询到${listData.size}条带灯数据,亮${colorTips}灯" else "未找到带灯数据"

        showProgressDialog(resultTips)

        binding.tvQueryResult.text = resultTips
        hideProgressDialog()

        // Switches every light code gathered across all pages on or off, depending on
        // optionLedType.
        changeLedOption(listData, OptionLedHelper.doGetNextColorEn(mColor))
    }

    /**
     * Light codes from all pages of the current search; the list is cleared only when page 0
     * arrives with data.
     */
    val listData: MutableList<String> = ArrayList()


    override fun setupFragmentComponent(appComponent: AppComponent?) {
        DaggerLoginLandscapeComponent.builder().appComponent(AtomsUtils.obtainAppComponentFromContext(requireContext()))
            .operationModule(OperationModule(this)).build().inject(this)
    }


    override fun queryAllDoorByUserResult(response: List<DoorDeviceInfo>) {

    }

    /**
     * A full page of pageSize (200) items requests the next page with the same filters, while a
     * shorter or empty page ends the search. Example: 450 matches arrive as pages of 200, 200 and
     * 50, and only the third call shows the results, with up to 450 codes. The boolean argument is
     * not used.
     */
    override fun onPackageListResult(
        response: List<PackageListBean>?,
        boolean: Boolean
    ) {
        YtoLog.i("xhh", "onPackageListResult-${toJsonText(response)}")

        if (response != null && response.isNotEmpty()) {

            //是否第一次下载数据
            if (queryIndex == 0) {
                listData.clear()
            }

            for (bean in response) {
                // Each bean gets the current color, but only its light code string is kept. Beans
                // with a null or empty lightCode are skipped, so listData can hold fewer entries
                // than the beans received.
                bean.ledColorCode = mColor
                if (bean.lightCode != null && bean.lightCode.isNotEmpty()) {
                    listData.add(bean.lightCode)
                }
            }

            //判断是否需要重新查询
            if (response.size >= pageSize) {
                ++queryIndex
                // The next page uses the same date range as the first request, rebuilt from
                // today's date.
                val lastDate = TimeUtils.getPreviousDateValue(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()), 31)
                val currentDate = TimeUtils.getDate("yyyy-MM-dd", Date())
                mPresenter?.search(pageSize, ifIssue, queryIndex, lastDate, currentDate, smsStatus, outDay)
            } else {
                showListResult()
            }
        } else {
            //是否第一次下载数据
            if (queryIndex == 0) {
                // When the first page has nothing, the search ends with a message and the lights
                // are left unchanged. listData still holds the codes from the previous search.
                hideProgressDialog()
                Toasty.info(requireContext(), "没有找到数据").show()
                binding.tvQueryResult.text = "未找到数据"
            } else {
                // An empty later page means the previous page held exactly 200 items, so the codes
                // collected so far are shown.
                showListResult()
            }
        }

    }
    /**
     * 语音播报
     */

    private fun announcePackages(packageCount: Int, ledColor: Int) {
        // When the count is zero, nothing is announced and colorTips is not changed.
        if (packageCount > 0) {
            var msg = ""

            var strColor = ""
            var strColorEn = ""
            // Color codes: 2 is blue, 3 is red and any other value is green.
            when (ledColor) {
                2 -> {
                    strColorEn = "blue"
                    strColor = "蓝色"
                }
                3 -> {
                    strColorEn = "red"
                    strColor = "红色"
                }
                else -> {
                    strColorEn = "green"
                    strColor = "绿色"
                }
            }
            colorTips = strColor
            // Language setting read from MMKV, defaulting to 1: 1 is Chinese only, 2 is Chinese
            // then English, 3 is English only, and any other value is Chinese.
            val userSettingLanguage = MmkvManager.getInstance().getInt("user_setting_language", 1)

            when (userSettingLanguage) {
                1 -> {
                    //只有中文
                    msg = "您有${packageCount}票包裹，${strColor}灯"
                }
                2 -> {
                    //中英都有
                    msg = "您有" + packageCount + "票包裹，" + strColor + "灯" + "，you have #conuntSize packages, " + strColorEn + " lights"
                }
                3 -> {
                    //只有英文
                    msg = "you have #conuntSize packages, " + strColorEn + " lights"
                }
                else -> {
                    msg = "您有" + packageCount + "票包裹，" + strColor + "灯"
                }
            }
            if (isPlayTTs) {
                // The English text holds the #conuntSize token, which is passed to the speech
                // manager together with the count as a string.
                TTsManager.getInstance().start(msg, "#conuntSize", packageCount.toString().plus(""))
            }
        }
    }

    //搜索查询
    private fun searchNotifyPackages() {
        // Notification search: ifIssue and outDay are emptied and smsStatus becomes 34. The paging
        // request and the close buttons read these fields later.
        anomalyType = 1
        ifIssue = ""
        smsStatus = "34"
        outDay = ""
        // Page 0 makes onPackageListResult clear the previous list.
        queryIndex = 0
        // Each search takes a new color value from ColorManager, which is used for both the
        // announcement and the lights.
        mColor = ColorManager.getInstance().doGetNextColor()

        showProgressDialog("请稍等")
        binding.tvQueryResult.text = "查询数据中"
        var lastDate = TimeUtils.getPreviousDateValue(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()), 31)
        var currentDate = TimeUtils.getDate("yyyy-MM-dd", Date())

        mPresenter?.search(pageSize, ifIssue, queryIndex, lastDate, currentDate, smsStatus, outDay)
    }

    //搜索查询
    private fun searchPackages() {
        anomalyType = 0
        ifIssue = "6"
        smsStatus = ""
        queryIndex = 0
        // outDay is rebuilt from the spinner because a notification search sets it to an empty
        // string.
        outDay = doGetTimeOUtDay(selectedTimeIndex)
        mColor = ColorManager.getInstance().doGetNextColor()

        showProgressDialog("请稍等")
        binding.tvQueryResult.text = "查询数据中"

        var lastDate = TimeUtils.getPreviousDateValue(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()), 31)
        var currentDate = TimeUtils.getDate("yyyy-MM-dd", Date())

        mPresenter?.search(pageSize, ifIssue, queryIndex, lastDate, currentDate, smsStatus, outDay)
    }

    override fun queryAllDoorByUserFail(result: String) {

    }

    /**
     * 操作仓库灯
     * */
    private fun changeLedOption(listData: List<String>?, nextColorLed: LightColor?) {
        // A null list does nothing.
        if (listData == null) {
            return
        }
        OptionLedHelper.doOptionLedChange(optionLedType == 1, listData, nextColorLed)

    }

    /**
     * Used only for logging; a null body gives the text {null}.
     */
    private fun toJsonText(body: Any?): String {
        if (body == null) {
            return "{null}"
        }
        return Gson().toJson(body)
    }
    /**
     * Maps a spinner index to a day count as text. Indexes 1 to 5 give the index plus one, so 1
     * gives "2" and 5 gives "6". Index 6 gives "7", and 0 or any other index gives an empty
     * string.
     */
    fun doGetTimeOUtDay(index:Int):String{
        var timeOutCode: String = ""
        when (index) {
            1 -> {
                timeOutCode = (index + 1).toString()
            }
            2, 3 -> {
                timeOutCode = (index + 1).toString()
            }
            4, 5 -> {
                timeOutCode = (index + 1).toString()
            }
            6 -> {
                timeOutCode = "7"
            }
        }
        return timeOutCode
    }

}
