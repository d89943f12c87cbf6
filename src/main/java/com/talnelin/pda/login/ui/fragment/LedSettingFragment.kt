/*
 * Drives the light-mode settings screen: it shows the MQTT station connection state, switches
 * light mode on or off, runs an all-on or all-off light test and sets how long lights stay lit.
 * The switch can only act when the persisted flag "binding_device_led_services_tag" is true.
 * queryAllDoorByUserResult rewrites that flag from the presenter's device list, and while it is
 * false any toggle opens a QR pairing dialog instead. CimManager's service state re-queries the
 * bindings and forces the switch, and its connection state hides the QR spinner. The light mode
 * saved in UseInfoManager is restored into the switch and control rows on init, resume and unhide.
 */
package com.talnelin.pda.login.ui.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.light.protocol.LightColor
import com.talnelin.log.YtoLog
import com.talnelin.mqtt.interfaces.MQTTLogListener
import com.talnelin.mqtt.interfaces.StationState
import com.talnelin.mqtt.log.LogData
import com.talnelin.mqtt.log.MsgType
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.mvp.base.BaseBindingVpFragment
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AppUtils
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.pda.login.cim.CimManager
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.FragmentLedSettingBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.LedPresenter
import com.talnelin.pda.login.ui.activity.SettingActivity
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.manager.DriverManager
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.utils.SoundPoolUtils
import com.talnelin.station.sdk.utils.StationAppUtils

/**
 * View side of LoginLandscapeContract.LedSettingView; the injected LedPresenter answers
 * queryAllDoorByUser through queryAllDoorByUserResult or queryAllDoorByUserFail.
 */
