/*
 * Hosts the settings screen: a radio group picks one of six fragments, which showFragment adds to
 * one container the first time and afterwards hides or shows. Two CimManager LiveData streams
 * drive the rest. The LED service state stores light mode and shows or hides the query-history and
 * express-manager buttons. A binding notification starts a countdown when the screen was opened
 * with isFromGuideActivity true. Back navigation, the end of the countdown and its jump button all
 * lead to a home activity chosen by light mode.
 */
package com.talnelin.pda.login.ui.activity

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tamsiree.rxkit.RxActivityTool
import com.talnelin.mvp.base.IPresenter
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.pda.login.cim.CimManager
import com.talnelin.pda.login.databinding.ActivitySettingBinding
import com.talnelin.pda.login.ui.fragment.AboutFragment
import com.talnelin.pda.login.ui.fragment.ExceptionFragment
import com.talnelin.pda.login.ui.fragment.ExpressManagerFragment
import com.talnelin.pda.login.ui.fragment.LedSettingFragment
import com.talnelin.pda.login.ui.fragment.NobodySettingFragment
import com.talnelin.pda.login.ui.fragment.QueryHistoryFragment
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.utils.StationLogUtil
import com.talnelin.station.view.base.BaseYzAppTitleBarActivity
import com.talnelin.station.view.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.delay

/**
 * 设置页面
 */
@Route(path = "/main/SettingActivity")
class SettingActivity : BaseYzAppTitleBarActivity<ActivitySettingBinding, IPresenter?>() {

    /**
     * 当前fragment的索引
     */
    private var currentIndex: Int = 0

    /**
     * 当前显示的fragment
     */
    private var currentFragment: Fragment? = null

    /**
     * 装6个界面的集合
     */
    private val fragments by lazy {
        // The list order must match the radio button indices 0 to 5 used in onCreate. It is lazy
        // because nobodySettingFragment is declared further down and is still null while earlier
        // initializers run. The first read happens in showFragment(0) during onCreate, after
        // construction has finished.
        mutableListOf<Fragment>(
            nobodySettingFragment,
            LedSettingFragment.newInstance(),
            QueryHistoryFragment.newInstance(),
            ExpressManagerFragment.newInstance(),
            AboutFragment.newInstance(),
            ExceptionFragment.newInstance()
        )
    }
    @Autowired(name = "isFromGuideActivity")
    @JvmField
    var isFromGuideActivity: Boolean? = false

    override fun setupActivityComponent(appComponent: AppComponent?) {}

    private var countDownJob: Job? = null

    override fun initData(bundle: Bundle?) {
        // The countdown starts only when both conditions hold: the status equals the binding tag
        // and the screen came from the guide flow.
        CimManager.doorStateLiveData.observe(this) { status ->
            status?.takeIf { it == CimManager.CIM_NOTIFY_TAG_BINDING && isFromGuideActivity == true }?.let {
                // 跳转首页
                startCountDown()
            }
        }

        // 是否为无人值守
        CimManager.ledServiceStateLiveData.observe(this) { status ->
            when (status) {
                // A state of 1 turns light mode on and 2 turns it off. Any other value leaves the
                // stored mode unchanged, but the button visibility is still refreshed.
                1 ->
                    UseInfoManager.instance.saveLightMode(true)

                2 ->
                    UseInfoManager.instance.saveLightMode(false)
            }
            doChangeLedSysView()
        }
    }

    private fun setupViews() {

    }

