/*
 * Maintains one long-lived CIM push connection for the device and turns incoming push messages
 * into local actions: door control, device binding, LED control and background updates. initCim
 * registers an event listener, connects and binds only once until doRelease clears isInitConnect,
 * and maps connection events onto cimStateLiveData. Each received message goes to doExecuteMsg,
 * which parses the JSON extra for its action and usually acts only when the payload's stationCode
 * matches the logged-in station. Binding results go out on doorStateLiveData and
 * ledServiceStateLiveData, and lock-status replies go back through CIMPushManager.sendRequest.
 */
package com.talnelin.pda.login.cim

import android.content.Context
import android.net.NetworkInfo
import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.farsunset.cim.sdk.android.CIMCacheManager
import com.farsunset.cim.sdk.android.CIMEventListener
import com.farsunset.cim.sdk.android.CIMListenerManager
import com.farsunset.cim.sdk.android.CIMPushManager
import com.farsunset.cim.sdk.android.model.BindingInfo
import com.farsunset.cim.sdk.android.model.Message
import com.farsunset.cim.sdk.android.model.ReplyBody
import com.farsunset.cim.sdk.android.model.SentBody
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tamsiree.rxkit.RxActivityTool
import com.talnelin.door.imp.YtoDoorManager
import com.talnelin.door.protocol.DoorDeviceStatus
import com.talnelin.framework.toastutils.ToastUtils
import com.talnelin.framework.update.bean.UpdateBean
import com.talnelin.log.YtoLog
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.pda.device.DeviceManager
import com.talnelin.pda.device.utils.MainLooper
import com.talnelin.pda.login.bean.BindLedServiceEntity
import com.talnelin.pda.login.bean.CheckUpdateInBackEntity
import com.talnelin.pda.login.bean.LoginReceiveEntity
import com.talnelin.pda.login.bean.OpenDoorEntity
import com.talnelin.pda.login.bean.OptionLedCodeEntity
import com.talnelin.pda.login.bean.QueryStatusEntity
import com.talnelin.pda.login.bean.TempOfflineEntity
import com.talnelin.pda.login.util.OptionLedHelper
import com.talnelin.pda.login.util.StationNetWorkUtil
import com.talnelin.station.data.manager.UpdateManager
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.utils.SoundPoolUtils
import com.talnelin.station.sdk.utils.StationAppUtils

/**
 * Singleton, so the listener, the connect flag and the LiveData streams are shared by every caller
 * in the process.
 */
object CimManager {
    val TAG = "CimManager"
    /**
     * The listener built by the latest initCim call; it is replaced on every call.
     */
    var cimListener: CIMEventListener? = null
    /**
     * Set to the same instance as cimListener right after it is built, and nothing else in this
     * object reads it.
     */
    var lastCimListener: CIMEventListener? = null
    /**
     * Guards the connect-and-bind block in initCim so that repeated calls do not reconnect; only
     * doRelease sets it back to false.
     */
    var isInitConnect: Boolean = false

    /**
     * Connection state posted as plain ints: 200 after messages or replies and when a check finds
     * the link connected, 400 on close, failure or a null network change, 1 at connect start or
     * when a network change finds no link, and -100 on release.
     */
    val cimStateLiveData = UnPeekLiveData<Int>()
    /**
     * Receives CIM_NOTIFY_TAG_BINDING or CIM_NOTIFY_TAG_UNBINDING when the bind or unbind command
     * matches this station.
     */
    val doorStateLiveData = UnPeekLiveData<Int>()
    /**
     * Receives 1 when an LED service bind matches this station and 2 when an unbind matches.
     */
    val ledServiceStateLiveData = UnPeekLiveData<Int>()

    /**
     * MMKV key for the stored boolean that says whether the device is bound; the bind and unbind
     * handlers set it.
     */
    const val DEVICE_BINDING_STATE_TAG = "binding_device_tag"
    /**
     * MMKV key for the stored boolean that tracks the LED service binding, set by the
     * bindLedService and unBindLedService handlers.
     */
    const val DEVICE_BINDING_LED_SERVICES_STATE_TAG = "binding_device_led_services_tag"
    const val CIM_NOTIFY_TAG_BINDING = 1
    const val CIM_NOTIFY_TAG_UNBINDING = 2



