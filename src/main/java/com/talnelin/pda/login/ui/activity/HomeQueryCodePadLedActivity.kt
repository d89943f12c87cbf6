/*
 * Runs a package lookup screen for a station with LED lights. A typed, keyboard or history entry
 * goes through doSearch, which builds a 31-day date window, asks the presenter for matching
 * packages and starts a 120-second clear-screen countdown on mHandler. The presenter answers in
 * onPackageListResult, which picks one colour per result page and sends it to the lights of the
 * packages that have a light code; it then plays or speaks the colour and count, shows a shaking
 * banner, saves the search history and puts the rows at the front of packageList. LiveData
 * observers feed door-lock, CIM, base-station and light-battery state into labels and list rows,
 * and queryAllDoorByUserResult uses the bound devices to decide whether CIM is started or
 * released. packageList, pageIndex, searchType and searchKeyword are shared by all these paths,
 * and initView must run before any of them touches the list.
 */
package com.talnelin.pda.login.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.talnelin.voice.TTsManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxAppTool
import com.talnelin.door.imp.YtoDoorManager
import com.talnelin.door.protocol.DoorDeviceStatus
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.light.protocol.LightColor
import com.talnelin.light.protocol.LightInfo
import com.talnelin.log.YtoLog
import com.talnelin.mqtt.interfaces.BaseStationResult
import com.talnelin.mqtt.interfaces.MQTTLogListener
import com.talnelin.mqtt.interfaces.StationState
import com.talnelin.mqtt.log.LogData
import com.talnelin.mqtt.log.MsgType
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AppUtils
import com.talnelin.mvp.utils.TimeUtils
import com.talnelin.mvp.utils.click
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.pda.login.adapter.HomeQueryCodeBoxLedAdapter
import com.talnelin.pda.login.adapter.TagDataAdapter
import com.talnelin.pda.login.api.LoginDataSource
import com.talnelin.pda.login.cim.CimManager
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.ActivityHomeQueryCodeLedPadBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.HomeQueryCodePresenter
import com.talnelin.pda.login.ui.dialog.VerifyDialog
import com.talnelin.pda.login.util.FetchCodeHistoryHelper
import com.talnelin.pda.login.util.OptionLedHelper
import com.talnelin.pda.login.util.StationNetWorkUtil
import com.talnelin.pda.login.utils.ColorManager
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.bean.PackageListBean
import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO
import com.talnelin.station.data.entity.SearchFetchCodeHistoryVO
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.device.util.ExpressUtil
import com.talnelin.station.sdk.utils.SoundPoolUtils
import com.talnelin.station.sdk.utils.StationAppUtils
import com.talnelin.station.sdk.utils.StationLogUtil
import com.talnelin.station.view.utils.DialogUtil
import com.talnelin.station.view.widgets.keyboard.RSKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Description:首页查单 Led
 */
@Route(path = "/operation/HomeQueryCodeBoxLedActivity")
class HomeQueryCodePadLedActivity : BaseDeviceInfoActivity<ActivityHomeQueryCodeLedPadBinding, HomeQueryCodePresenter>(), LoginLandscapeContract.IPackageListView {
     /**
      * Backing list shared by reference with boxLedAdapter, which initView creates. Each result
      * page is inserted at its front, the LED observer writes battery values into its items, and
      * the clear-screen paths empty it.
      */
     private var packageList: ArrayList<PackageListBean>? = null//当前显示的所有包裹
    /**
     * Newest-first search strings shown by tagAdapter. addSearchHistory caps the list at five
     * entries, and a tag click runs the stored string again.
     */
    private var searchHistory: MutableList<String>? = null//搜索历史保存队列
     /**
      * Main-looper handler that carries the clear-screen timeout, the per-second countdown and the
      * banner timers. onDestroy drops all pending work and sets it to null, so later mHandler?.
      * calls do nothing.
      */
     var mHandler: Handler? = null
    /**
     * Clear-screen delay in milliseconds: 120000 ms is 120 s. doSearch also divides it by 1000 to
     * seed mRemainingTime.
     */
    val mCountdownTime = 120000L//定时清屏时间
    /**
     * Seconds left before the screen clears; countdownTick writes this value into tvTip.
     */
    var mRemainingTime: Long = 0//清屏定时器
    /**
     * Gates every TTsManager call on this screen: init, speak, quit and release.
     */
    var hasPlay = false//是否播放
    /**
     * Kept so onDestroy can check whether the MQTT manager still holds the listener that
     * initLedConnect installed.
     */
    private var mqttLogListener: MQTTLogListener? = null
    /**
     * Page requested by the next search. onPackageListResult advances it after a full page, and
     * the search entry points reset it to 0.
     */
    private var pageIndex = 0 //当前页
    /**
     * Entry path read by doSearch. 1 is text, tag or load-more, with an optional enter sound. 0
     * writes the text back to the box, 2 empties bufferPad, 3 is the keyboard done key, and 4 only
     * plays a sound. -1 means no active search, so onRefresh does nothing.
     */
    private var searchType = -1  //搜索的类型
    /**
     * Keyword that onRefresh and onLoadMore repeat; onCleanData and the reset button set it to
     * empty.
     */
    private var searchKeyword = "" //搜索的条件
     var isStart = false
     var buffer = StringBuffer()
     /**
      * Start and end of the query window, both as yyyy-MM-dd, built in doSearch.
      */
     var mStartTime = ""
     var mEndTime = ""
     /**
      * Text of the latest search. doSearch writes it, and onPackageListResult stores it in the
      * search record and the tag list.
      */
     var searchStr = ""
     /**
      * Taken in doSearch before the request, so the saved package rows and the search record carry
      * the same creation time.
      */
     var searchTime=""
    /**
     * When true, a type-1 search plays the enter sound. The button and reset paths set it to true;
     * refresh and load-more set it to false.
     */
    var needPlayBiu = false
    /**
     * The runnables are held as fields so the same instance can be passed to removeCallbacks
     * before it is posted again.
     */
    var runnableCancelCleanData = Runnable { cancelCleanData() }
     var runnableCountdownTime = Runnable { countdownTick() }
    var runnableClearTipsAnimation = Runnable { clearTipsAnimation() }
    var runnableHideTipsGroup = Runnable { hideTipsGroup() }
    var mTagView: MutableList<View> = java.util.ArrayList<View>()
    var maxGroupWidth: Int = 0
    var currentWidth: Int = 0
    var lastEnableLoadMore = false
    override fun getStatusBarColor(): Int = com.talnelin.station.view.R.color.white

