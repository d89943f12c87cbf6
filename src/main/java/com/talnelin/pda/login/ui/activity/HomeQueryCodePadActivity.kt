/*
 * Drives a kiosk-style pickup-code lookup screen: a query entered on an on-screen keyboard, typed
 * in a field or picked from recent tags goes through doSearch to the presenter, and
 * onPackageListResult fills the shared package list, records history, announces the count and
 * manages paging. Search state lives in mSearchType, mSearchInput, searchStr and pageIndex, and
 * each search re-arms a main-looper Handler that counts down and then clears the screen after two
 * minutes. LiveData observers reflect door-lock, lock-version and CIM state, and door-binding
 * queries toggle CIM through queryAllDoorByUserResult. A five-second poll plus station-state
 * events can switch the app to the LED activity through a countdown dialog.
 */
package com.talnelin.pda.login.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.net.talnelin.voice.TTsManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxAppTool
import com.talnelin.door.imp.YtoDoorManager
import com.talnelin.door.protocol.DoorDeviceStatus
import com.talnelin.log.YtoLog
import com.talnelin.mqtt.interfaces.BaseStationResult
import com.talnelin.mqtt.interfaces.StationState
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AppUtils
import com.talnelin.mvp.utils.click
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.pda.login.adapter.HomeQueryCodePadNewAdapter
import com.talnelin.pda.login.adapter.TagDataAdapter
import com.talnelin.pda.login.api.LoginDataSource
import com.talnelin.pda.login.cim.CimManager
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.ActivityHomeQueryCodePadBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.HomeQueryCodePresenter
import com.talnelin.pda.login.ui.dialog.VerifyDialog
import com.talnelin.pda.login.util.FetchCodeHistoryHelper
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import me.jessyan.autosize.AutoSizeCompat

/**
 * 取件码查询扫描页面
 */