    /**
     * Builds the binding identity sent to the CIM server and also writes the same fields into the
     * CIM SDK cache under the YZ_KEY_ names, so cached values match what was just bound.
     */
    fun getCurrentBindingInfo(mContext: Context): BindingInfo {
        val bindInfo = BindingInfo()
        // The uid is "mj_" followed by the device number, the same sender id that the lock-status
        // replies use.
        bindInfo.uid = "mj_" + StationAppUtils.getDeviceNo()
        bindInfo.deviceId = StationAppUtils.getDeviceNo()
        bindInfo.deviceName = Build.MODEL
        bindInfo.channel = "YZ-MJ"
        bindInfo.appVersion = DeviceManager.getInstance().versionName
        bindInfo.osVersion = Build.VERSION.RELEASE
        bindInfo.packageName = mContext.packageName
        bindInfo.language = "zh-CN"
        //经纬度
        bindInfo.longitude = MmkvManager.getInstance().getString("location_longitude")
        bindInfo.latitude = MmkvManager.getInstance().getString("location_latitude")
        bindInfo.location = MmkvManager.getInstance().getString("location_address")
        "CimManager_bindInfo:" + Gson().toJson(bindInfo)
        // Cache writes use the application context, so a short-lived Activity context passed in is
        // not held by the SDK cache.
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_UID", bindInfo.uid)
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_CHANNEL", bindInfo.channel)

        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_DEVICE_ID", bindInfo.deviceId)
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_DEVICE_NAME", Build.MODEL)
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_APP_VERSION", DeviceManager.getInstance().versionName)
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_OS_VERSION", bindInfo.osVersion)
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_PACKAGE_NAME", bindInfo.packageName)
        // The cached language comes from CIMPushManager.getLanguage() rather than the fixed
        // "zh-CN" set on bindInfo, so the two values can differ.
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_LANGUAGE", CIMPushManager.getLanguage())

        //经纬度
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_LONGITUDE", bindInfo.longitude)
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_LATITUDE", bindInfo.latitude)
        CIMCacheManager.putString(mContext.applicationContext, "YZ_KEY_LOCATION", bindInfo.location)
        return bindInfo
    }

