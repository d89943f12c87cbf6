/*
 * Watches moquette broker events and turns client connects, disconnects and lost connections into
 * LED states through MqttServiceManager. It also reports those events as JSON status messages on
 * /estation/<clientId>/status through MQTTWrapper. Subscribe, unsubscribe, publish and acknowledge
 * events are only logged to the listener on the main thread. Each decision reads MQTTWrapper's
 * list of connected clients. Clients whose ID starts with INTERNAL_ count as the internal
 * connection. When baseStationRule is non-blank, it is a regex that a client ID must match in full
 * to count as a base station.
 */
package com.talnelin.mqtt.broker

import android.content.Context
import com.google.gson.Gson
import com.talnelin.log.YtoLog
import com.talnelin.mqtt.client.ClientStatus
import com.talnelin.mqtt.interfaces.BaseStationResult
import com.talnelin.mqtt.interfaces.MQTTLogListener
import com.talnelin.mqtt.interfaces.StationState
import com.talnelin.mqtt.log.LogData
import com.talnelin.mqtt.log.LogType
import com.talnelin.mqtt.log.MsgType
import com.talnelin.mqtt.manager.MqttMkvManager
import com.talnelin.mqtt.manager.MqttServiceManager
import com.talnelin.mqtt.util.MainLooper
import io.moquette.broker.ClientDescriptor
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptAcknowledgedMessage
import io.moquette.interception.messages.InterceptConnectMessage
import io.moquette.interception.messages.InterceptConnectionLostMessage
import io.moquette.interception.messages.InterceptDisconnectMessage
import io.moquette.interception.messages.InterceptPublishMessage
import io.moquette.interception.messages.InterceptSubscribeMessage
import io.moquette.interception.messages.InterceptUnsubscribeMessage
import kotlin.text.Regex

/**
 *描述：简单的的服务监听类
 */
class MQTTServerListener : AbstractInterceptHandler {
    /**
     * These fields are set by the three-argument constructor. With the no-argument constructor
     * they stay null, so connect handling takes the no-rule branch and logs are dropped.
     */
    var context: Context? = null
    var baseStationRule: String? = null
    var mqttLogListener: MQTTLogListener? = null

    companion object {
        const val TAG = "MQTTServerListener"
        const val INTERNAL_CLIENT = "INTERNAL_"
        /**
         * %1$s is replaced by the client ID, so client "abc" gets the topic
         * "/estation/abc/status".
         */
        const val PUBLIC_CLIENT_STATUS_TASK = "/estation/%1\$s/status"

    }

    constructor(
        context: Context?,
        baseStationRule: String?,
        mqttLogListener: MQTTLogListener?
    ) : super() {
        this.context = context
        this.baseStationRule = baseStationRule
        this.mqttLogListener = mqttLogListener
    }

    constructor() : super()

    /**
     * The handler is identified to the broker by the TAG constant.
     */
    override fun getID(): String {
        return TAG
    }

    /**
     * This returns the first connected client with the INTERNAL_ prefix, or null if none is
     * connected.
     */
    private fun getInternalClient(): ClientDescriptor? {

        for (clientDescriptor in MQTTWrapper.getClientsConnectedList()) {
            if (clientDescriptor.clientID.startsWith(INTERNAL_CLIENT)) {
                return clientDescriptor
            }
        }
        return null
    }

    /**
     * matches requires the whole ID to fit the regex, so the rule "BS\d+" matches "BS01" but not
     * "xBS01". The regex is rebuilt for each client, and the first matching connected client is
     * returned, which may not be the one that just connected.
     */
    private fun getBaseStationClient(baseStationRule: String): ClientDescriptor? {

        for (clientDescriptor in MQTTWrapper.getClientsConnectedList()) {
            if (clientDescriptor.clientID.matches(Regex(baseStationRule))) {
                return clientDescriptor
            }
        }
        return null
    }

