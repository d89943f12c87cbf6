/*
 * Manages a settings switch for pairing this device with a door or LED record through a QR code.
 * The pairing state lives in MMKV under "binding_device_tag" and is mirrored on tbOpenNobodyFun.
 * initView reads the stored flag and asks the presenter for the user's door records, and
 * queryAllDoorByUserResult recomputes the binding, rewrites the flag and starts or releases
 * CimManager. Tapping the switch opens either the QR pairing dialog or the unbind dialog.
 * CimManager LiveData notifications then flip the switch and close whichever dialog is open.
 */
package com.talnelin.pda.login.ui.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.talnelin.door.imp.YtoDoorManager
import com.talnelin.log.YtoLog
import com.talnelin.mvp.base.BaseBindingVpFragment
import com.talnelin.mvp.di.component.AppComponent
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AppUtils
import com.talnelin.mvp.utils.click
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.cim.CimManager
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.pda.login.databinding.FragmentNobodySettingBinding
import com.talnelin.pda.login.di.component.DaggerLoginLandscapeComponent
import com.talnelin.pda.login.di.moudle.OperationModule
import com.talnelin.pda.login.presenter.NobodySettingPresenter
import com.talnelin.station.data.bean.DoorDeviceInfo
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.utils.StationAppUtils
import androidx.core.content.ContextCompat

