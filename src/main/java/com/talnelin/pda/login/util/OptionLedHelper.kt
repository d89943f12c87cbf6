/*
 * Sets up LED light strips through a base station and switches them on and off. doLedServiceInit
 * saves the station id as the client id. On the given scope it then queries the stored device
 * number rules off the main thread. If the first valid rule's pattern fully matches the id, it
 * starts MQTT, registers one base station with the light manager and saves light mode as on;
 * otherwise light mode is saved as off. The on/off helpers pass lists of light codes to the
 * virtual light device, and the colour helpers turn one colour code into an enum, a label and a
 * hex value.
 */
package com.talnelin.pda.login.util

import com.talnelin.light.imp.LightBaseStation
import com.talnelin.light.imp.YtoLightManager
import com.talnelin.light.protocol.LightColor
import com.talnelin.log.YtoLog
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.mvp.base.IView
import com.talnelin.station.data.dao.DaoSession
import com.talnelin.station.data.dao.DeviceNoRuleEntityDao
import com.talnelin.station.data.manager.DriverManager
import com.talnelin.station.data.manager.UseInfoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OptionLedHelper {
    /**
     * 初始化灯条
     */
    fun doLedServiceInit(
        stationId: String?,
        mainScope: CoroutineScope,
        mDaoSession: DaoSession,
        view: IView?,
        isNeedShowError: Boolean?
    ) {
        // A null station id ends setup at once with light mode off. The error shows only when
        // isNeedShowError is exactly true, so null counts as false.
        if (stationId == null) {
            if (isNeedShowError == true) {
                view?.showErrorMessage("未绑定基站")
            }
            UseInfoManager.instance.saveLightMode(false)
            return
        }

        // The client id is saved before the rule lookup, so it stays stored even when no rule
        // matches later.
        DriverManager.instance.saveClientId(stationId)

        //初始化灯条
        mainScope.launch {
            withContext(Dispatchers.IO) {
            }
            // The query runs on the IO dispatcher. The rest of the coroutine resumes on
            // mainScope's dispatcher, which is where the view calls and the light manager setup
            // happen.
            val deviceNoRuleEntity =
                withContext(Dispatchers.IO) {
                    mDaoSession.deviceNoRuleEntityDao.queryBuilder()
                        .where(
                            DeviceNoRuleEntityDao.Properties.FirstRuleId.eq("CODE02"),
                            DeviceNoRuleEntityDao.Properties.Used.eq("Y"),
                            DeviceNoRuleEntityDao.Properties.Status.eq("VALID")
                        )
                        .list()
                        .firstOrNull { it.regularExpression.toRegex().matches(stationId) }
                }

            if (deviceNoRuleEntity != null) {
                // The MQTT service starts only when there is a view with a non-null activity. The
                // base station setup below runs either way.
                view?.activity?.apply {
                    MqttServiceManager.instance.startService(this)
                }
                val regularExpression: String = deviceNoRuleEntity.regularExpression
                MqttServiceManager.instance.initBaseStation(regularExpression)
                val bs = LightBaseStation()
                bs.clientID = stationId
                bs.clientIdRegular = deviceNoRuleEntity.regularExpression
                bs.deviceType = deviceNoRuleEntity.baseStationDriver
                // The light manager receives a one-element list built from this station id, the
                // rule's pattern and its driver type.
                YtoLightManager.getInstance().initLightBaseStation(listOf(bs))
                UseInfoManager.instance.saveLightMode(true)
                YtoLog.eTag("initLed","灯条初始化成功")
            } else {
                if (isNeedShowError == true) {
                    view?.showErrorMessage("基站不存在")
                }
                YtoLog.eTag("initLed","基站不存在")
                UseInfoManager.instance.saveLightMode(false)
            }
        }
    }

    /**
     * Goes to doSendLed when value is true and to doCloseLed otherwise, passing the list and
     * colour through unchanged.
     */
    fun doOptionLedChange(value: Boolean, list: List<String>?, color: LightColor?) {
        if (value) {
            //打开灯条
            doSendLed(list, color)
        } else {
            //关闭灯条
            doCloseLed(list)
        }
    }

    /**
     * 控制灯条的开，color 灯颜色
     */
    fun doSendLed(
        list: List<String>?,
        color: LightColor?
    ) {
        // A null or empty list returns early, so nothing reaches the light device.
        if (list.isNullOrEmpty()) return
        YtoLightManager.getInstance().virtualLightDevice.lightOn(list, color, true, true)
    }

    /**
     * 控制单个灯条的开关
     */
    fun doOptionLedChange(value: Boolean, light: String?,color: LightColor?) {
        // Wraps the single light code in a one-element list so the list-based helpers can be
        // reused.
        val list = mutableListOf<String>()
        list.add(light!!)
        if (value) {
            //打开灯条
            doSendLed(list,color)
        } else {
            //关闭灯条
            doCloseLed(list)
        }
    }

    /**
     * 控制灯条的关
     */
    fun doCloseLed(list: List<String>?){
        // Uses the same empty-list guard as doSendLed; the lights in the list are switched off and
        // no colour is needed.
        if (list.isNullOrEmpty()) return
        YtoLightManager.getInstance().virtualLightDevice.lightOff(list)
    }

    /**
     * 获取下一个颜色
     */
    fun doGetNextColorEn(color:Int): LightColor {
        // Code 2 gives blue and 3 gives red; any other value, such as 0 or 7, gives green. The two
        // helpers below use the same codes, so the enum, label and hex value stay in step for any
        // given code.
        return when(color){
            2 -> LightColor.BLUE
            3 -> LightColor.RED
            else -> LightColor.GREEN
        }
    }

    /**
     * 获取下一个颜色名称
     */
    fun getTipsColor(color:Int): String {
        // Returns the label for the same code mapping, with the green label as the default.
        return when(color){
            2 -> "蓝"
            3 -> "红"
            else -> "绿"
        }
    }

    /**
     * 获取下一个颜色值
     */
    fun getTipsColorValue(color:Int): String {
        // Returns the hex colour string for the same mapping: 3 gives the red value and 7 falls to
        // the green default.
        return when(color){
            2 -> "#2482FC"
            3 -> "#DC4646"
            else -> "#52C41A"
        }
    }
}
