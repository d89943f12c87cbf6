/*
 * Shared base activity for the device's main screens, covering startup services, network
 * monitoring and messaging setup. In onCreate it registers with the network monitor, clears
 * expired logs, tags crash reports with the station code, stores location fixes in MMKV and starts
 * data upload. Each onResume re-reads the binding flag, may start the CIM connection and checks
 * for updates. The @NetworkMonitor methods show a blocking WiFi prompt when the network drops and
 * dismiss it on WiFi, then call the onNetChange hook that subclasses override.
 */
package com.talnelin.pda.login.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.farsunset.cim.sdk.android.logger.CIMLogger
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garnetro.network.monitor.NetworkMonitorManager
import com.garnetro.network.monitor.enums.NetworkState
import com.garnetro.network.monitor.interfaces.NetworkMonitor
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.bugly.crashreport.CrashReport
import com.talnelin.cloud.task.DataUploadUtil
import com.talnelin.log.YtoLog
import com.talnelin.mvp.base.IPresenter
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.clickWithTrigger
import com.talnelin.pda.login.R
import com.talnelin.pda.login.cim.CimManager
import com.talnelin.refresh.base.activity.BaseRefreshRecyclerVpActivity
import com.talnelin.station.data.manager.UpdateManager
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.location.LocationInfo
import com.talnelin.station.location.LocationManager
import com.talnelin.station.sdk.utils.AbAppUtil
import com.talnelin.station.sdk.utils.StationLogUtil

abstract class BaseDeviceInfoActivity<VB : ViewBinding, P : IPresenter> :
    BaseRefreshRecyclerVpActivity<VB, P>() {


    /**
     * Refreshed from MMKV on every onResume, so subclasses see the value as of the last resume,
     * not a live one.
     */
    var lastBindingState = false

    override fun registerType(adapter: MultiTypeAdapter) {

    }

    /**
     * Assigned only inside onBind, so it stays null until the first prompt has actually been
     * built.
     */
    private var wifiDialog: CustomDialog? = null

    /**
     * Two guards stop duplicates. The prompt is skipped if the network is already back, and also
     * if one is still showing, because repeated NONE events would otherwise stack dialogs.
     */
    private fun showWifiDialog() {
        if (isNetworkAvailable()) {
            return
        }

        if (wifiDialog?.isShow == true) {
            return
        }

        val view = object : OnBindView<CustomDialog>(R.layout.dialog_common_tip) {
            override fun onBind(dialog: CustomDialog, customView: View) {
                wifiDialog = dialog
                customView.findViewById<TextView>(R.id.tvContext).text =
                    "未连接至网络，请连接可用的WIFI\n或有线网络!!!"
                customView.findViewById<TextView>(R.id.tvOK).text = "去连WIFI"
                // Opens the system WiFi settings and closes the prompt. Leaving the dialog
                // non-cancelable makes this button the only way out apart from a WiFi event or
                // onDestroy.
                customView.findViewById<TextView>(R.id.tvOK).clickWithTrigger {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivity(intent)
                    dialog.dismiss()
                }
            }
        }

        CustomDialog.build().setMaskColor(
            ContextCompat.getColor(
                view.customView.context, R.color.black50
            )
        ).setCancelable(false).setCustomView(view).show()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Hides the navigation bar on every screen built on this class, and uses dark status bar
        // text.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        getTitleBar()?.let {
            it.titleView.isClickable = false
            it.titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the monitor call the @NetworkMonitor methods below. It is paired with
        // unregister in onDestroy.
        NetworkMonitorManager.getInstance().register(this)

        //检查并清理过期的日志文件
        StationLogUtil.autoCheckExpireLogFile(this)
        // Uses an empty string when no station code has been stored yet.
        CrashReport.setUserId(MmkvManager.getInstance().getString("stationCode", ""))
        LocationManager.instance.initLocation(this, object : LocationManager.LocationListener {
            override fun onLocationSuccess(mLocation: LocationInfo) {
                // Longitude and latitude are stored as strings. Because "" + address is string
                // concatenation, a null address is stored as the text "null".
                MmkvManager.getInstance().put(
                    "location_longitude", mLocation.longitude.toString()
                )
                MmkvManager.getInstance().put(
                    "location_latitude", mLocation.latitude.toString()
                )
                MmkvManager.getInstance().put(
                    "location_address", "" + mLocation.address
                )
            }
        })
        DataUploadUtil.start(this)
        CIMLogger.getLogger().debugMode(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open WiFi prompt so the dialog does not outlive the activity.
        wifiDialog?.dismiss()
        NetworkMonitorManager.getInstance().unregister(this)
    }

    /**
     * Called for WiFi state events. Any open prompt is closed before subclasses react through
     * onNetChange.
     */
    @NetworkMonitor(monitorFilter = [NetworkState.WIFI])
    fun onNetWorkStateChange1(networkState: NetworkState) {
        wifiDialog?.dismiss()
        onNetChange()
    }

    /**
     * Empty by default. Subclasses override it to refresh data after a WiFi change.
     */
    open fun onNetChange() {

    }

    override fun onResume() {
        super.onResume()
        YtoLog.e("xhh", "HomeQueryCodePadActivity__onResume_lockStatus:")
        CIMLogger.getLogger().debugMode(true)
        lastBindingState = MmkvManager.getInstance().getBoolean("binding_device_tag", false)
        // For example, an unbound device that is not in light mode skips CIM setup entirely.
        // Either condition alone is enough to start it.
        if (lastBindingState || UseInfoManager.instance.isLightMode) {
            CimManager.initCim(this)
        }
        // Runs on every resume. The false argument is simply passed through to the update check.
        UpdateManager.instance.checkUpdateByCustomInstall(this, false)
    }


    /**
     * Fires when the monitor reports no network; showWifiDialog still rechecks availability
     * itself.
     */
    @NetworkMonitor(monitorFilter = [NetworkState.NONE])
    fun onNetWorkStateChangeNONE(networkState: NetworkState) {
        showWifiDialog()
    }


    private fun isNetworkAvailable(): Boolean {
        return AbAppUtil.isNetworkAvailable(this)
    }

}