    /**
     * 初始化CIM
     */
    fun initCim(mContext: Context) {
        // Clears earlier listener registrations before a new listener is built, so each initCim
        // call starts from a fresh registration.
        doUnListener()
        YtoLog.e(TAG, "CimManager-initCim")
        // Every event callback first calls the base implementation and then maps the event onto
        // cimStateLiveData.
        cimListener = object : CIMEventListenerImp() {
            override fun onMessageReceived(message: Message?) {
                super.onMessageReceived(message)
                doExecuteMsg(mContext, message)
                // A received message counts as proof of a live link, so 200 is posted after the
                // message has been handled.
                cimStateLiveData.postValue(
                    200
                )
            }

            override fun onSendFinished(body: SentBody?) {
                super.onSendFinished(body)
                // After a send, the state is checked against the actual connection instead of
                // being assumed, giving 200 when connected and 400 when not.
                val isLongLink = CIMPushManager.isConnected(mContext)
                cimStateLiveData.postValue(
                    if (isLongLink) 200 else 400
                )
            }

            override fun onReplyReceived(body: ReplyBody?) {
                super.onReplyReceived(body)
                cimStateLiveData.postValue(200)
            }

            override fun onNetworkChanged(netINfo: NetworkInfo?) {
                super.onNetworkChanged(netINfo)
                // A non-null NetworkInfo posts 200 if the push link is still up and 1 otherwise; a
                // null one posts 400.
                netINfo?.let {
                    val isConnected = CIMPushManager.isConnected(mContext)
                    cimStateLiveData.postValue(
                        if (isConnected) 200 else 1
                    )
                    YtoLog.e(
                        TAG,
                        "CimManager_onNetworkChanged-destroy-and-init" + StationNetWorkUtil.getAvailableNet(
                            mContext
                        )
                    )
                } ?: let {
                    cimStateLiveData.postValue(
                        400
                    )
                }
            }

            // When the connect result is false, binding is sent again with freshly built binding
            // info; a true result does nothing here.
            override fun onConnectFinished(b: Boolean) {
                super.onConnectFinished(b)
                if (b) {

                } else {
                    CIMPushManager.bind(mContext, getCurrentBindingInfo(mContext))
                }
            }

            override fun onConnectionClosed() {
                super.onConnectionClosed()
                //连接关闭
                cimStateLiveData.postValue(
                    400
                )
            }

            override fun onConnectFailed() {
                super.onConnectFailed()
                cimStateLiveData.postValue(
                    400
                )
            }
        }
        // Both fields now point to the listener that is about to be registered.
        lastCimListener = cimListener
        CIMListenerManager.registerMessageListener(cimListener)
        YtoLog.e(
            TAG,
            "CimManager_initCim_connect_start-isInitConnect：$isInitConnect" + " cimSys:" + CIMPushManager.isConnected(
                mContext
            )
        )
        // The first call, or the first call after doRelease, connects only if no link exists yet,
        // then always marks the state 1 and binds.
        if (!isInitConnect) {
            if (!CIMPushManager.isConnected(mContext)) {
                // Host and port are read from station settings; the port string is parsed with
                // toInt(), so a non-numeric value throws here.
                CIMPushManager.connect(
                    mContext.applicationContext,
                    StationAppUtils.getStationCimServerHost(mContext.applicationContext),
                    StationAppUtils.getStationCimServerPort(mContext.applicationContext)
                        .toInt()
                )
            }
            // The flag is set before binding, so later initCim calls skip connect and bind even if
            // this bind does not succeed.
            isInitConnect = true
            YtoLog.e(TAG, "CimManager_initCim_connect_end")
            cimStateLiveData.postValue(1)
            CIMPushManager.bind(mContext, getCurrentBindingInfo(mContext))
        }
        YtoLog.e(
            TAG,
            "CimManager_initCim_connect_over-isInitConnect：$isInitConnect" + " cimSys:" + CIMPushManager.isConnected(
                mContext
            ) + " rStateValue:" + cimStateLiveData.value.toString()
        )
    }