    /**
     * Built lazily so binding.root exists when initView first touches it. It is attached to
     * evNumberShow, and its done key starts a type-3 search.
     */
    private val mRSKeyboard: RSKeyboard by lazy {
        RSKeyboard(binding.root, RSKeyboard.LIGHT_MODE)
    }
    private var boxLedAdapter: HomeQueryCodeBoxLedAdapter? = null
    private var tagAdapter: TagDataAdapter? = null
    /**
     * Last door state that triggered a CIM lock-status send; a state equal to it sends nothing.
     */
    private var lastDoorStatus: DoorDeviceStatus? = null
    /**
     * Last door state received of any kind, used to skip a repeated INNER_SWITH_ON upload.
     */
    private var lastReceivedDoorStatus: DoorDeviceStatus? = null

    /**
     * backTwice 是否需要两次返回
     */
    override fun backTwice(): Boolean = true

    /**
     * 返回true才可以下拉刷新
     */
    override fun enableRefresh(): Boolean = false

    /**
     * Sticky observers also deliver the current value when they subscribe, so the door status,
     * lock version and CIM labels fill in as soon as observing starts.
     */
    override fun initData(bundle: Bundle?) {
        YtoDoorManager.mDoorStatusLiveData.observeSticky(this) {
            onDoorStatusChanged(it)
        }
        YtoDoorManager.mDoorLockVersionLiveData.observeSticky(this) { lockVersion ->
            if (!TextUtils.isEmpty(lockVersion)) {
                binding.tvDoorVersion.visibility = View.VISIBLE
                binding.tvDoorVersion.text = "门禁版本：$lockVersion"
            }

        }

        // cimStateLiveData is nullable. When it is null, no observer is registered here and the
        // CIM label is driven only by queryAllDoorByUserResult.
        CimManager.cimStateLiveData?.observeSticky(this) {
            onCimStatusChanged(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // TTS is quit only under the same flag that initView uses to initialise it.
        if (hasPlay) TTsManager.getInstance().quit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reading resources runs the getResources override below, which resets a non-default font
        // scale to the default.
        if (newConfig.fontScale != 1.0f) {
            resources
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first because it creates packageList and boxLedAdapter, which the LED
        // observer registered in initLedConnect reads.
        initView()
        initLedConnect()
        initExtras()
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // countdownTick sends this message one second ahead, and handling it posts the
                    // same countdown runnable again. doSearch can therefore stop the chain with
                    // removeMessages plus removeCallbacks.
                    65670 -> mHandler?.post(runnableCountdownTime)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasPlay) TTsManager.getInstance().release()
        // The listener is replaced only when the manager still holds this screen's instance, so a
        // listener installed later by someone else is left alone. The replacement listener does
        // nothing.
        if (MqttServiceManager.instance.getMqttServerListener().mqttLogListener === mqttLogListener) {
            MqttServiceManager.instance.setOnMqttLogListener(object : MQTTLogListener {
                override fun addLog(logData: LogData) {
                }
            })
        }
        // Drops the clear-screen, countdown and banner timers so none of them touch binding after
        // destruction.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * 加载更多（上拉加载下一页） onLoadMore
     */
    override fun onLoadMore() {
        needPlayBiu = false
        val number = binding.evNumberShow.text.toString()
        // Text still in the input box overrides the stored keyword and restarts at page 0.
        // doSearch empties the box, so usually the stored type and keyword are reused with the
        // page advanced by the last result.
        if ("" != number) {
            pageIndex = 0
            searchType = 1
            searchKeyword = number
        }
        doSearch(searchType, searchKeyword)
    }

    /**
     * 网络变化
     */
    override fun onNetChange() {
        super.onNetChange()
        // The station label contains the IP address, so it is rebuilt on every network change.
        showStationName()
    }

    /**
     * 显示包裹列表 onPackageListResult
     */
    override fun onPackageListResult(list: List<PackageListBean>?, isAdd2: Boolean) {
        // The first page ends both the refresh and load-more spinners; later pages end only the
        // load-more spinner.
        if (pageIndex == 0) { //状态处理
            refreshComplete()
            loadComplete()
        } else {
            loadComplete()
        }
        // One history row per returned package, saved together with the search record below.
        val fetchCodeHistoryVOList: MutableList<SavaFetchCodeHistoryVO> = ArrayList()
        if (list != null && !list.isEmpty()) {
            binding.statusView.showContent()
        } else {
            // A null or empty result plays the no-package sound and leaves the status view as it
            // was.
            SoundPoolUtils.getInstance().playNoPackage()
        }
        // Stays 0 when nothing is found. The saved search record then carries colour 0, and no
        // light, sound or speech is triggered.
        var ledColor = 0
        if (list != null && !list.isEmpty()) {
            binding.flHelpTips.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
            //1.记录哪些包裹需要亮灯 2.给每个包裹设置亮灯颜色
            val lightCodeList: MutableList<String> = ArrayList()
            // One colour is drawn per result page and shared by every package on it. The colour is
            // also stored on each bean so rows can be redrawn with it later.
            ledColor = ColorManager.getInstance().doGetNextColor()
            for (bean in list) {
                bean.opLedTime = TimeUtils.getDate("yyyy-MM-dd   HH:mm:ss")
                bean.ledColorCode = ledColor //第2步新增字段,用于刷新时使用颜色
                val lightCode: String? = bean.lightCode
                // Null and empty light codes are skipped, so such packages are listed but not lit.
                if (lightCode != null && !lightCode.isEmpty()) {
                    lightCodeList.add(lightCode) // 第1步
                }
                //物流公司名称为空时按编码补全
                if (bean.logisticsName == null || bean.logisticsName.isEmpty()) {
                    bean.logisticsName = (ExpressUtil.getExpressName((bean.logisticsCode)))
                }
                fetchCodeHistoryVOList.add(FetchCodeHistoryHelper.convertToFetchCodeHistoryVO(bean,searchTime))
            }
            //筛选出有灯码的包裹
            val litPackages: MutableList<PackageListBean> = ArrayList<PackageListBean>()
            for (bean in list) {
                val lightCode: String? = bean.lightCode
                if (lightCode?.isNotEmpty()==true) {
                    litPackages.add(bean)
                }
            }

            // Called even when lightCodeList is empty. The colour code goes through
            // OptionLedHelper.doGetNextColorEn before it is sent.
            OptionLedHelper.doSendLed(lightCodeList, OptionLedHelper.doGetNextColorEn(ledColor))

            // With at least one lit package, the colour sound plays and the banner shows the
            // colour and the size of the whole list. Otherwise showTipsGroup gets null and shows
            // its not-found variant.
            if (litPackages.isNotEmpty()) {
                playLedSound(ledColor)
                showTipsGroup(list, ledColor)
            } else {
                showTipsGroup(null, 0)
            }

            // Rows are prepended. Example: page one A,B followed by page two C,D gives C,D,A,B,
            // and a new search puts its rows above those still on screen.
            packageList?.addAll(0, list)
        }

        //记录历史搜索记录
        val searchVO = SearchFetchCodeHistoryVO()
        searchVO.setText(searchStr)
        searchVO.setCreateTime(searchTime)//保持显示列表一致时间，未查询前的存储
        searchVO.setLightColor(ledColor)
        searchVO.setSize(if (list != null) list.size else 0)
        mPresenter?.doSaveSearchResult(fetchCodeHistoryVOList, searchVO)
        // A null result counts as 0, and speakPackageCount ignores 0.
        speakPackageCount(list?.size?:0, ledColor)
        // The search text enters the history even when nothing was found.
        addSearchHistory(searchStr)
        // Help tips come back only when no rows at all are on screen; on page 0 the list is
        // scrolled to the top.
        if (packageList != null) {
            if (packageList!!.size >= 1) {
                if (pageIndex == 0) {
                    binding.listView.layoutManager?.scrollToPosition(0)
                }
            } else {
                binding.flHelpTips.visibility = View.VISIBLE
            }
        } else {
            binding.flHelpTips.visibility = View.VISIBLE
        }
        // A null result or a page shorter than LoginDataSource.DEFAULT_PAGE_SIZE ends paging. A
        // full page advances pageIndex, so the next onLoadMore asks for the following page.
        if (list == null || list.size < LoginDataSource.DEFAULT_PAGE_SIZE) { //上拉刷新状态处理
            finishLoadMoreWithNoMoreData()
        } else {
            if (!list.isEmpty()) {
                pageIndex++
            } else {
                finishLoadMoreWithNoMoreData()
            }
        }
        boxLedAdapter?.notifyDataSetChanged()
        // The scroll is repeated 50 ms later in lifecycleScope, after the data change above. The
        // coroutine is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(50)
            binding.listView.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * 刷新列表（下拉刷新第一页）
     */
    override fun onRefresh() {
        needPlayBiu = false
        val number = binding.evNumberShow.text.toString()
        // Typed text overrides the stored keyword, as in onLoadMore.
        if ("" != number) {
            searchType = 1
            searchKeyword = number
        }
        // Without an active search, only the spinner is stopped; otherwise page 0 is reloaded.
        if (searchType == -1 || "" == searchKeyword) {
            refreshComplete()
        } else {
            pageIndex = 0
            doSearch(searchType, searchKeyword)
        }
    }

    override fun onResume() {
        super.onResume()
        // The bound-device list is queried again on every resume, so binding changes show up when
        // the screen returns.
        mPresenter?.queryAllDoorByUser()
    }

    /**
     * 所有绑定设备列表
     */
    override fun queryAllDoorByUserFail(msg: String) {
        showErrorMessage(msg)
    }

    override fun queryAllDoorByUserResult(response: List<DoorDeviceInfo>) {
        // This tablet's door device ID is "mj_" plus its device number. A row counts only if its
        // station code also matches the logged-in station.
        val accessControlNumber = "mj_" + StationAppUtils.getDeviceNo()
        var bindingAccessControl = false
        var bindingLedServicesControl = false
        //1.解析门禁设备状态
        if (response.isNotEmpty()) {
            //主动查询一次门磁状态
            mPresenter?.queryBaseStationDriver(response, false)
            //解析当前门禁设备是否绑定
            for (doorDeviceInfo in response) {
                if (accessControlNumber == doorDeviceInfo.accessControlNumber && UseInfoManager.instance.getLoginStationCode() == doorDeviceInfo.stationCode) {
                    // A matching row with reserve2 "2" is an LED-service binding; any other value
                    // is a door binding. Both flags can become true when several rows match.
                    if ("2" == doorDeviceInfo.reserve2) {//该字段来标识 led
                        bindingLedServicesControl = true
                    } else {
                        bindingAccessControl = true
                    }
                }
            }
            //显示门禁上传的门磁状态
            if (bindingAccessControl || bindingLedServicesControl) {
                // Door and CIM labels are shown only when either binding exists, and hidden
                // otherwise.
                binding.tvCimStatus.visibility = View.VISIBLE
                binding.tvDoorStatus.visibility = View.VISIBLE
                binding.tvDoorStateValue.visibility = View.VISIBLE
            } else {
                binding.tvCimStatus.visibility = View.INVISIBLE
                binding.tvDoorStatus.visibility = View.GONE
                binding.tvDoorStateValue.visibility = View.GONE
            }
        } else {
            binding.tvCimStatus.visibility = View.INVISIBLE
            binding.tvDoorStatus.visibility = View.GONE
            binding.tvDoorStateValue.visibility = View.GONE
        }
        //2.结果保存缓存
        MmkvManager.getInstance().put("binding_device_tag", bindingAccessControl)
        // Both flags are written under fixed MMKV keys on every result, including the empty case,
        // where both are false.
        MmkvManager.getInstance().put("binding_device_led_services_tag", bindingLedServicesControl)
        //3.CIM功能点处理
        if ((lastBindingState != bindingAccessControl && bindingAccessControl) || bindingLedServicesControl) {
            // CIM starts when the door binding has just turned on, and on every result while an
            // LED-service binding exists. It is released only when the door binding has just
            // turned off. Example: lastBindingState false and a door row found calls initCim; a
            // second identical result with no LED row runs neither branch.
            CimManager.initCim(this)  // 初始化CIM
        } else if (lastBindingState != bindingAccessControl && !bindingAccessControl) {
            CimManager.doRelease(this)
        }
        // Remembered for the comparison on the next result.
        lastBindingState = bindingAccessControl
    }


    /**
     * setupActivityComponent
     */
    override fun setupActivityComponent(appComponent: AppComponent?) {
        // Builds the Dagger graph from the app component and an OperationModule given this
        // activity, then injects this activity's injected fields.
        DaggerLoginLandscapeComponent.builder()
            .appComponent(appComponent)
            .operationModule(OperationModule(this))
            .build()
            .inject(this)
    }


    /**
     * @param duration 执行的动画时间
     */
    fun shakeAnimation(co: Int, duration: Long): Animation? {
        // Moves the view along x between -14 and +14 px. CycleInterpolator(co) repeats the swing
        // co times per duration, and repeatCount 100000 keeps it going until it is cancelled.
        // Example: showTipsGroup passes 8 and 500 ms, giving 8 swings in half a second before its
        // 500 ms runnable stops the shake.
        val translate = TranslateAnimation(0f, 14f, 0f, 0f)
        translate.interpolator = CycleInterpolator(co.toFloat())
        translate.repeatCount = 100000
        translate.duration = duration
        return translate
    }


    /**
     * getResources
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        if (resources != null) {

            // Any non-default system font scale is replaced by a default Configuration, so text on
            // this screen ignores the user's font size setting.
            if (resources.configuration.fontScale != 1f) {
                // 创建默认的 Configuration 对象
                val configuration = Configuration()
                configuration.setToDefaults() // 设置为默认值，包括字体大小的默认设置

                // 应用新的配置到资源对象
                resources.updateConfiguration(configuration, resources.displayMetrics)
                createConfigurationContext(configuration)
            }
            // Every call posts applyAutoSize to the main looper, so the density change runs after
            // the current message rather than inside getResources.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                applyAutoSize(resources)
            }
        }

        return resources
    }

    /**
     * 将历史搜索放入集合中
     */
    private fun addSearchHistory(value: String) {
        // Keeps at most five entries, newest first, and keeps duplicates. With five entries, the
        // last one is removed before the new value goes in at index 0. Nothing happens before
        // initView creates the list.
        searchHistory?.let {
            if (it.size >= 5) {
                it.removeAt(it.size - 1)
            }
            it.add(0, value)
            tagAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 播放不同的亮灯的声音
     */
    private fun playLedSound(ledColor: Int) {
        // Colour codes as used throughout this screen: 2 is blue, 3 is red, and anything else, 0
        // included, is green.
        when (ledColor) {
            2 -> SoundPoolUtils.getInstance().playLEDBlue()
            3 -> SoundPoolUtils.getInstance().playLEDRed()
            else -> SoundPoolUtils.getInstance().playLEDGreen()
        }
    }

    /**
     * 播报包裹的数量及包裹颜色
     */
    private fun speakPackageCount(conuntSize: Int, ledColor: Int) {
        // Nothing is spoken for zero packages.
        if (conuntSize > 0) {
            var leDText = ""
            var leDEnText = ""
            when (ledColor) {
                2 -> {
                    leDText = "蓝色"
                    leDEnText = "blue"
                }
                3 -> {
                    leDText = "红色"
                    leDEnText = "red"
                }
                else -> {
                    leDText = "绿色"
                    leDEnText = "green"
                }
            }
            // Language comes from MMKV and defaults to 1. Value 2 speaks Chinese then English, 3
            // speaks English only, and any other value speaks Chinese only.
            val language = MmkvManager.getInstance().getInt("user_setting_language", 1)
            when(language){
                2 -> {
                    // The English part keeps the literal token #conuntSize; TTsManager.start
                    // receives that token and the count string as separate arguments.
                    leDText= "您有${conuntSize}票包裹，${leDText}灯，you have #conuntSize packages, $leDEnText lights"
                }
                3 -> {
                    leDText = "you have #conuntSize packages, $leDEnText lights"
                }
                else -> {
                    leDText= "您有${conuntSize}票包裹，${leDText}灯"
                }
            }
            if (hasPlay)
                TTsManager.getInstance().start(leDText, "#conuntSize", "$conuntSize")
        }
    }

    /**
     * 执行搜索查询
     */
    private fun doSearch(barcodeType: Int, numberEdit: String?) {
        // The last-query label changes only for non-empty input.
        if (!TextUtils.isEmpty(numberEdit)) {
            binding.tvLatestNo.text = StringBuilder().append("近一次查询内容：").append(numberEdit).toString()
        }

        // The box is emptied before every search. Type 0 writes the text back, and type 2 copies
        // the emptied bufferPad into it.
        binding.evNumberShow.setText(null)
        when (barcodeType) {
            1 -> {
                if (needPlayBiu) playEnterSound()
            }
            0 -> binding.evNumberShow.setText(numberEdit)
            2 -> {
                buffer.delete(0, buffer.length)
                syncBufferToShow()
            }
            // Type 4, used by the reset button, plays the enter sound and returns before any
            // request, timer or history change.
            4 -> {
                playEnterSound()
                return
            }
            else -> {}
        }
        // Null becomes empty, and empty input ends in the error message below without a request.
        searchStr = numberEdit ?: ""
        if (numberEdit != null && "" != numberEdit) {
            //log记录查询号入库，为了展示保持创建时间一致，故在查询前就做数据准备
            searchTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            //获取year-month-day,由于是参与查询的故在此拆分开来
            val calendar = java.util.Calendar.getInstance()
            // End date is today as yyyy-MM-dd. Calendar MONTH starts at 0, hence the +1, and month
            // and day are zero-padded: month index 2 gives "03".
            mEndTime = calendar[java.util.Calendar.YEAR].toString() + "-"
            mEndTime += if (calendar[java.util.Calendar.MONTH] + 1 < 10) "0" + (calendar[java.util.Calendar.MONTH] + 1) else "" + (calendar[java.util.Calendar.MONTH] + 1)
            mEndTime += "-"
            mEndTime += if (calendar[java.util.Calendar.DAY_OF_MONTH] < 10) "0" + (calendar[java.util.Calendar.DAY_OF_MONTH]) else "" + (calendar[java.util.Calendar.DAY_OF_MONTH])
            // Moves the calendar back 30 days, so the window covers 31 days including today; for
            // example, day-of-year 45 becomes 15. A value below 1 rolls into the previous year
            // because Calendar is lenient by default.
            calendar[java.util.Calendar.DAY_OF_YEAR] = calendar[java.util.Calendar.DAY_OF_YEAR] - 31 + 1

            mStartTime = calendar[java.util.Calendar.YEAR].toString() + "-"
            mStartTime += if (calendar[java.util.Calendar.MONTH] + 1 < 10) "0" + (calendar[java.util.Calendar.MONTH] + 1) else "" + (calendar[java.util.Calendar.MONTH] + 1)
            mStartTime += "-"
            mStartTime += if (calendar[java.util.Calendar.DAY_OF_MONTH] < 10) "0" + (calendar[java.util.Calendar.DAY_OF_MONTH]) else "" + (calendar[java.util.Calendar.DAY_OF_MONTH])
            // Uses the current pageIndex: 0 for fresh searches, or the advanced page for
            // load-more.
            mPresenter?.searchLedPackage(numberEdit, pageIndex, mStartTime, mEndTime)
            // Each search restarts the timeout, so the screen clears 120 s after the latest
            // search.
            mHandler?.removeCallbacks(runnableCancelCleanData)
            mHandler?.postDelayed(runnableCancelCleanData, mCountdownTime)
            // The countdown restarts at 120. Both the pending runnable and any queued message are
            // removed first, so only one tick chain runs.
            mRemainingTime = mCountdownTime / 1000
            mHandler?.removeCallbacks(runnableCountdownTime)
            mHandler?.removeMessages(65670)
            mHandler?.postDelayed(runnableCountdownTime, 1000)
        } else {
            showErrorMessage("请输入搜索内容")
        }
    }


    /**
     * 显示合并布局
     */
    private fun showTipsGroup(list: List<PackageListBean>?, ledColor: Int) {
        // The banner reacts only to first-page results; load-more pages leave it as it is.
        if (pageIndex == 0) {
            // The layout background must be a GradientDrawable, since it is cast and recoloured in
            // place.
            val gradientDrawable = binding.clBigTipsGroup.background as GradientDrawable
            // Null or empty shows the orange not-found banner with the first line emphasised.
            // Otherwise the banner shows the colour name and the package count, with the count
            // line emphasised.
            if (list.isNullOrEmpty()) {
                binding.tvTips1.setTypeface(null, Typeface.BOLD)
                binding.tvTips2.setTypeface(null, Typeface.NORMAL)
                binding.tvTips1.textSize = 68F
                binding.tvTips2.textSize = 50F
                binding.tvTips1.text = "未找到包裹"
                binding.tvTips2.text = "请输入正确的信息"
                gradientDrawable.setColor(Color.parseColor("#FF7B23"))
                binding.clBigTipsGroup.background = gradientDrawable
            } else {
                binding.tvTips1.setTypeface(null, Typeface.NORMAL)
                binding.tvTips2.setTypeface(null, Typeface.BOLD)
                binding.tvTips1.textSize = 50F
                binding.tvTips2.textSize = 80F
                binding.tvTips1.text = "亮${OptionLedHelper.getTipsColor(ledColor)}灯"
                binding.tvTips2.text = "${list.size}件包裹"
                gradientDrawable.setColor(Color.parseColor(OptionLedHelper.getTipsColorValue(ledColor)))
                binding.clBigTipsGroup.background = gradientDrawable
            }
            // A running shake is cancelled before the new one is attached.
            if (binding.clBigTipsGroup.animation != null) {
                binding.clBigTipsGroup.animation.cancel()
                binding.clBigTipsGroup.animation = null
            }
            binding.clBigTipsGroup.visibility = View.VISIBLE
            // Only the previous tip's timers are dropped; the search's clear-screen countdown keeps running.
            mHandler?.removeCallbacks(runnableClearTipsAnimation)
            mHandler?.removeCallbacks(runnableHideTipsGroup)
            binding.clBigTipsGroup.animation = shakeAnimation(8, 500L)
            // The shake stops after 500 ms, and the banner hides after 5 s.
            mHandler?.postDelayed(runnableClearTipsAnimation, 500)
            mHandler?.postDelayed(runnableHideTipsGroup, 5000)
        }
    }

    /**
     * 清空提示动画
     */
    private fun clearTipsAnimation() {
        // The animation field is cleared even when no animation was set.
        if (binding.clBigTipsGroup.animation != null) {
            binding.clBigTipsGroup.animation.cancel()
        }
        binding.clBigTipsGroup.animation = null
    }

    /**
     * Resources工具
     */
    private fun applyAutoSize(resources: Resources) {
        // Converts the density against the 960 design width from getDesignWidth.
        AutoSizeCompat.autoConvertDensity(
            resources,
            getDesignWidth(),
            shouldAutoConvertDensity()
        )
    }

    /**
     * 门磁状态 Livedata 数据回调
     */
    private fun onDoorStatusChanged(doorStatus: DoorDeviceStatus) {//doorStatus不为空
        // Any status makes both labels visible. INNER_SWITH_ON leaves the previous text and only
        // plays the person-leaving sound.
        binding.tvDoorStatus.visibility = View.VISIBLE
        binding.tvDoorStateValue.visibility = View.VISIBLE
        if (doorStatus == DoorDeviceStatus.LOCK_OFFLINE) {
            binding.tvDoorStateValue.text = "离线"
            binding.tvDoorStateValue.setTextColor(
                ContextCompat.getColor(this, R.color.color_offline)
            )
        } else if (doorStatus == DoorDeviceStatus.LOCK_OPEN) {
            binding.tvDoorStateValue.text = "已开"
            binding.tvDoorStateValue.setTextColor(
                ContextCompat.getColor(this, R.color.color_online)
            )
        } else if (doorStatus == DoorDeviceStatus.LOCK_CLOSE) {
            binding.tvDoorStateValue.text = "已关"
            binding.tvDoorStateValue.setTextColor(
                ContextCompat.getColor(this, R.color.color_online)
            )
        } else if (doorStatus == DoorDeviceStatus.INNER_SWITH_ON) {
            //有人出门
            SoundPoolUtils.getInstance().playPersonOutHouse()
        }
        //状态变化时发送CIM门磁信号
        if (doorStatus != lastDoorStatus) {
            lastDoorStatus = doorStatus
            if (doorStatus == DoorDeviceStatus.LOCK_OFFLINE) {
                CimManager.doSendLockStatus(activity.applicationContext, null, false)
            } else if (doorStatus == DoorDeviceStatus.LOCK_OPEN || doorStatus == DoorDeviceStatus.INNER_SWITH_ON) {
                CimManager.doSendLockStatus(activity.applicationContext, null, true)
            } else if (doorStatus == DoorDeviceStatus.LOCK_CLOSE) {
                CimManager.doSendLockStatus(activity.applicationContext, null, false)
            }
            StationLogUtil.autoCheckExpireLogFile(this)
        }
        // A repeated INNER_SWITH_ON is logged but not uploaded.
        if (doorStatus == DoorDeviceStatus.INNER_SWITH_ON) {
            YtoLog.eTag("doorStatus", "lastDoorState：${lastReceivedDoorStatus?.name}")
            if (lastReceivedDoorStatus != null && lastReceivedDoorStatus === DoorDeviceStatus.INNER_SWITH_ON) {
                YtoLog.e("receiveDoor", "home_receive_no_upload_：" + doorStatus.name)
                lastReceivedDoorStatus = doorStatus
                return
            } else {
                lastReceivedDoorStatus = doorStatus
            }
            YtoLog.e("receiveDoor", "home_receive_upload_：" + doorStatus.name)
            mPresenter?.uploadDoorHistory()
        } else {
            lastReceivedDoorStatus = doorStatus
        }
    }

    /**
     * cim Livedata 数据回调 200 > 在线 非200 > 离线
     */
    private fun onCimStatusChanged(status: Int?) {
        binding.tvCimStatus.visibility = View.VISIBLE
        // Only 200 counts as online; null and any other code show offline.
        if (status == null || status != 200) {
            binding.tvCimStatus.text = "CIM状态(离线)  "
        } else {
            binding.tvCimStatus.text = "CIM状态(在线)  "
        }
    }


    /**
     * 此方法用于初始化 led
     */
    private fun initLedConnect() {
        // 观察灯条数据的 LiveData
        val liveData: ProtectedUnPeekLiveData<List<LightInfo>> =
            YtoLightManager.getInstance().getLightInfoLiveData()
        // Each light report is matched against every package with an equal lightCode. A match
        // whose colour is NONE is skipped; any other match gets the battery value, refresh state 2
        // and a single-row redraw, and the presenter saves the battery value.
        liveData.observe(this) { lightInfos ->
            YtoLog.e("xhhled", "data:" + JSON.toJSONString(lightInfos))
            // A null list is ignored.
            lightInfos ?: return@observe
            for (lightInfo in lightInfos) {
                packageList?.let {
                    var index = 0
                    for (packageListBean in packageList!!) {
                        if (packageListBean.lightCode != null) {
                            //数据回填
                            if (packageListBean.lightCode == lightInfo.lightId) {
                                // Colour is compared both as the enum and by its name.
                                if (lightInfo.color == LightColor.NONE || lightInfo.color?.name == LightColor.NONE.name) {
                                    //熄灭就不显示列表上了
                                } else {
                                    packageListBean.powerPercentage = lightInfo.battery * 1.0f
                                    packageListBean.setOpLedRefreshState(2)
                                    boxLedAdapter?.notifyItemChanged(index)

                                    //保存电量数据
                                    mPresenter?.doSaveLedBatteryValue(packageListBean.lightCode,lightInfo.battery*1.0f)
                                }
                            }
                        }
                        // index counts every row, including rows without a light code, so it stays
                        // equal to the adapter position.
                        index++
                    }
                }
            }
        }
        // The base-station label follows the sticky connection state from the MQTT manager.
        MqttServiceManager.instance.stationState?.observeSticky(this) { baseStationResult ->
            onStationStateChanged(baseStationResult)
        }
        // Replaces the current MQTT log listener. Only in debug builds are message logs that
        // mention "task" or "group", and not "Subscribed", shown as toasts.
        MqttServiceManager.instance.setOnMqttLogListener(object : MQTTLogListener {
            override fun addLog(logData: LogData) {
                if (logData.msgType == MsgType.MESSAGE) {
                    if (!logData.msg.contains("Subscribed") && (logData.msg.contains("task") || logData.msg.contains("group"))) {
                        if (AppUtils.isDebug()) showSuccessMessage(logData.msg)
                    }
                }
            }
        }.also { mqttLogListener = it })

    }

    /**
     * 基站连接状态变更
     */
    private fun onStationStateChanged(baseStationResult: BaseStationResult) {
        binding.tvBaseStation.visibility = View.VISIBLE
        binding.tvStationStateValue.visibility = View.VISIBLE
        // Only CONNECTED uses the online colour; the text is always the state's value.
        if (baseStationResult.stationState == StationState.CONNECTED) {
            binding.tvStationStateValue.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_online
                )
            )
        } else {
            binding.tvStationStateValue.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_offline
                )
            )
        }
        binding.tvStationStateValue.text = baseStationResult.stationState.value
    }


    /**
     * 清屏处理
     */
    private fun onCleanData(text: String) {
        // Called by the input box's clean listener. It resets to no active search, so onRefresh
        // only stops, and it turns the enter sound back on.
        pageIndex = 0
        needPlayBiu = true
        searchType = -1
        searchKeyword = ""
        smartRefreshLayout?.setEnableRefresh(false)

        packageList?.clear()
        boxLedAdapter?.notifyDataSetChanged()
        binding.statusView.showLedEmpty()
    }

    /**
     * 长按门禁版本（调试模式）提示退出应用
     */
    private fun onVersionLongClick(view: View): Boolean {
        // In release builds the long press is consumed with no effect. In debug builds, confirming
        // the dialog finishes every activity in the task.
        if (!AppUtils.isDebug()) return true
        DialogUtil.showConfirmCancelDialog("提示",
            "将退出应用"
        ) {
            finishAffinity()
        }
        return true
    }


    /**
     * Design width handed to AutoSize in applyAutoSize.
     */
    private fun getDesignWidth(): Float {
        // 根据你的设计稿宽度调整这个值
        return 960f
    }

    private fun shouldAutoConvertDensity(): Boolean {
        // 是否让AutoSize自动调整密度
        return true
    }

    /**
     * initView
     */
    private fun initView() {
        binding.statusView.showLedEmpty()
        mRSKeyboard.attachTo(binding.evNumberShow)
        smartRefreshLayout?.setEnableRefresh(false)
        showStationName()
        binding.tvVersionName.text = "${StationAppUtils.getAppVersionText(this)}${"(" + RxAppTool.getAppVersionCode(this) + ")"}"
        // Two-column vertical grid for the package cards.
        binding.listView.layoutManager =
            GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // The adapter holds this same list, so clear, addAll and a notify are enough to update the
        // screen.
        packageList = ArrayList()
        boxLedAdapter = HomeQueryCodeBoxLedAdapter(this, packageList)
        binding.listView.adapter = boxLedAdapter
        binding.btnSetting.click {
            showGuideView()
        }
        // Clears the screen, then calls doSearch with type 4, which only plays the enter sound.
        binding.tvResetSearch.clickWithTrigger {
            pageIndex = 0
            needPlayBiu = true
            smartRefreshLayout?.setEnableRefresh(false)
            binding.statusView.showLedDefault()
            binding.evNumberShow.setText("")
            binding.tvLatestNo.text = "近一次查询内容："
            packageList?.clear()
            boxLedAdapter?.notifyDataSetChanged()
            binding.statusView.showLedEmpty()
            searchType = 4
            searchKeyword = ""
            doSearch(searchType, searchKeyword)
        }
        binding.evNumberShow.setCleanLister {
            onCleanData(it)
        }
        searchHistory = java.util.ArrayList<String>()
        tagAdapter = TagDataAdapter(this, searchHistory)
        binding.ryTag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A tag click empties bufferPad and the box, then searches the stored text as type 1.
        // needPlayBiu keeps its current value, so whether the sound plays depends on the previous
        // entry path.
        tagAdapter?.setItemClickListener(object : TagDataAdapter.ItemClickListener() {
            override fun onClick(position: Int) {
                bufferPad.delete(0, bufferPad.length)
                syncBufferToShow()
                pageIndex = 0
                searchType = 1
                searchKeyword = searchHistory?.get(position) + ""
                doSearch(searchType, searchKeyword)
            }
        })
        binding.ryTag.adapter = tagAdapter

        // no-more-data is reset so a fresh search can page again.
        binding.tvQueryWaybillNum.clickWithTrigger {
            smartRefreshLayout?.resetNoMoreData()
            pageIndex = 0
            needPlayBiu = true
            val numberShow = binding.evNumberShow.text.toString()
            searchType = 1
            searchKeyword = numberShow
            doSearch(searchType, searchKeyword)
        }

        // 门禁观察者
        CimManager.doorStateLiveData.observe(this) {
            // Binding and unbinding notifications both query the bound-device list again.
            when (it) {
                CimManager.CIM_NOTIFY_TAG_BINDING -> {
                    mPresenter?.queryAllDoorByUser()
                }
                CimManager.CIM_NOTIFY_TAG_UNBINDING -> {
                    mPresenter?.queryAllDoorByUser()
                }
            }
        }
        // LED服务观察者
        CimManager.ledServiceStateLiveData.observe(this) {
            // LED service state 1 queries the bindings again; state 2 opens
            // HomeQueryCodePadActivity and finishes all other activities.
            when (it) {
                1 -> {
                    mPresenter?.queryAllDoorByUser()

                }
                2 -> {
                    RxActivityTool.skipActivityAndFinishAll(
                        this,
                        HomeQueryCodePadActivity::class.java
                    )
                }
            }
        }

        // TTS is set up only under hasPlay, the same flag that guards every later TTS call.
        if (hasPlay) {
            //设置为true上传录音数据
            TTsManager.getInstance().setUploadRelease(true).initListenter(HomeQueryCodePadLedActivityTtsListener())
                .init(this, "TTS_APP_ID", "xz-compare")
            TTsManager.getInstance().setSpeed_level("2")
        }
        // The done key uses type 3, for which doSearch plays no enter sound.
        mRSKeyboard.onKeyboardOkListener = object : RSKeyboard.OnKeyboardDoneListener {
            override fun onDone() {
                smartRefreshLayout?.resetNoMoreData()
                pageIndex = 0
                needPlayBiu = true
                searchType = 3
                searchKeyword = binding.evNumberShow.text.toString()
                doSearch(searchType, searchKeyword)
            }
        }
        binding.tvDoorVersion.setOnLongClickListener(View.OnLongClickListener {
            onVersionLongClick(it)
        })
        // The banner stays hidden until the first result arrives.
        binding.clBigTipsGroup.visibility = View.GONE
        // Debug builds can query the bound devices again by tapping the last-query label.
        binding.tvLatestNo.clickWithTrigger {
            if (AppUtils.isDebug()) {
                mPresenter?.queryAllDoorByUser()
            }
        }
    }

    /**
     * 显示站点名称
     */
    private fun showStationName() {
        // Joins the MMKV "stationName", the device number and the host IP with dashes.
        binding.tvStationName.text =
            MmkvManager.getInstance().getString("stationName") + "-" +
                    "设备编码:${StationAppUtils.getDeviceNo()}" +
                    "-IP:${StationNetWorkUtil.getHostIp()}"
    }

    /**
     * 定时清屏
     */
    private fun cancelCleanData() {
        // Runs 120 s after the latest search. It empties the list and the box and restores the tip
        // text without the countdown; searchType and searchKeyword are left unchanged.
        pageIndex = 0
        smartRefreshLayout?.setEnableRefresh(false)
        binding.evNumberShow.setText("")
        binding.tvLatestNo.text = "近一次查询内容："
        binding.tvTip.text = "温馨提示：请按亮灯颜色找包裹，并核对包裹"
        packageList?.clear()
        boxLedAdapter?.notifyDataSetChanged()
        binding.statusView.showEmpty()
    }


    /**
     * countdownTick
     */
    private fun countdownTick() {
        // Example: doSearch sets 120, and the first tick 1 s later shows 119. When the value
        // reaches 0, the chain stops without rewriting the text, so 1 stays shown until
        // cancelCleanData resets the tip.
        mRemainingTime--
        if (mRemainingTime <= 0) {
            return
        } else {
            binding.tvTip.text = "温馨提示：请按亮灯颜色找包裹，并核对包裹         还有" + mRemainingTime + "s清屏"
            mHandler?.sendEmptyMessageDelayed(65670, 1000)
        }
    }

    private fun showGuideView() {
        // Release builds go through VerifyDialog first; debug builds open the settings route
        // directly.
        if (!AppUtils.isDebug()) {
            VerifyDialog(HomeQueryCodePadLedActivityGuideVerifyListener()).showDialog()
        } else {
            ARouter.getInstance().build("/main/SettingActivity").navigation()
        }
    }


    private fun initExtras() {

    }


    /**
     * 播放回车声音
     */
    private fun playEnterSound() {
        SoundPoolUtils.getInstance().playEnterSound()
    }

    /**
     * 隐藏大型提示
     */
    private fun hideTipsGroup() {
        binding.clBigTipsGroup.visibility = View.GONE
    }

    /**
     * 输入框操作
     */
    var bufferPad = StringBuffer()

    /**
     * Copies bufferPad into the input box; both callers empty bufferPad before calling it.
     */
    private fun syncBufferToShow() {
        binding.evNumberShow.setText(bufferPad.toString())
    }


    companion object


}