    /**
     * 指定基站联网的逻辑，只监听与服务器连接的数量的变化
     */
    override fun onConnect(msg: InterceptConnectMessage?) {
        log(
            "Connected ${msg?.username ?: null} ${msg?.clientID}",
            MsgType.CONNECTION
        )
        // A message without a client ID is only logged.
        msg?.clientID?.let {
            val clientsConnected = MQTTWrapper.getClientsConnected()
            YtoLog.eTag("connectLed", "isInternalConnect:${""},连接数：${clientsConnected}")
            if (clientsConnected >= 2) {//只有大于或等于2时才进行逻辑，只有一个连接时，是内部服务器连接，不能操作
                val internalClient = getInternalClient()
                val rule = baseStationRule
                if (!rule.isNullOrBlank()) {
                    // If any base-station client is connected, its ID is saved and reported as
                    // CONNECTED. Otherwise, and only when no internal client is present, the
                    // connecting ID is reported as IGNORMAL.
                    getBaseStationClient(rule)?.also { clientDescriptor ->
                        MqttMkvManager.instance.saveClientId(clientDescriptor.clientID)
                        MqttServiceManager.instance.refreshLedStatus(
                            BaseStationResult(
                                StationState.CONNECTED,
                                clientDescriptor.clientID
                            )
                        )
                        publishStatus(clientDescriptor.clientID, true)
                    } ?: run {
                        if (null == internalClient) {
                            MqttServiceManager.instance.refreshLedStatus(
                                BaseStationResult(
                                    StationState.IGNORMAL,
                                    it
                                )
                            )
                            publishStatus(it, null)
                        }
                    }
                } else {//不需要进行基站连接
                    // Without a rule, a connect is reported only while an internal client is also
                    // connected.
                    if (null != internalClient) {
                        var newClient: ClientDescriptor? = null
                        // This looks for a connected non-internal client with the same ID as the
                        // one connecting. An internal client connecting itself finds nothing, so
                        // no ID is saved, but it is still reported as CONNECTED below.
                        for (client in MQTTWrapper.getClientsConnectedList()) {
                            if (!client.clientID.startsWith(INTERNAL_CLIENT) && client.clientID == it) {
                                newClient = client
                                break
                            }
                        }
                        // 保存新连接的客户端ID
                        if (null != newClient) {
                            MqttMkvManager.instance.saveClientId(newClient.clientID)
                        }
                        // Status is reported for the connecting client.
                        MqttServiceManager.instance.refreshLedStatus(
                            BaseStationResult(
                                StationState.CONNECTED,
                                it
                            )
                        )
                        publishStatus(it, true)
                    }
                }
            }
        }
    }

    override fun onDisconnect(msg: InterceptDisconnectMessage?) {
        msg?.clientID?.let {
            // The status is published before the LED update. The publish is skipped if no internal
            // client is still connected.
            publishStatus(it, false)
            val rule = baseStationRule
            if (!rule.isNullOrBlank()) {
                // A base-station ID becomes DISCONNECT, any other non-internal ID becomes
                // IGNORMAL, and internal IDs cause no LED update.
                if (it.matches(Regex(rule))) {
                    MqttServiceManager.instance.refreshLedStatus(
                        BaseStationResult(
                            StationState.DISCONNECT,
                            it
                        )
                    )
                } else if (!it.startsWith(INTERNAL_CLIENT)) {
                    MqttServiceManager.instance.refreshLedStatus(
                        BaseStationResult(
                            StationState.IGNORMAL,
                            it
                        )
                    )
                }
            } else {
                // Without a rule, every non-internal client that disconnects is reported as
                // DISCONNECT.
                if (!it.startsWith(INTERNAL_CLIENT)) {
                    MqttServiceManager.instance.refreshLedStatus(
                        BaseStationResult(StationState.DISCONNECT, it)
                    )
                }
            }
        }
        log(
            "Disconnected ${msg?.username ?: null} ${msg?.clientID ?: null}",
            MsgType.CONNECTION
        )
    }