    /**
     * 切换显示的fragment
     */
    private fun showFragment(index: Int) {
        // 把当前点击的索引记录起来
        currentIndex = index
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (currentFragment!=null){
            transaction.hide(currentFragment!!)

        }
        // 根据当前点击的索引，找到他的上一个fragment有没有，有则显示，没有则添加
        val fragment =
            fragmentManager.findFragmentByTag(fragments[currentIndex].javaClass.name)
                ?: fragments[index]
        currentFragment = fragment
        // A fragment is added only once, with its class name as tag. Later selections only show
        // it, so its state survives switching between tabs.
        if (!fragment.isAdded) {
            val tag = fragment.javaClass.name
            transaction.add(R.id.fragmentContainer, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()

        // 隐藏软强盘
        hideKeyboard(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle("设置")
        binding.titleBar.setLeftTitle("返回")
        binding.titleBar.leftView.textAlignment = View.TEXT_ALIGNMENT_CENTER

        // 显示默认Fragment
        showFragment(0)

        // The default button is checked before the listener is attached, so this does not trigger
        // a second showFragment(0).
        binding.buttonLight.check(R.id.btnNoBodySet)
        binding.buttonLight.setOnCheckedChangeListener { _, checkedId ->
           if (checkedId == R.id.btnNoBodySet) {
                showFragment(0)
            } else if (checkedId == R.id.btn_led_setting) {
                showFragment(1)
            } else if (checkedId == R.id.btnQueryHistory) {
                showFragment(2)
            } else if (checkedId == R.id.btnExpressManager) {
                showFragment(3)
            } else if (checkedId == R.id.btn_about) {
                showFragment(4)
            } else if (checkedId == R.id.btn_exception) {
                showFragment(5)
            }
        }

        // An empty StateListDrawable replaces the default radio indicator on these buttons.
        binding.btnCoreSetting.buttonDrawable = StateListDrawable()
        binding.btnLedSetting.buttonDrawable = StateListDrawable()
        binding.btnAbout.buttonDrawable = StateListDrawable()
        binding.btnException.buttonDrawable = StateListDrawable()

        binding.tvExit.setOnClickListener {
            // The message warns about unattended binding when binding_device_tag is set. Otherwise
            // it asks for logout confirmation, and LogoutAction handles OK.
            DialogUtil.showConfirmCancelDialog(
                title = "提示",
                msg = if (MmkvManager.getInstance()
                        .getBoolean("binding_device_tag", false)) {
                    "无人值守模式开启中，如需登录其他驿站，请先在示例助手APP[无人值守]-[门禁设置]中进行解绑"
                } else {
                    "确认退出登录吗？"
                },
                okListener = LogoutAction(this)
            )
        }
        setupViews()
        StationLogUtil.deleteExpireLogFile(this@SettingActivity, 3)

        // 给NobodySettingFragment传参
        nobodySettingFragment.isFromGuideActivity = isFromGuideActivity

        // Skips the remaining countdown and navigates right away. The running job is not cancelled
        // here.
        binding.llConnectComplete.tvJump.clickWithTrigger { onBackPressed() }
    }

    private val nobodySettingFragment = NobodySettingFragment.newInstance()

    override fun onDestroy() {
        super.onDestroy()
        countDownJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // CIM is initialised on every resume while a device is bound, so the LiveData observers
        // above receive updates.
        if (MmkvManager.getInstance().getBoolean("binding_device_tag", false)) {
            CimManager.initCim(this@SettingActivity)
        }
        doChangeLedSysView()
    }

    // 执行驿站设置
    fun doChangeLedSysView() {
        // Both buttons appear only when light mode is on and the LED service binding flag is
        // stored.
        if (UseInfoManager.instance.isLightMode &&
            MmkvManager.getInstance()
                .getBoolean("binding_device_led_services_tag", false)
        ) {
            binding.btnQueryHistory.visibility = View.VISIBLE
            binding.btnExpressManager.visibility = View.VISIBLE
        } else {
            binding.btnQueryHistory.visibility = View.GONE
            binding.btnExpressManager.visibility = View.GONE
        }
    }

    private fun startCountDown() {
        binding.llConnectComplete.llRoot.visibility = View.VISIBLE
        val doOnTick = { time: Int ->
            binding.llConnectComplete.tvJump.text = "立即跳转（${time}s）"
        }
        // Cancelling first means a repeated binding notification restarts the count instead of
        // running two timers.
        countDownJob?.cancel()
        countDownJob = countDownCoroutines(
            total = 10,
            scope = lifecycleScope,
            onTick = doOnTick,
            onStart = {},
            onFinish = {
                binding.llConnectComplete.llRoot.visibility = View.GONE
                onBackPressed()
            }
        )
    }

    /**
     * 倒计时：从total到0每秒回调一次onTick
     */
    private fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)?,
        onFinish: (() -> Unit)?
    ): Job {
        // With total = 10, the flow emits 10, 9 … 0, which is 11 ticks. It also waits one second
        // after the 0, so onFinish fires about 11 seconds after the start.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { cause -> if (cause == null) onFinish?.invoke() }
            .onEach { onTick.invoke(it) }
            .launchIn(scope)
    }

    /**
     * The default back behaviour is never used. The home activity for the current light mode is
     * opened through RxActivityTool.skipActivityAndFinishAll.
     */
    override fun onBackPressed() {
        if (UseInfoManager.instance.isLightMode) {
            RxActivityTool.skipActivityAndFinishAll(
                this@SettingActivity,
                HomeQueryCodePadLedActivity::class.java
            )
        } else {
            RxActivityTool.skipActivityAndFinishAll(
                this@SettingActivity,
                HomeQueryCodePadActivity::class.java
            )
        }
    }
}