    /**
     * 执行CIM消息
     */
    fun doExecuteMsg(mContext: Context, message: Message?) {
        //仅处理当前登录基站的指令
        message?.let {
            // Dispatches on the message action string; unknown actions fall through and nothing
            // happens.
            when (it.action) {
                //绑定设备
                "/Android/Client/initConfig" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, LoginReceiveEntity::class.java)
                    if (data != null) {
                        // The binding is accepted only when a station is logged in and its code
                        // equals the payload stationCode, for example logged-in code S1 with
                        // payload S1 sets the flag and posts CIM_NOTIFY_TAG_BINDING.
                        if (UseInfoManager.instance.getLoginStationCode() != null && UseInfoManager.instance.getLoginStationCode() == data?.stationCode) {
                            MmkvManager.getInstance().put(DEVICE_BINDING_STATE_TAG, true)
                            ToastUtils.success("绑定成功")
                            doorStateLiveData.postValue(CIM_NOTIFY_TAG_BINDING)
                        }
                    }
                }
                //更新基站配置信息
                "/Android/Client/updateConfig" -> {
                    // This return leaves doExecuteMsg itself, because let is inline; it runs when
                    // no station code is set.
                    if (UseInfoManager.instance.getLoginStationCode().isNullOrEmpty()) {
                        return
                    }
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, LoginReceiveEntity::class.java)
                    // The parsed config is only checked for null before the toast; its fields are
                    // not applied here.
                    if (data != null)
                        ToastUtils.success("配置更新成功")
                }
                //绑定关灯服务
                "/Android/Client/bindLedService" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, BindLedServiceEntity::class.java)
                    if (data != null) {
                        // Same station-code rule as the device binding, but this stores the LED
                        // service flag and posts 1 to ledServiceStateLiveData.
                        if (UseInfoManager.instance.getLoginStationCode() != null && UseInfoManager.instance.getLoginStationCode() == data?.stationCode) {
                            MmkvManager.getInstance().put(DEVICE_BINDING_LED_SERVICES_STATE_TAG, true)
                            ToastUtils.success("绑定成功")
                            ledServiceStateLiveData.postValue(1)
                        }
                    }
                }
                //解绑关灯服务
                "/Android/Client/unBindLedService" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, BindLedServiceEntity::class.java)
                    if (data != null) {
                        if (UseInfoManager.instance.getLoginStationCode() != null && UseInfoManager.instance.getLoginStationCode() == data?.stationCode) {
                            // Unbinding clears the LED flag and posts 2, mirroring the bind
                            // branch.
                            MmkvManager.getInstance().put(DEVICE_BINDING_LED_SERVICES_STATE_TAG, false)
                            ToastUtils.success("当前基站已解绑")
                            ledServiceStateLiveData.postValue(2)
                        }
                    }
                }
                //打开门请求
                "/Android/Client/openDoor" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, OpenDoorEntity::class.java)
                    if (data != null) {
                        // From here on, handlers require a non-empty logged-in station code that
                        // equals the payload stationCode.
                        if (!UseInfoManager.instance.getLoginStationCode().isNullOrEmpty() && UseInfoManager.instance.getLoginStationCode() == data?.stationCode) {

                            SoundPoolUtils.getInstance().playOpenSuccessSound()
                            ToastUtils.success("开门成功")
                            // The out-house sound is scheduled before the door opens, delayed by
                            // YtoDoorManager.delayCloseDoorTime, so it plays on that delay after
                            // the open command.
                            MainLooper.getInstance().postDelayed({
                                playOutHouseSound()
                            }, YtoDoorManager.delayCloseDoorTime)
                            //打开门
                            YtoDoorManager.openDoor()
                        }

                    }
                }
                //查询锁状态
                "/Android/Client/queryLockStatus" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, QueryStatusEntity::class.java)
                    if (data != null) {
                        if (!UseInfoManager.instance.getLoginStationCode().isNullOrEmpty() && UseInfoManager.instance.getLoginStationCode() == data?.stationCode) {
                            // The reply goes to the message's sender so the querying side receives
                            // the status directly.
                            replyQueryLockStatus(mContext.applicationContext, it.sender)
                        }
                    }
                }
                //解绑设备
                "/Android/Client/unBind" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, OpenDoorEntity::class.java)
                    if (data != null) {
                        if (!UseInfoManager.instance.getLoginStationCode().isNullOrEmpty() && UseInfoManager.instance.getLoginStationCode() == data?.stationCode) {
                            // Clears the stored binding flag and posts CIM_NOTIFY_TAG_UNBINDING
                            // for observers.
                            MmkvManager.getInstance().put(DEVICE_BINDING_STATE_TAG, false)
                            ToastUtils.success("解绑成功")
                            doorStateLiveData.postValue(CIM_NOTIFY_TAG_UNBINDING)
                        }
                    }
                }
                //临时禁用开门请求
                "/Android/Client/doTempOffline" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, TempOfflineEntity::class.java)
                    if (data != null) {
                        if (!UseInfoManager.instance.getLoginStationCode().isNullOrEmpty() && UseInfoManager.instance.getLoginStationCode() == data?.stationCode) {
                            //enabledState临时启用状态0 停用 1启用
                            if ("1" == data.enabledState) {
                                YtoLog.e(TAG, "开启临时启用")
                                ToastUtils.success("门禁已启用")
                                SoundPoolUtils.getInstance().playStartDoorSound()
                                YtoDoorManager.disableOpenDoorTimePeriod()
                            } else {
                                YtoLog.e(TAG, "开启临时停用")
                                SoundPoolUtils.getInstance().playStopDoorSound()
                                ToastUtils.success("门禁已停用")
                                YtoDoorManager.enableOpenDoorTimePeriod()
                            }
                        }
                    }
                }
                //一体机关灯指令
                "/CloudTerminal/Client/OptionLEDCode" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, OptionLedCodeEntity::class.java)
                    if (data != null) {
                        if (!UseInfoManager.instance.getLoginStationCode().isNullOrEmpty() && UseInfoManager.instance.getLoginStationCode() == data?.stationCode) {
                            // ledCodeList must hold at least one code, because the first entry is
                            // read for the toast and the log.
                            ToastUtils.success("收到一体机关灯指令${data.ledCodeList[0]}")
                            YtoLog.e(TAG, "ytj_opt_led_request-currentStation--:" + data.ledCodeList[0])
                            // optStatus equal to 1 is passed as true and any other value as false,
                            // and the color type is converted by OptionLedHelper.doGetNextColorEn
                            // before the change is applied.
                            OptionLedHelper.doOptionLedChange(
                                data.optStatus == 1,
                                data.ledCodeList, OptionLedHelper.doGetNextColorEn(data.ledColorType)
                            )
                        }
                    }
                }
                //发起后台静默升级
                "/CloudTerminal/Client/checkUpdateByBackgroundExc" -> {
                    val data = GsonFactory.getSingletonGson()
                        .fromJson(it.extra, CheckUpdateInBackEntity::class.java)
                    if (data != null) {
                        // This action skips the station-code check; the update starts only if a
                        // current activity exists, while the log and toast below run either way.
                        RxActivityTool.currentActivity()?.let { activity ->
                            UpdateManager.instance.autoUpdate(activity,
                                UpdateBean().apply{
                                    apk_url = data.downloadUrl
                                    version = data.versionCode
                                }
                            )
                        }
                        YtoLog.e("已经收到静默后台更新消息")
                        ToastUtils.success("已经收到静默后台更新消息")
                    }

                }
            }
        }
    }

    /**
     * Sends the lock state given by the caller instead of reading it from the door LiveData;
     * otherwise it builds the same payload as replyQueryLockStatus.
     */
    public fun doSendLockStatus(context: Context, receiver: String?, isLockOpen: Boolean) {
        val status = JSONObject()
        // An offline door reports "2" no matter what isLockOpen says; online, true gives "1" and
        // false gives "0".
        if (YtoDoorManager.isDoorOffLine()) {
            status["ms_status"] = "2"
        } else {
            status["ms_status"] = if (isLockOpen) "1" else "0"
        }
        val body = SentBody()
        body.key = "send_status"
        body.timestamp = System.currentTimeMillis()
        body["sender"] = "mj_" + StationAppUtils.getDeviceNo()
        // With a null or empty receiver the receiver field is left out and the body is sent
        // without a target.
        if (!receiver.isNullOrEmpty()) {
            body["receiver"] = receiver
        }
        body["action"] = "/Android/Client/replyQueryLockStatus"
        body["extra"] = status.toJSONString()
        CIMPushManager.sendRequest(context, body)
    }


    /**
     * 回复锁状态查询
     */
    private fun replyQueryLockStatus(context: Context, receiver: String?) {
        // Reads the current lock state from YtoDoorManager.mDoorStatusLiveData; "1" only when it
        // equals DoorDeviceStatus.LOCK_OPEN, so a null value reports "0".
        val status = JSONObject()
        if (YtoDoorManager.isDoorOffLine()) {
            status["ms_status"] = "2"
        } else {
            status["ms_status"] =
                if (DoorDeviceStatus.LOCK_OPEN == YtoDoorManager.mDoorStatusLiveData.value) "1" else "0"
        }
        val body = SentBody()
        body.key = "send_status"
        body.timestamp = System.currentTimeMillis()
        body["sender"] = "mj_" + StationAppUtils.getDeviceNo()
        if (!receiver.isNullOrEmpty()) {
            body["receiver"] = receiver
        }
        body["action"] = "/Android/Client/replyQueryLockStatus"
        body["extra"] = status.toJSONString()
        CIMPushManager.sendRequest(context, body)
    }

    private fun playOutHouseSound() {
        SoundPoolUtils.getInstance().playOutHouse()
    }

    /**
     * 释放CIM
     */
    fun doRelease(mContext: Context) {
        YtoLog.e(TAG, "CimManager-doRelease")
        // Posting -100 first lets observers see the release before the listeners are removed.
        cimStateLiveData.postValue(-100)
        doUnListener()
        // Resetting the flag lets the next initCim connect and bind again.
        isInitConnect = false
        CIMPushManager.destroy(mContext)
    }

    /**
     * 取消注册
     */
    fun doUnListener() {
        CIMListenerManager.destroy()
    }
}