    override fun onConnectionLost(msg: InterceptConnectionLostMessage?) {
        log(
            "Connection Lost for ${msg?.username ?: null} ${msg?.clientID ?: null}",
            MsgType.CONNECTION
        )
        // This follows the same branches as onDisconnect, but reports OFFLINE where onDisconnect
        // reports DISCONNECT. Here the log line is written before the status handling instead of
        // after it.
        msg?.clientID?.let {
            publishStatus(it, false)
            val rule = baseStationRule
            if (!rule.isNullOrBlank()) {
                if (it.matches(Regex(rule))) {
                    MqttServiceManager.instance.refreshLedStatus(
                        BaseStationResult(
                            StationState.OFFLINE,
                            it
                        )
                    )
                } else if (!it.startsWith(INTERNAL_CLIENT)) {
                    MqttServiceManager.instance.refreshLedStatus(
                        BaseStationResult(
                            StationState.IGNORMAL,
                            it
                        )
                    )
                }
            } else {
                if (!it.startsWith(INTERNAL_CLIENT)) {
                    MqttServiceManager.instance.refreshLedStatus(
                        BaseStationResult(StationState.OFFLINE, it)
                    )
                }
            }
        }
    }

    override fun onSubscribe(msg: InterceptSubscribeMessage?) {
        log(
            "Subscribed topic ${msg?.topicFilter ?: null} by ${msg?.username ?: null} ${msg?.clientID ?: null}",
            MsgType.MESSAGE
        )
    }

    override fun onUnsubscribe(msg: InterceptUnsubscribeMessage?) {
        log(
            "Unsubscribed topic ${msg?.topicFilter ?: null} by ${msg?.username ?: null} ${msg?.clientID ?: null}",
            MsgType.MESSAGE
        )
    }

    /**
     * This message is non-null, so its fields are read directly. Topics ending in "/task" are also
     * written to the stationTask log tag.
     */
    override fun onPublish(msg: InterceptPublishMessage) {
        // 灯条任务主题额外记录一次
        if (msg.topicName.endsWith("/task")) {
            YtoLog.eTag("stationTask", "灯条任务发布成功 ${msg.topicName} by ${msg.username} ${msg.clientID}")
        }
        log(
            "Published message on topic ${msg.topicName} by ${msg.username} ${msg.clientID}",
            MsgType.MESSAGE
        )
    }

    override fun onMessageAcknowledged(msg: InterceptAcknowledgedMessage?) {
        log(
            "Message acknowledged :: ${msg?.username ?: null} ${msg?.topic ?: null}",
            MsgType.MESSAGE
        )
    }

    /**
     * 通知前端页面发生了变化
     * @param clientId : 客户端ID
     * @param isConnected : 客户端连接状态
     */
    fun publishStatus(clientId: String, isConnected: Boolean?) {
        val clientStatusTopic = String.format(PUBLIC_CLIENT_STATUS_TASK, clientId)
        var internalClient: ClientDescriptor? = null

        // Only the first internal client is looked for. Without one, nothing is published.
        for (clientDescriptor in MQTTWrapper.getClientsConnectedList()) {
            if (clientDescriptor.clientID.startsWith(INTERNAL_CLIENT)) {
                internalClient = clientDescriptor
                break
            }
        }
        if (null != internalClient) {
            // A plain Gson() leaves null fields out of its output, so a null isConnected produces
            // JSON without that field.
            val status = Gson().toJson(ClientStatus(clientId, isConnected))
            MQTTWrapper.publishMessage(clientStatusTopic, clientId, status, mqttLogListener)
        }
    }

    private fun log(logMsg: String, msgType: MsgType) {
        // The entry is posted to the UI thread so the listener can update views. If the listener
        // is null, the posted block does nothing.
        MainLooper.getInstance().runOnUiThread {
            mqttLogListener?.addLog(LogData(logMsg, msgType, LogType.INFO))
        }
    }
}