class NobodySettingFragment : BaseBindingVpFragment<FragmentNobodySettingBinding, NobodySettingPresenter?>(),
    LoginLandscapeContract.INobodySettingView {

    /**
     * Kept so a CIM binding notification can dismiss the pairing dialog once the scan succeeds.
     */
    var bindQRDialog: CustomDialog? = null
    /**
     * Spinner shown over the QR code until CIM reports state 200, and cleared when the dialog
     * closes.
     */
    var qrLoadingImg: ImageView? = null
    var animator: ObjectAnimator? = null
    var unBindDialog: CustomDialog? = null
    /**
     * Set from the server query when a matching record has a reserve2 other than "2".
     */
    var isDoorBinding = false
    /**
     * Set when a matching record has reserve2 equal to "2"; it is never written to the stored
     * flag.
     */
    var isLedBinding = false
    /**
     * Only compared with true, so null behaves like false.
     */
    var isFromGuideActivity: Boolean? = false

    companion object {
        @JvmStatic
        fun newInstance(): NobodySettingFragment {
            val args = Bundle()
            val fragment = NobodySettingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds the Dagger component with an OperationModule wrapping this fragment as the view, then
     * injects the fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent?) {
        DaggerLoginLandscapeComponent.builder().appComponent(appComponent)
            .operationModule(OperationModule(this)).build().inject(this)
    }

    override fun setData(data: Any?) {}

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Declared var because the click handler re-reads the flag, which queryAllDoorByUserResult
        // may have rewritten after the view was set up.
        var hasOpenDeviceTag = MmkvManager.getInstance().getBoolean("binding_device_tag", false)
        if (hasOpenDeviceTag) {
            activity?.run {
                binding.tbOpenNobodyFun.isChecked = true
                CimManager.initCim(this)
            }
        }
        mPresenter?.queryAllDoorByUser()
        binding.tbOpenNobodyFun.click {
            val isOffLine = YtoDoorManager.isDoorOffLine()
           // The offline check is skipped in debug builds, so pairing can be tried without the
           // hardware.
           if (isOffLine && !AppUtils.isDebug()) {
               binding.tbOpenNobodyFun.isChecked = false
               showCheckUsbConfigDialog()
               return@click
           }
            hasOpenDeviceTag = MmkvManager.getInstance().getBoolean("binding_device_tag", false)
            // The tap has already toggled the switch, so it is set back to the stored state. Only
            // a CIM notification from a finished bind or unbind changes it for real.
            if (hasOpenDeviceTag) {
                showUnBindDeviceDialog()
                binding.tbOpenNobodyFun.isChecked = true
            } else {
                showDeviceQRCodeDialog()
                binding.tbOpenNobodyFun.isChecked = false
            }
        }

        binding.tvCloseDelayClose.clickWithTrigger {
        }
        binding.tvTestDelayClose.clickWithTrigger {
        }
        // Reacts to server-pushed binding changes: a bind checks the switch and closes the QR
        // dialog, and an unbind unchecks it and closes the unbind dialog. Each dismiss happens
        // only while that dialog is showing.
        CimManager.doorStateLiveData.observe(this) {
            when (it) {
                CimManager.CIM_NOTIFY_TAG_BINDING -> {
                    binding.tbOpenNobodyFun.isChecked = true
                    if (null != bindQRDialog && bindQRDialog!!.isShow) {
                        bindQRDialog!!.dismiss()
                    }
                }
                CimManager.CIM_NOTIFY_TAG_UNBINDING -> {
                    binding.tbOpenNobodyFun.isChecked = false
                    if (null != unBindDialog && unBindDialog!!.isShow) {
                        unBindDialog!!.dismiss()
                    }
                }
            }
        }
        CimManager.cimStateLiveData?.observeSticky(this){
            if (null != it && it == 200) {
                qrLoadingImg?.run {
                    animator?.cancel()
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This can only turn the switch on. Unchecking is left to the query result and CIM
        // notifications.
        val hasOpenDeviceTag = MmkvManager.getInstance().getBoolean("binding_device_tag", false)
        if (hasOpenDeviceTag) {
            binding.tbOpenNobodyFun.isChecked = true
        }
    }

    /**
     * 显示未检测到无人值守硬件模块的提示
     */
    private fun showCheckUsbConfigDialog() {
        val bindRootView = object : OnBindView<CustomDialog>(com.talnelin.pda.login.R.layout.dialog_common_tip) {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<TextView>(com.talnelin.pda.login.R.id.tvContext).text = "\u672a\u68c0\u6d4b\u65e0\u4eba\u503c\u5b88\u786c\u4ef6\u6a21\u5757\n\u8bf7\u786e\u8ba4USB\u63a5\u53e3\u6216\u7535\u6e90\u63d2\u53e3\u662f\u5426\u677e\u52a8"
                v.findViewById<TextView>(com.talnelin.pda.login.R.id.tvOK).clickWithTrigger {
                    dialog.dismiss()
                }
            }
        }
        // Not cancelable, so the tip closes only through its OK button.
        val customDialog = CustomDialog.show(bindRootView)
        customDialog.setEnterAnimResId(com.talnelin.view.R.anim.fade_in)
        customDialog.setExitAnimResId(com.talnelin.view.R.anim.fade_out)
        customDialog.maskColor = ContextCompat.getColor(bindRootView.customView.context, com.talnelin.pda.login.R.color.black50)
        customDialog.isCancelable = false
    }

    /**
     * 显示设备对码二维码
     */
    private fun showDeviceQRCodeDialog() {
        // CIM is started before the QR code is shown, so the pairing notification can arrive while
        // the dialog is open.
        activity?.run {
            CimManager.initCim(this)
        }
        val bindRootView = object : OnBindView<CustomDialog>(com.talnelin.pda.login.R.layout.dialog_nobody_pairing_devices_qr_code) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    // The payload joins the device number with an "mj_" prefix and the logged-in
                    // station code. This is the same "mj_" id that queryAllDoorByUserResult
                    // compares against accessControlNumber.
                    val qrCode =
                        "SENDCOD://deviceId=mj_" + StationAppUtils.getDeviceNo() + "&code=YStation-MJ&prod=dev&station=" + UseInfoManager.instance.getLoginStationCode()
                    YtoLog.e("xhh", "NobodySettingFragment__showDeviceQRCodeDialog_code:$qrCode")
                    val barcodeEncoder = BarcodeEncoder()
                    // Encodes the payload as a 300 by 300 pixel QR bitmap.
                    val bitmap = barcodeEncoder.encodeBitmap(qrCode, BarcodeFormat.QR_CODE, 300, 300)
                    qrLoadingImg = v.findViewById(com.talnelin.pda.login.R.id.ivQRLoading)
                    // A linear 0 to 360 degree rotation over 1600 ms, repeated indefinitely, gives
                    // one steady turn every 1.6 seconds.
                    animator = ObjectAnimator.ofFloat(qrLoadingImg, "rotation", 0f, 360f)
                    animator?.duration = 1600
                    animator?.repeatCount = ValueAnimator.INFINITE
                    animator?.interpolator = LinearInterpolator()
                    animator?.start()
                    v.findViewById<ImageView>(com.talnelin.pda.login.R.id.ivQRCode).setImageBitmap(bitmap)
                    v.findViewById<TextView>(com.talnelin.pda.login.R.id.tvOK).clickWithTrigger {
                        dialog.dismiss()
                    }
                    if (CimManager.cimStateLiveData?.value == 200){
                        //已连接
                        animator?.cancel()
                        qrLoadingImg?.visibility = View.GONE
                    }
                }
            }
        val customDialog = CustomDialog.show(bindRootView)
        customDialog.setEnterAnimResId(com.talnelin.view.R.anim.fade_in)
        customDialog.setExitAnimResId(com.talnelin.view.R.anim.fade_out)
        customDialog.maskColor = ContextCompat.getColor(bindRootView.customView.context, com.talnelin.pda.login.R.color.black50)
        customDialog.isCancelable = true
        customDialog.setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog?) {
                qrLoadingImg = null
                if (null != animator && animator!!.isRunning) {
                    animator?.cancel()
                }
                val ownActivity = customDialog.ownActivity
                if (null != ownActivity && !isLedBinding && !MmkvManager.getInstance().getBoolean("binding_device_tag", false)) {
                    CimManager.doRelease(ownActivity)
                }
            }
        })
        bindQRDialog = customDialog
    }

    /**
     * 显示解绑设备提醒
     */
    private fun showUnBindDeviceDialog() {
        // UnBindDeviceBindView supplies the dialog content on the shared tip layout, and the
        // dialog is kept in unBindDialog so the unbind notification can close it.
        val unBindRootView = UnBindDeviceBindView(com.talnelin.pda.login.R.layout.dialog_common_tip)
        val customDialog =
            CustomDialog.show(unBindRootView)
        customDialog.setEnterAnimResId(com.talnelin.view.R.anim.fade_in)
        customDialog.setExitAnimResId(com.talnelin.view.R.anim.fade_out)
        customDialog.maskColor = ContextCompat.getColor(unBindRootView.customView.context, com.talnelin.pda.login.R.color.black50)
        customDialog.isCancelable = false
        unBindDialog = customDialog
    }

    /**
     * Marks a record as this device's only when both its access control number and its station
     * code match. For example, with device number 123, a record holding "mj_123", the current
     * station and reserve2 "2" sets isLedBinding; any other reserve2 sets isDoorBinding.
     */
    override fun queryAllDoorByUserResult(response: List<DoorDeviceInfo>) {
        val deviceNo = "mj_" + StationAppUtils.getDeviceNo()
        if (!response.isNullOrEmpty()) {
            response.forEach { doorDevice ->
                if (deviceNo == doorDevice.accessControlNumber && UseInfoManager.instance.getLoginStationCode() == doorDevice.stationCode) {
                    if ("2" == doorDevice.reserve2) {
                        isLedBinding = true
                    } else {
                        isDoorBinding = true
                    }
                }
            }
        }
        // The switch reflects door binding only, so an LED-only match leaves it unchecked.
        binding.tbOpenNobodyFun.isChecked = isDoorBinding
        if (!isDoorBinding && !isLedBinding) {
            if (!isDoorBinding) {
                val hasOpenDeviceTag = MmkvManager.getInstance().getBoolean("binding_device_tag", false)
                if (hasOpenDeviceTag) {
                    activity?.run {
                        // CIM stays up while the QR dialog is open, because a pairing is still in
                        // progress.
                        if (null == bindQRDialog || !bindQRDialog!!.isShow) {
                            CimManager.doRelease(this)
                        }
                    }
                }
            }
        } else {
            activity?.run {
                CimManager.initCim(this)
            }
        }
        // Overwrites the stored flag with the server's answer, clearing a stale true left from an
        // earlier session.
        MmkvManager.getInstance().put("binding_device_tag", isDoorBinding)
        // When coming from the guide: a bound but offline door shows the USB check tip, and an
        // online but unbound door opens the QR dialog straight away. Bound and online, or unbound
        // and offline, shows nothing.
        if (isFromGuideActivity == true) {
            val doorOffLine = YtoDoorManager.isDoorOffLine()
            if (isDoorBinding && doorOffLine){
                showCheckUsbConfigDialog()
            }else if (!doorOffLine && !isDoorBinding){
                showDeviceQRCodeDialog()
                binding.tbOpenNobodyFun.isChecked = false
            }
        }
        YtoLog.e("yto_data", "NobodySettingFragment_queryAllDoorByUserResult:${Gson().toJson(response)}")
    }

    /**
     * The switch keeps whatever state initView set from the stored flag.
     */
    override fun queryAllDoorByUserFail(msg: String) {
        YtoLog.e("yto_data", "NobodySettingFragment_queryAllDoorByUserFail:$msg")
        showErrorMessage(msg)
    }
}