@Route(path = "/operation/HomeQueryCodePadActivity")
class HomeQueryCodePadActivity : BaseDeviceInfoActivity<ActivityHomeQueryCodePadBinding, HomeQueryCodePresenter>(),
    LoginLandscapeContract.IPackageListView {

    /**
     * Created once in initView and handed to the adapter as the same instance, so results are
     * shown by mutating this list and calling notifyDataSetChanged rather than by replacing it.
     */
    private var packageList: java.util.ArrayList<PackageListBean>? = null
    private var searchHistory: MutableList<String>? = null
    var hasPlay = false
    var mHandler: Handler? = null
    /**
     * Idle time before the screen is cleared: 60 * 2 * 1000 = 120000 ms, which countdownTime shows
     * as 120 seconds.
     */
    val mCountdownTime = 60 * 2 * 1000L

    /**
     * Marks the device as bound when a record matches both "mj_" plus the device number and the
     * logged-in station code. A matching record whose reserve2 is "2" sets the LED flag instead of
     * counting as a binding. An empty response, or no non-LED match, hides the CIM and door labels
     * and counts as unbound.
     */
    override fun queryAllDoorByUserResult(response: List<DoorDeviceInfo>) {
        var bindingSuccess = false
        val accessControlNumber: String = "mj_" + StationAppUtils.getDeviceNo()
        if (response.isNotEmpty()) {
            for (info in response) {
                if (accessControlNumber == info.getAccessControlNumber() && UseInfoManager.instance
                        .getLoginStationCode() == info.getStationCode()
                ) {
                    // This method only ever writes true to the LED flag; nothing here resets it to
                    // false when no LED record matches.
                    if ("2" == info.getReserve2()) {//取件灯
                        MmkvManager.getInstance().put("binding_device_led_services_tag", true)
                    } else {
                        bindingSuccess = true
                    }
                }
            }
            if (bindingSuccess) {
                binding.tvCimStatus.visibility = View.VISIBLE
                binding.tvDoorStatus.visibility = View.VISIBLE
                binding.tvDoorStateValue.visibility = View.VISIBLE
            } else {
                binding.tvCimStatus.visibility = View.INVISIBLE
                binding.tvDoorStatus.visibility = View.INVISIBLE
                binding.tvDoorStateValue.visibility = View.INVISIBLE
            }
        } else {
            binding.tvCimStatus.visibility = View.INVISIBLE
            binding.tvDoorStatus.visibility = View.INVISIBLE
            binding.tvDoorStateValue.visibility = View.INVISIBLE
        }
        // The flag is stored on every call, but CIM is started or released only when the result
        // differs from lastBindingState, so repeated queries with the same outcome do not
        // re-initialise it.
        MmkvManager.getInstance().put("binding_device_tag", bindingSuccess)
        if (lastBindingState != bindingSuccess) {//绑定状态
            if (bindingSuccess) {
                //初始化门禁
                CimManager.initCim(this)
            } else {
                CimManager.doRelease(this)
            }
        }
        lastBindingState = bindingSuccess
    }

    override fun queryAllDoorByUserFail(msg: String) {
        showErrorMessage(msg)
    }

    private var stationResult: BaseStationResult? = null

    //监听led 灯的变化
    private fun initLedConnect() {
        // Two triggers feed checkLedConnection: the sticky station-state observer, which delivers
        // the latest value on registration and on each change, and a loop that re-checks every 5
        // seconds for as long as lifecycleScope is active.
        MqttServiceManager.instance.stationState
            ?.observeSticky(this) { result: BaseStationResult? ->
                stationResult = result
                checkLedConnection()
            }
        lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                delay(1000L * 5)
                checkLedConnection()
            }
        }
    }

    private var dialog: CustomDialog? = null
    /**
     * Acts only when the LED flag set by queryAllDoorByUserResult is true and the last MQTT
     * station state is CONNECTED. The check runs every five seconds, so it relies on
     * showChangeLedModeDialog ignoring calls while its dialog is showing.
     */
    private fun checkLedConnection() {
        if (MmkvManager.getInstance()
                .getBoolean("binding_device_led_services_tag", false)
        ) {
            // Before the first station-state event arrives there is nothing to compare, so the
            // check waits for a later call.
            if (stationResult == null) return
            val connected: Boolean =
                stationResult!!.stationState === StationState.CONNECTED
            if (connected) {
                // The switch action can run from the button or from the countdown's end, and it
                // cancels the countdown first so that the other path cannot fire a second activity
                // switch.
                showChangeLedModeDialog {
                    countDownJob?.cancel()
                    UseInfoManager.instance.saveLightMode(true)
                    RxActivityTool.skipActivityAndFinishAll(
                        this@HomeQueryCodePadActivity,
                        HomeQueryCodePadLedActivity::class.java
                    )
                }
            }
        }
    }

    private var countDownJob: Job? = null

    /**
     * The dialog field is assigned in onBind, so this guard works once the first dialog has been
     * bound and stops the polling from stacking dialogs.
     */
    private fun showChangeLedModeDialog(onClick: () -> Unit) {
        if (dialog != null) {
            if (dialog!!.isShow()) {
                return
            }
        }
        val bindView = object :
            OnBindView<CustomDialog>(R.layout.dialog_change_light_mode_tip) {
            override fun onBind(dialog: CustomDialog, customView: View) {
                this@HomeQueryCodePadActivity.dialog = dialog;
                customView.findViewById<TextView>(R.id.tvContext).setText(
                    "检测到您已连接取件灯基站，将自动切换至亮灯模式\n" +
                            "温馨提示：您可在设置-取件灯中进行调试"
                )
                customView.findViewById<TextView>(R.id.tvOK).setText("立即切换")
                // Starts the 10-second auto-switch; the OK label is overwritten with the remaining
                // seconds on each tick.
                startCountDown(customView.findViewById(R.id.tvOK), onClick)
                customView.findViewById<View>(R.id.tvOK).clickWithTrigger {
                    dialog.dismiss()
                    onClick.invoke()
                }
            }
        }
        // The dialog cannot be cancelled, so it closes only through the OK button or after the
        // countdown ends with the switch.
        val customDialog: CustomDialog = CustomDialog.show(bindView)
        customDialog.setEnterAnimResId(com.talnelin.view.R.anim.fade_in)
        customDialog.setExitAnimResId(com.talnelin.view.R.anim.fade_out)
        customDialog.setMaskColor(ContextCompat.getColor(bindView.customView.context, R.color.black50))
        customDialog.isCancelable = false
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(tvTips: TextView, onClick: () -> Unit) {
        // Cancelling any previous job keeps a single countdown writing to the label and prevents
        // two finishes.
        countDownJob?.cancel()
        countDownJob = countDownCoroutines(10, lifecycleScope,
            {
                tvTips.setText(" ${it} s")
            },
            {
            },
            {
                onClick.invoke()
            })
    }

    /**
     * Builds a cold flow that emits the remaining seconds once per second and launches it in the
     * given scope; the returned Job lets callers cancel it.
     */
    private fun countDownCoroutines(
        countdownTime: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: () -> Unit,
        onFinish: () -> Unit
    ): Job {
        return flow {
            var time = 0
            // The range is inclusive, so for 10 it emits 10, 9, … 0, eleven values, each followed
            // by a one-second delay, and finishes about 11 seconds after starting.
            for (index in 0..countdownTime) {
                time = countdownTime - index
                emit(time)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart { onStart.invoke() }
            .onCompletion { cause -> if (cause == null) onFinish.invoke() }
            .onEach { onTick.invoke(it) }
            .launchIn(scope)
    }

    /**
     * Page sent to the presenter. Each new search resets it to 0, and onPackageListResult
     * increments it after a full page.
     */
    private var pageIndex = 0

    /**
     * 是否需要播放声音
     */
    var needPlayBiu = false

    /**
     * 设置指导页
     */
    private fun showGuideView() {
        // Release builds must pass VerifyDialog before reaching settings; debug builds go straight
        // to the settings route.
        if (!AppUtils.isDebug) {
            VerifyDialog(HomeQueryCodePadActivityGuideVerifyListener())
                .showDialog()
        } else {
            ARouter.getInstance()
                .build("/main/SettingActivity")
                .navigation()
        }
    }

    /**
     * Text-to-speech is shut down here only when it was initialised in initView, which also
     * depends on hasPlay.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (hasPlay) {
            TTsManager.getInstance().quit()
        }
    }


    /**
     * lastDoorStatus holds the last status that triggered a CIM report and a log check.
     * lastReceivedDoorStatus holds the previous status received, including repeats, and controls
     * door-history uploads.
     */
    private var lastDoorStatus: DoorDeviceStatus? = null
    private var lastReceivedDoorStatus: DoorDeviceStatus? = null
    override fun initData(savedInstanceState: Bundle?) {
        // Being sticky, the observer also receives the current status on registration, so the
        // labels and the CIM report reflect the lock state as soon as the screen opens.
        YtoDoorManager.mDoorStatusLiveData.observeSticky(this) { doorDeviceStatus: DoorDeviceStatus ->
            //门锁设备状态
            binding.tvDoorStatus.setVisibility(View.VISIBLE)
            binding.tvDoorStateValue.setVisibility(View.VISIBLE)
            when (doorDeviceStatus) {
                DoorDeviceStatus.LOCK_OPEN -> {
                    binding.tvDoorStateValue.setText("已开")
                    binding.tvDoorStateValue.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_online
                        )
                    )
                }
                DoorDeviceStatus.LOCK_CLOSE -> {
                    binding.tvDoorStateValue.setText("已关")
                    binding.tvDoorStateValue.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_online
                        )
                    )
                }
                DoorDeviceStatus.LOCK_OFFLINE -> {
                    binding.tvDoorStateValue.setText("离线")
                    binding.tvDoorStateValue.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_offline
                        )
                    )
                }
                // The inside-switch event only plays a sound and leaves the lock-state label as it
                // was.
                DoorDeviceStatus.INNER_SWITH_ON -> {
                    SoundPoolUtils.getInstance().playPersonOutHouse();
                }
                else -> {}
            }
            // CIM is notified only on a status change: open and inside-switch report true, while
            // close and offline report false.
            if (lastDoorStatus != doorDeviceStatus) {
                lastDoorStatus = doorDeviceStatus
                when (doorDeviceStatus) {
                    DoorDeviceStatus.LOCK_OFFLINE -> CimManager.doSendLockStatus(
                        activity.applicationContext,
                        null,
                        false
                    )
                    DoorDeviceStatus.INNER_SWITH_ON,
                    DoorDeviceStatus.LOCK_OPEN -> CimManager.doSendLockStatus(
                        activity.applicationContext,
                        null,
                        true
                    )
                    DoorDeviceStatus.LOCK_CLOSE -> CimManager.doSendLockStatus(
                        activity.applicationContext,
                        null,
                        false
                    )
                    else -> {}
                }
                StationLogUtil.autoCheckExpireLogFile(this)
            }
            if (doorDeviceStatus === DoorDeviceStatus.INNER_SWITH_ON) {
                //有人外出开门，上传开门日志
                YtoLog.eTag("doorStatus", "lastDoorState：${lastReceivedDoorStatus?.name}")
                // A door-history upload happens only when the previously received status is not
                // INNER_SWITH_ON, so a repeated report of the same opening is sent once.
                if (lastReceivedDoorStatus != null && lastReceivedDoorStatus == DoorDeviceStatus.INNER_SWITH_ON) {
                    YtoLog.e("receiveDoor", "home_receive_no_upload_：${doorDeviceStatus.name}")
                    lastReceivedDoorStatus = doorDeviceStatus
                } else {
                    lastReceivedDoorStatus = doorDeviceStatus
                    YtoLog.e("receiveDoor", "home_receive_upload_：${doorDeviceStatus.name}")
                    mPresenter?.uploadDoorHistory()
                }
            } else {
                lastReceivedDoorStatus = doorDeviceStatus
            }
        }
        //门禁版本号
        YtoDoorManager.mDoorLockVersionLiveData.observeSticky(this) { lockVersion: String? ->
            if (!TextUtils.isEmpty(lockVersion)) {
                binding.tvDoorVersion.setVisibility(View.VISIBLE)
                binding.tvDoorVersion.text = "门禁版本：$lockVersion"
            }
        }
        // Only a state code of exactly 200 counts as online; null or any other value shows
        // offline.
        CimManager.cimStateLiveData?.observeSticky(this) { cimState: Int? ->
            if (null == cimState || cimState != 200) {
                binding.tvCimStatus.setText("CIM状态(离线)  ")
            } else {
                binding.tvCimStatus.setText("CIM状态(在线)  ")
            }
        }
    }

    var mRemainingTime: Long = 0

    private var packageAdapter: HomeQueryCodePadNewAdapter? = null
    /**
     * Sets up the keyboard, the result list, the tag row and every entry point into doSearch, each
     * assigning mSearchType and mSearchInput first so that refresh and load-more can repeat the
     * last search.
     */
    private fun initView() {
        binding.statusView.showEmpty()
        rsKeyboard().attachTo(binding.evNumberShow)
        smartRefreshLayout?.setEnableRefresh(false)
        binding.tvStationName.setText(MmkvManager.getInstance().getString("stationName") + "-设备编码:" + StationAppUtils.getDeviceNo())
        binding.tvVersionName.setText(StationAppUtils.getAppVersionText(this) + "(" + RxAppTool.getAppVersionCode(this) + ")")
        binding.listView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        packageList = java.util.ArrayList<PackageListBean>()
        // The adapter receives the same list that onPackageListResult fills and clears.
        packageAdapter =  HomeQueryCodePadNewAdapter(this, packageList!!)
        packageAdapter?.setItemClickListener(object : HomeQueryCodePadNewAdapter.ItemClickListener() {
            override fun onItemClick(position: Int) {
                SoundPoolUtils.getInstance().playEnterSound()
            }
        })
        binding.listView.setAdapter(packageAdapter)

        binding.btnSetting.click {
            showGuideView()
        }

        // Reset clears the results and the input, then calls doSearch with type 4, which only
        // plays the enter sound and returns before any query.
        binding.tvResetSearch.clickWithTrigger {
            pageIndex = 0;
            needPlayBiu = true
            smartRefreshLayout?.setEnableRefresh(false)
            binding.evNumberShow.setText("")
            binding.tvLatestNo.setText("近一次查询内容：")
            packageList?.clear()
            packageAdapter?.notifyDataSetChanged()
            binding.statusView.showEmpty()

            mSearchType = 4
            mSearchInput = ""
            doSearch(mSearchType, mSearchInput)
        }

        // Clearing the field sets type -1 with empty input, which onRefresh treats as having
        // nothing to repeat.
        binding.evNumberShow.setCleanLister {
            pageIndex = 0;
            needPlayBiu = true
            mSearchType = -1
            mSearchInput = "";
            smartRefreshLayout?.setEnableRefresh(false)
            packageList?.clear()
            packageAdapter?.notifyDataSetChanged()
            binding.statusView.showEmpty()
        }

        //标签
        searchHistory = java.util.ArrayList<String>()
        // The tag adapter shares searchHistory, which addSearchHistory changes in place.
        tagAdapter = TagDataAdapter(this@HomeQueryCodePadActivity, searchHistory as java.util.ArrayList<String>)
        binding.ryTag.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        tagAdapter?.setItemClickListener(object : TagDataAdapter.ItemClickListener() {
            override fun onClick(position: Int) {
                // Empties the keypad buffer and the field, then searches the tapped tag as a type
                // 1 query from page 0.
                bufferPad.delete(0, bufferPad.length)
                pageIndex = 0
                updateNumberShow()
                mSearchType = 1
                mSearchInput = "${searchHistory?.get(position)}"
                doSearch(mSearchType, mSearchInput);
            }
        })
        binding.ryTag.setAdapter(tagAdapter)

        //查询
        binding.tvQueryWaybillNum.clickWithTrigger {
            // Refresh is enabled only once a real query exists; the no-more-data flag is reset so
            // paging can resume for the new query.
            smartRefreshLayout?.setEnableRefresh(true)
            smartRefreshLayout?.resetNoMoreData()
            pageIndex = 0
            needPlayBiu = true

            val text = binding.evNumberShow.text.toString()
            mSearchType = 1
            mSearchInput = text
            doSearch(mSearchType, mSearchInput)
        }

        // Binding and unbinding notices from CIM both re-run the door query, so
        // queryAllDoorByUserResult decides the new state.
        CimManager.doorStateLiveData.observe(this) {
            when (it) {
                CimManager.CIM_NOTIFY_TAG_BINDING -> {
                    mPresenter?.queryAllDoorByUser()
                }
                CimManager.CIM_NOTIFY_TAG_UNBINDING -> {
                    mPresenter?.queryAllDoorByUser()
                }
                else -> {}
            }

        }

        // LED service states 1 and 2 both trigger the same door re-query; other values are
        // ignored.
        CimManager.ledServiceStateLiveData.observe(this) {
            when (it) {
                1 -> {
                    mPresenter?.queryAllDoorByUser()
                }
                2 -> {
                    mPresenter?.queryAllDoorByUser()
                }
                else -> {}
            }

        }
        // Speech is set up only when hasPlay is true, matching the hasPlay checks in
        // announcePackageCount, onBackPressed and onDestroy.
        if (hasPlay) {
            //语音
            TTsManager.getInstance().setUploadRelease(true)
                .initListenter(HomeQueryCodePadActivityTtsListener())
                .init(this, "YOUR_TTS_ID", "xz-compare")
            TTsManager.getInstance().setSpeed_level("2")
        }
        //键盘done键监听
        rsKeyboard().onKeyboardOkListener = object : RSKeyboard.OnKeyboardDoneListener {
            override fun onDone() {
                smartRefreshLayout?.setEnableRefresh(true)
                smartRefreshLayout?.resetNoMoreData()
                pageIndex = 0
                needPlayBiu = true

                mSearchType = 3
                mSearchInput = binding.evNumberShow.getText().toString()
                doSearch(mSearchType, mSearchInput)
            }

        }

        // In debug builds, a long press on the version label offers to log out and exit; it
        // consumes the long press in every build.
        binding.tvDoorVersion.setOnLongClickListener {
            if (AppUtils.isDebug) {
                DialogUtil.showConfirmCancelDialog("提示", "将退出应用", null, null) {
                    HomeQueryCodePadActivityLogoutAction(this).invoke()
                }
            }
            true
        }
        binding.tvLatestNo.clickWithTrigger {
            if (AppUtils.isDebug) {
                mPresenter?.queryAllDoorByUser();
            }
        }
    }

    /**
     * Search types used here: -1 means nothing to repeat, 0 writes the input back to the field, 1
     * is a typed or tag query, 2 clears the buffer, 3 comes from the keyboard done key and 4 comes
     * from reset.
     */
    private var mSearchType = -1
    private var mSearchInput: String = ""

    var buffer: StringBuffer = StringBuffer()
    override fun setupActivityComponent(appComponent: AppComponent?) {
        DaggerLoginLandscapeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .operationModule(OperationModule(this))
            .build()
            .inject(this)
    }

    var mStartTime: String = ""
    var mEndTime: String = ""
    var searchStr: String = ""

    //搜索
    private fun doSearch(searchType: Int, inputKey: String) {
        // Shows the last query, clears the input field and applies the type-specific step, then
        // sends the query with a one-month date window and restarts the two-minute clear-screen
        // timers. Empty input is rejected with a message after those steps, so the field is
        // cleared anyway.
        if (!TextUtils.isEmpty(inputKey)) {
            binding.tvLatestNo.setText("近一次查询内容：" + inputKey);
        }
        // Clearing the field here means onRefresh and onLoadMore usually find it empty and fall
        // back to the stored mSearchType and mSearchInput.
        binding.evNumberShow.text = null
        when (searchType) {
            0 -> {
                binding.evNumberShow.setText(inputKey)
            }
            1 -> {
                if (needPlayBiu) {
                    playEnterSound()
                }
            }
            // Type 4 never reaches the presenter, so searchStr and the timers are left unchanged.
            4 -> {
                playEnterSound()
                return
            }
            2 -> {
                buffer.delete(0, buffer.length)
                updateNumberShow()
            }
        }
        searchStr = inputKey;
        if ("" != inputKey) {
            searchTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            //一个月前为开始时间
            val c = Calendar.getInstance()
            // The end date is today as zero-padded yyyy-MM-dd, and the start date is 30 days
            // earlier, formatted the same way.
            val dayOfYear = c.get(Calendar.DAY_OF_YEAR)
            var month = (c[Calendar.MONTH] + 1).toString() + ""
            mEndTime = c[Calendar.YEAR].toString() + "-"
            mEndTime += if ((c[Calendar.MONTH] + 1) < 10) {
                "0$month"
            } else {
                month
            }
            var day = c[Calendar.DAY_OF_MONTH].toString()
            mEndTime += "-" + if (c[Calendar.DAY_OF_MONTH] < 10) {
                "0$day"
            } else {
                day
            }
            // Example: on day-of-year 74 the start becomes day 44. The default lenient Calendar
            // rolls values below 1 back into the previous year.
            c[Calendar.DAY_OF_YEAR] = dayOfYear - 31 + 1
            month = (c[Calendar.MONTH] + 1).toString() + ""
            mStartTime = c[Calendar.YEAR].toString() + "-"
            mStartTime += if ((c[Calendar.MONTH] + 1) < 10) {
                "0$month"
            } else {
                month
            }
            day = c[Calendar.DAY_OF_MONTH].toString() + ""
            mStartTime += "-" + if (c[Calendar.DAY_OF_MONTH] < 10) {
                "0$day"
            } else {
                day
            }
            mPresenter?.search(
                inputKey, pageIndex,
                mStartTime, mEndTime
            )
            // Each search restarts the idle timeout: the clear is pushed 120 s ahead, and the
            // per-second countdown restarts at 120.
            mHandler?.removeCallbacks(runnableCancelCleanData)
            mHandler?.postDelayed(runnableCancelCleanData, mCountdownTime)
            mRemainingTime = mCountdownTime / 1000
            mHandler?.removeCallbacks(runnableCountdownTime)
            mHandler?.removeMessages(65670)
            // The first tick runs after one second and shows 119s. countdownTime then re-arms
            // itself through message 65670 and handleMessage.
            mHandler?.postDelayed(runnableCountdownTime, 1000)
        } else {
            showErrorMessage("请输入搜索内容")
        }
    }

    var searchTime: String = ""

    /**
     * 点按播放Biu的声音
     */
    private fun playEnterSound() {
        SoundPoolUtils.getInstance().playEnterSound()
    }

    /**
     * The field is normally empty after a search, so this repeats the stored query at the current
     * pageIndex. A non-empty field instead starts that text again from page 0.
     */
    override fun onLoadMore() {
        needPlayBiu = false
        val text = binding.evNumberShow.text.toString()
        if ("" != text) {
            pageIndex = 0
            mSearchType = 1
            mSearchInput = text
        }
        doSearch(mSearchType, mSearchInput)
    }

    /**
     * Text typed since the last search takes priority over the stored query. With neither present,
     * the refresh indicator is just stopped.
     */
    override fun onRefresh() {
        needPlayBiu = false
        val text = binding.evNumberShow.text.toString()
        if ("" != text) {
            mSearchType = 1
            mSearchInput = text
        }

        if (mSearchType == -1 || "" == mSearchInput) {
            refreshComplete()
            return
        }
        pageIndex = 0
        doSearch(mSearchType, mSearchInput)
    }

    /**
     * On page 0, ends the refresh and load indicators and clears the old results before appending.
     * Each item gets one shared light colour, and history records, the voice announcement, the tag
     * list and the next page are updated from the same data.
     */
    override fun onPackageListResult(data: List<PackageListBean>?, hasNextPage: Boolean) {
        // pageIndex still holds the page that was requested here, because it is incremented only
        // at the end of this method.
        if (pageIndex == 0) {
            refreshComplete()
            loadComplete()
            packageList?.clear()
        } else {
            loadComplete()
        }
        var historyList = java.util.ArrayList<SavaFetchCodeHistoryVO>()
        if (data != null && data.isNotEmpty()) {
            binding.statusView.showContent()
        } else if (pageIndex <= 0) {
            binding.statusView.showError("")
        }
        var colorCode = 0
        if (data != null && data.isNotEmpty()) {
            binding.flHelpTips.setVisibility(View.GONE)
            binding.listView.setVisibility(View.VISIBLE)
            val lightCodes = ArrayList<String>()
            //下一个任务灯色
            colorCode = ColorManager.getInstance()
                .doGetNextColor()
            // Every item in this response gets the same colour code, so one query lights one
            // colour; a missing courier name is filled in from the logistics code.
            for (bean in data) {
                bean.ledColorCode = colorCode
                val lightCode = bean.lightCode
                if (lightCode != null && lightCode.isNotEmpty()) {
                    lightCodes.add(lightCode);
                }
                if (bean.logisticsName.isNullOrEmpty()) {
                    bean.logisticsName = ExpressUtil.getExpressName(bean.logisticsCode)
                }
                historyList.add(
                  FetchCodeHistoryHelper.convertToFetchCodeHistoryVO(bean, searchTime)
                )
            }
            packageList?.addAll(data)
        }
        //保存搜索历史
        val history = SearchFetchCodeHistoryVO()
        // History is saved even for an empty result, with size 0 and colour 0 when there is no
        // data.
        history.setText(searchStr)
        history.setCreateTime(searchTime)
        history.setLightColor(colorCode)
        history.setSize(if (data == null) 0 else data.size)
        mPresenter?.doSaveSearchResult(historyList, history)

        //播放语音:您有**票包裹，**色灯
        announcePackageCount(if (data == null) 0 else data.size, colorCode)
        //添加标签
        addSearchHistory(searchStr);

        if (packageList == null || packageList!!.size < 1) {
            binding.flHelpTips.visibility = View.VISIBLE
        } else {
            if (pageIndex == 0) {
                binding.listView.layoutManager?.scrollToPosition(0)
            }
        }

        // A response with at least DEFAULT_PAGE_SIZE items advances pageIndex for the next
        // load-more; a shorter page ends paging. For example, with a page size of 20, 20 items
        // move to page 1 and 7 items stop loading.
        if (data != null && data.size >= LoginDataSource.DEFAULT_PAGE_SIZE) {
            if (data.isNotEmpty()) {
                pageIndex++
            } else {
                finishLoadMoreWithNoMoreData()
            }
        } else {
            finishLoadMoreWithNoMoreData()
        }

        packageAdapter?.notifyDataSetChanged()
    }

    /**
     * Speaks only when at least one package was found. Colour codes 2 and 3 map to blue and red,
     * while 1 or any other code stays green.
     */
    private fun announcePackageCount(conuntSize: Int, code: Int) {

        if (conuntSize > 0) {
            var color = "绿色"
            var englishColor = "green"
            when (code) {
                1 -> {
                }
                2 -> {
                    color = "蓝色"
                    englishColor = "blue"
                }
                3 -> {
                    color = "红色"
                    englishColor = "red"
                }
                else -> {}
            }
            val language = MmkvManager.getInstance()
                .getInt("user_setting_language", 1)
            var paramString = ""
            // Language setting 1, or any unknown value, gives Chinese, 3 gives English and 2 gives
            // both. The English text keeps the "#conuntSize" token, passed to start together with
            // the count.
            when (language) {
                1 -> paramString = "您有" + conuntSize + "票包裹，" + color + "灯"
                3 -> paramString =
                    "you have #conuntSize packages, " + englishColor + " lights"
                2 -> {
                    paramString =
                        "您有" + conuntSize + "票包裹，" + color + "灯，you have " +
                                "#conuntSize packages, " + englishColor + " lights"
                }
                else -> {
                    paramString = "您有" + conuntSize + "票包裹，" + color + "灯"
                }
            }
            if (hasPlay)
                TTsManager.getInstance().start(paramString, "#conuntSize", conuntSize.toString())
        }
    }

    var bufferPad: StringBuffer = StringBuffer()
    /**
     * Created lazily on the first rsKeyboard call, which is in initView, after the binding exists.
     */
    private val keyboardLazy: Lazy<RSKeyboard> = lazy {
        RSKeyboard(binding.root, RSKeyboard.QUERY_MODE)
    }

    private fun rsKeyboard(): RSKeyboard {
        return keyboardLazy.value
    }

    private fun updateNumberShow() {
        binding.evNumberShow.setText(bufferPad.toString())
    }

    /**
     * 取件码查询历史标签
     */
    private var tagAdapter: TagDataAdapter? = null
    /**
     * Keeps at most five tags with the newest first: when five are already stored, the oldest is
     * dropped before the insert. Repeated queries are not merged.
     */
    private fun addSearchHistory(text: String) {
        searchHistory?.let {
            if (it.size >= 5) {
                it.removeAt(it.size - 1)
            }
            it.add(0, text)
            tagAdapter?.notifyDataSetChanged()
        }
    }

    // 创建取消Runnable对象
    var runnableCancelCleanData: Runnable = Runnable { cancelCleanData() }

    private fun cancelCleanData() {//无搜索和扫描取消动作后两分钟取消清屏
        // Removes every pending callback and message, which also stops the countdown chain, then
        // returns the screen to its empty state.
        mHandler?.removeCallbacksAndMessages(null)
        pageIndex = 0
        smartRefreshLayout?.setEnableRefresh(false)
        binding.evNumberShow.setText("")
        binding.tvLatestNo.text = "近一次查询内容："
        binding.tvTipRight.setText("")
        packageList?.clear()
        packageAdapter?.notifyDataSetChanged()
        binding.statusView.showEmpty()
    }

    // 创建计时Runnable对象
    var runnableCountdownTime: Runnable = Runnable { countdownTime() }

    /**
     * Runs once a second after each search. When the count reaches 0 it stops without updating the
     * label, so the last text shown is "1s清屏" until cancelCleanData clears it.
     */
    private fun countdownTime() {
        mRemainingTime--
        if (mRemainingTime <= 0){
            return
        }
        binding.tvTipRight.setText(mRemainingTime.toString() + "s清屏")
        mHandler?.sendEmptyMessageDelayed(65670, 1000)
    }

    override fun onResume() {
        super.onResume()
        // The binding state is re-queried each time the screen resumes, so changes made elsewhere
        // update CIM and the labels.
        mPresenter?.queryAllDoorByUser()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownJob?.cancel()
        if (hasPlay) {
            TTsManager.getInstance().release()
        }
        // Pending countdown and clear-screen callbacks are removed and the handler is nulled, so
        // none run after destruction.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler=null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initLedConnect()
        initExtra()
        // Message 65670 is turned back into runnableCountdownTime, which is how countdownTime
        // schedules its next tick.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    65670 -> {
                        mHandler?.post(runnableCountdownTime)
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != 1f) {
            getResources()
        }
    }

    /**
     * Forces the font scale back to default whenever the system scale differs, so the layout keeps
     * its sizes. Each call also posts an AutoSize density conversion against a 960-wide design on
     * the main thread.
     */
    override fun getResources(): Resources? {
        val res: Resources? = super.getResources()
        if (null != res) {
            if (res.configuration.fontScale != 1f) {//非默认值
                val newConfig = Configuration()
                newConfig.setToDefaults() //设置默认
                res.updateConfiguration(newConfig, res.displayMetrics);
                createConfigurationContext(newConfig)
            }
            Handler(Looper.getMainLooper()).post(Runnable {
                AutoSizeCompat.autoConvertDensity(res, getDesignWidth(), shouldBaseOnWidth())
            })
        }
        return res;
    }

    private fun getDesignWidth(): Float {
        return 960f
    }

    private fun shouldBaseOnWidth(): Boolean {
        return true;
    }

    /**
     * Returning true asks the base activity to require a double back press.
     */
    override fun backTwice(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return com.talnelin.station.view.R.color.white
    }

    private fun initExtra() {}

    companion object

}