class LedSettingFragment :
    BaseBindingVpFragment<FragmentLedSettingBinding,LedPresenter>(),
    LoginLandscapeContract.LedSettingView {

    /**
     * Holds the latest value from the sticky station-state observer. It stays null until the first
     * emission, and while null doChangeSwitchLedEnableStatus accepts either switch change.
     */
    private var stationState: StationState?=null
    /**
     * Kept so onDestroy can check whether the manager still holds this fragment's listener before
     * replacing it.
     */
    private var mqttLogListener: MQTTLogListener?=null
    /**
     * Set true in initView and tracks onHiddenChanged, so a switch change made while this fragment
     * is hidden does not pop the pairing dialog.
     */
    var isShow=false

    /**
     * Last pairing dialog shown; checked to avoid stacking a second one, and dismissed when the
     * LED service state becomes 1.
     */
    var bindQRDialog:CustomDialog?=null

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        isShow =true
        mPresenter?.queryAllDoorByUser()

        // Sticky observation applies the current state at once, so the status text and colour are
        // correct on first display.
        MqttServiceManager.instance.stationState.observeSticky(this) { result ->
            this@LedSettingFragment.stationState=result.stationState
            if (result.stationState == StationState.CONNECTED) {
                binding.tvConnectStatus.setTextColor(
                    ContextCompat.getColor(requireContext(),
                        R.color.green
                    ))
            } else {
                binding.tvConnectStatus.setTextColor(
                    ContextCompat.getColor(requireContext(),
                        R.color.red
                    ))
            }
            binding.tvConnectStatus.text = result.stationState.value
        }

        // CompoundButton notifies only when the checked value changes, so programmatic isChecked
        // writes here and elsewhere re-enter this listener at most once, with the reversed value.
        // The flag is read on every change, so a value just written by queryAllDoorByUserResult
        // takes effect immediately.
        binding.switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            val isChangeLocalStatus= MmkvManager.getInstance().getBoolean("binding_device_led_services_tag", false)
            if (isChangeLocalStatus){
                doChangeSwitchLedEnableStatus(isChecked)
            }else{
                // Without the flag the switch is forced back off and light mode is saved as off,
                // whether or not the dialog opens.
                if (isShow && bindQRDialog?.isShow != true){
                    showDeviceQRCodeDialog()
                }
                UseInfoManager.instance.saveLightMode(false)
                binding.switchBtn.isChecked=false
            }
        }


        // Marks this test button selected and the other unselected, then turns every light on in
        // red.
        binding.tvAllLight.clickWithTrigger {
            SoundPoolUtils.getInstance().playEnterSound()
            binding.tvAllLight.isSelected=true
            binding.tvAllClose.isSelected=false
            YtoLightManager.getInstance().virtualLightDevice.allLightOn(LightColor.RED,false, true)
        }


        binding.tvAllClose.clickWithTrigger {
            SoundPoolUtils.getInstance().playEnterSound()
            binding.tvAllLight.isSelected=false
            binding.tvAllClose.isSelected=true
            YtoLightManager.getInstance().virtualLightDevice.allLightOff()
        }


        // Maps each radio id to a lit duration in seconds; an id outside these four leaves
        // lightTime unchanged.
        binding.buttonLightSecond.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.second_15) {
                SoundPoolUtils.getInstance().playKeySound()
                YtoLightManager.getInstance().virtualLightDevice.lightTime = 15
            } else  if (checkedId == R.id.second_30) {
                SoundPoolUtils.getInstance().playKeySound()
                YtoLightManager.getInstance().virtualLightDevice.lightTime = 30
            } else  if (checkedId == R.id.second_60) {
                SoundPoolUtils.getInstance().playKeySound()
                YtoLightManager.getInstance().virtualLightDevice.lightTime = 60
            } else  if (checkedId == R.id.second_120) {
                SoundPoolUtils.getInstance().playKeySound()
                YtoLightManager.getInstance().virtualLightDevice.lightTime = 120
            }
        }


        // Runs after the listener is set, so check() also fires it, plays the key sound and writes
        // lightTime back, unless that button is already checked. A stored value outside 15, 30, 60
        // and 120 selects 30, and the listener then writes 30, so lightTime is normalised.
        when(YtoLightManager.getInstance().virtualLightDevice.getLightTime()){
            15-> binding.buttonLightSecond.check(R.id.second_15)
            30->binding.buttonLightSecond.check(R.id.second_30)
            60->binding.buttonLightSecond.check(R.id.second_60)
            120->binding.buttonLightSecond.check(R.id.second_120)
            else->binding.buttonLightSecond.check(R.id.second_30)
        }

        // Replaces the manager's single log listener. A message reaches the success toast only if
        // it is of MESSAGE type, lacks "Subscribed", contains "task" or "group", and the build is
        // a debug build.
        MqttServiceManager.instance.setOnMqttLogListener(object: MQTTLogListener {
            override fun addLog(logData: LogData) {
                if (logData.msgType== MsgType.MESSAGE){
                    if(!logData.msg.contains("Subscribed")){
                        if (logData.msg.contains("task") ||logData.msg.contains("group") ){
                            if (AppUtils.isDebug()){
                                showSuccessMessage(logData.msg)
                            }
                        }
                    }
                }
            }
        }.also { mqttLogListener=it } )
        // Each emission re-queries the bindings. State 1 forces the switch on, closes the pairing
        // dialog and shows the controls. State 2 forces it off, closes the station-check dialog
        // and hides them. Any other value only re-queries.
        CimManager.ledServiceStateLiveData.observe(this, {
            mPresenter?.queryAllDoorByUser()

            when (it) {
                1 -> {
                    binding.switchBtn.isChecked = true
                    if (bindQRDialog != null && bindQRDialog!!.isShow){
                        bindQRDialog!!.dismiss()
                    }
                    setLightControlsVisible(true)
                }
                2 -> {
                    binding.switchBtn.isChecked = false
                    if (showCheckStationConfigDialog != null && showCheckStationConfigDialog!!.isShow){
                        showCheckStationConfigDialog!!.dismiss()
                    }
                    setLightControlsVisible(false)
                }
            }
        })

        // CIM is started here only for an already bound device; otherwise showDeviceQRCodeDialog
        // starts it.
        if (MmkvManager.getInstance().getBoolean("binding_device_led_services_tag",false)){
            activity?.let {
                CimManager.initCim(it);
            }
        }

        // 200 is the value treated as ready, the same test showDeviceQRCodeDialog uses at bind
        // time; the spinner is stopped only while a pairing dialog has set qrLoadingImg.
        CimManager.cimStateLiveData?.observeSticky(this){
            if (it == 200){
                qrLoadingImg?.apply {
                    animator?.cancel()
                    visibility = View.GONE
                }
            }
        }

        // Runs last so the switch ends on the persisted mode; if that changes the switch, its
        // listener runs once more.
        refreshLightModeState()
    }


    override fun lazyInitData() {
        super.lazyInitData()
        // The MQTT service starts only when a client id is present.
        if (!TextUtils.isEmpty(DriverManager.instance.clientId)){
            MqttServiceManager.instance.startService(requireContext())
        }
    }

    override fun onActivityResume() {
        super.onActivityResume()
    }

    override fun setupFragmentComponent(appComponent: AppComponent?) {
        // Builds the component that injects mPresenter, with OperationModule bound to this view.
        DaggerLoginLandscapeComponent//如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .operationModule(OperationModule(this))
            .build()
            .inject(this)
    }
    override fun setData(data: Any?) {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isShow mirrors visibility, and unhiding re-applies the persisted mode in case it changed
        // elsewhere.
        isShow=!hidden
        if (!hidden) {
            refreshLightModeState()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshLightModeState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is replaced only if it is still this fragment's, so one registered later by
        // another screen is kept. A no-op listener is set rather than null.
        if (MqttServiceManager.instance.getMqttServerListener().mqttLogListener === mqttLogListener) {
            MqttServiceManager.instance.setOnMqttLogListener(object: MQTTLogListener {
                override fun addLog(logData: LogData) {
                }
            })
        }
    }

    /**
     * Turning on while the station state is known and not CONNECTED reverts the switch, warns,
     * saves off and hides the controls. Turning off while CONNECTED reverts to on, warns and saves
     * on. Otherwise the change is saved. For example, with state DISCONNECTED a check ends with
     * the switch off and the rows hidden. The host activity must be a SettingActivity or the cast
     * throws.
     */
    private fun doChangeSwitchLedEnableStatus(isChecked: Boolean) {
        if (isChecked){
            val state = stationState
            if (state != null && state != StationState.CONNECTED){
                binding.switchBtn.isChecked = false
                showStationCheckDialog(
                    title = "未检测到取件灯基站，无法开启亮灯模式，请确认已通过网线连接至基站",
                    confirmListener = function@{
                        binding.switchBtn.isChecked=false
                    })
                UseInfoManager.instance.saveLightMode(false)
                setLightControlsVisible(false)
            } else {
                UseInfoManager.instance.saveLightMode(true)
                setLightControlsVisible(true)
            }
        }else{
            val state = stationState
            if (state != null && state == StationState.CONNECTED){
                binding.switchBtn.isChecked = true
                showStationCheckDialog(
                    title = "如不再使用取件灯，请先拔出与基站连接的网线，否则无法关闭！",
                    confirmListener = function@{
                        binding.switchBtn.isChecked=true
                    })
                UseInfoManager.instance.saveLightMode(true)
                setLightControlsVisible(true)
            } else {
                UseInfoManager.instance.saveLightMode(false)
                setLightControlsVisible(false)
            }
        }
        (activity as SettingActivity).doChangeLedSysView()
    }

    /**
     * One persisted value drives both the switch and the three control rows, so they cannot
     * disagree after a refresh.
     */
    private fun refreshLightModeState() {
        val lightMode = UseInfoManager.instance.isLightMode
        binding.switchBtn.isChecked = lightMode
        setLightControlsVisible(lightMode)
    }

    /**
     * The station, light-time and light-test rows are always shown or hidden together.
     */
    private fun setLightControlsVisible(visible: Boolean) {
        if (visible) {
            binding.llStation.visibility = View.VISIBLE
            binding.llLightTime.visibility = View.VISIBLE
            binding.llLightTest.visibility = View.VISIBLE
        } else {
            binding.llStation.visibility = View.GONE
            binding.llLightTime.visibility = View.GONE
            binding.llLightTest.visibility = View.GONE
        }
    }

    /**
     * Last station-check dialog, kept so LED service state 2 can close it.
     */
    var showCheckStationConfigDialog:CustomDialog?=null

    /**
     * The dialog cannot be cancelled, so only OK closes it; confirmListener runs before the
     * dismiss.
     */
    private fun showStationCheckDialog(title: String, confirmListener: () -> Unit) {
        val checkStationConfigView= object : OnBindView<CustomDialog>(R.layout.dialog_common_tip) {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<TextView>(R.id.tvContext).text = title
                v.findViewById<View>(R.id.tvOK).clickWithTrigger {
                    confirmListener()
                    dialog.dismiss()
                }
            }
        }
        val dialog= CustomDialog.show(checkStationConfigView)
        dialog.setEnterAnimResId(com.talnelin.view.R.anim.fade_in)
        dialog.setExitAnimResId(com.talnelin.view.R.anim.fade_out)
        dialog.maskColor = ContextCompat.getColor(checkStationConfigView.customView.context, R.color.black50)
        dialog.isCancelable=false
        showCheckStationConfigDialog=dialog
    }

    /**
     * Shared between the dialog's bind code and the cimStateLiveData observer so either can stop
     * the spinner; cleared when the dialog is dismissed.
     */
    var qrLoadingImg: ImageView?=null
    var animator: ObjectAnimator?=null
    /**
     * Starts CIM, shows a 300 by 300 QR code built from the device number and the login station
     * code, and spins a loading image until the CIM state is 200.
     */
    private fun showDeviceQRCodeDialog() {
        activity?.let {
            CimManager.initCim(it)
        }
        val bindRootView= object : OnBindView<CustomDialog>(R.layout.dialog_nobody_pairing_devices_qr_code) {
            override fun onBind(dialog: CustomDialog, v: View) {
                var qrCode = "QJD://deviceId=mj_" + StationAppUtils.getDeviceNo() + "&prod=dev&station=" + UseInfoManager.instance.getLoginStationCode();
                YtoLog.e("xhh", "NobodySettingFragment__showDeviceQRCodeDialog_code:" + qrCode);
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.encodeBitmap(
                    qrCode,
                    BarcodeFormat.QR_CODE, 300, 300
                );
                qrLoadingImg = v.findViewById(R.id.ivQRLoading)
                // One full turn every 1600 ms, repeated until it is cancelled.
                animator = ObjectAnimator.ofFloat(qrLoadingImg,
                    "rotation",
                    0f,
                    360f);
                animator?.apply {
                    duration=1600
                    repeatCount=ObjectAnimator.INFINITE
                    interpolator= LinearInterpolator()
                    start()
                }
                v.findViewById<ImageView>(R.id.ivQRCode).setImageBitmap(bitmap);
                v.findViewById<View>(R.id.tvOK).clickWithTrigger { dialog.dismiss() }
                var cimIsOk=false
                // If CIM was already ready before the dialog was bound, the observer will not fire
                // again, so the spinner is hidden here instead.
                CimManager.cimStateLiveData?.value?.let {
                    cimIsOk=it == 200
                }
                if (cimIsOk) {
                    animator?.cancel()
                    qrLoadingImg?.visibility = View.GONE;
                }
            }
        }
        // The tip text is set on the custom view before show, so it is present on first display.
        bindRootView.customView.findViewById<TextView>(R.id.tvBottomTips).text="温馨提示：请在示例掌柜APP首页,点击右上角扫一扫,扫描上方的二维码"
        val showDialog= CustomDialog.show(bindRootView)
        showDialog.setEnterAnimResId(com.talnelin.view.R.anim.fade_in)
        showDialog.setExitAnimResId(com.talnelin.view.R.anim.fade_out)
        showDialog.maskColor = ContextCompat.getColor(bindRootView.customView.context, R.color.black50)
        showDialog.isCancelable=true

        showDialog.dialogLifecycleCallback=object : DialogLifecycleCallback<CustomDialog?>() {
            override fun onDismiss(dialog: CustomDialog?) {
                // The reference is dropped first, so a later state 200 no longer touches a view
                // that belongs to the closed dialog.
                qrLoadingImg=null;
                animator?.apply {
                    if (isRunning){
                        cancel()
                    }
                }
                val ownActivity = showDialog.ownActivity
                // CIM is released only when neither a door binding nor the LED flag needs it to
                // keep running.
                if (ownActivity != null && !isDoorBinding
                    && !MmkvManager.getInstance().getBoolean("binding_device_led_services_tag",false)){
                    CimManager.doRelease(ownActivity);
                }
            }
        }
        bindQRDialog=showDialog
    }

    companion object {
        @JvmStatic
        fun newInstance( ): LedSettingFragment {
            val args = Bundle()
            val fragment = LedSettingFragment()
            fragment.arguments = args
            return fragment
        }

    }



    /**
     * An entry matches when its accessControlNumber equals "mj_" plus the device number and its
     * stationCode equals the login station. For example, a matching entry with reserve2 "2" sets
     * the flag true, turns the switch on and passes its reserve1 to doInitStationDriver. With no
     * match the flag is written false before the switch is set, so if the switch was on, its
     * listener sees false and may open the pairing dialog.
     */
    override fun queryAllDoorByUserResult(doorInfo: List<DoorDeviceInfo>) {
        var device="mj_" + StationAppUtils.getDeviceNo()
        var ledInfo: DoorDeviceInfo?=null
        isLedBinding=false
        if (doorInfo.isNotEmpty() ){
            for (info in doorInfo) {
                if (device == info.accessControlNumber && UseInfoManager.instance.getLoginStationCode() == info.stationCode){
                    // reserve2 "2" marks an LED binding, and any other value marks a door binding.
                    // The LED flag is recomputed on each result, the door flag is only ever set
                    // to true here, and the last matching LED entry wins.
                    if ("2" == info.reserve2){
                        isLedBinding=true
                        ledInfo=info
                    }else{
                        isDoorBinding=true
                    }
                }
            }
        }

        val ledEnable= isLedBinding
        MmkvManager.getInstance().put("binding_device_led_services_tag", ledEnable)
        binding.switchBtn.isChecked=ledEnable
        ledInfo?.let {
            mPresenter?.doInitStationDriver(it.reserve1)
        }
        YtoLog.e("yto_data","LedSettingFragment_queryAllDoorByUserResult:"+ Gson().toJson(doorInfo))
    }

    override fun queryAllDoorByUserFail(msg: String) {
        // A failure leaves both binding flags, the persisted flag and the switch unchanged.
        YtoLog.e("yto_data","LedSettingFragment_queryAllDoorByUserFail:$msg")
        showErrorMessage(msg)
    }

    /**
     * Read by the pairing dialog's dismiss callback to decide whether CIM may be released.
     */
    var isDoorBinding=false
    var isLedBinding=false
}
