/*
 * Runs one embedded Moquette MQTT broker, held in a single shared nullable field. startMoquette
 * stops any existing broker, builds an in-memory config from ServerProperties and starts a new
 * Server, passing the optional status listener as a handler when one is given. stopMoquette shuts
 * the broker down and clears the field. publishMessage injects a retained QoS 1 message through
 * the running broker. The client queries return zero or an empty list when no broker exists. Log
 * entries go to an optional listener and are posted to the UI thread.
 */
package com.talnelin.mqtt.broker

import com.talnelin.mqtt.interfaces.MQTTLogListener
import com.talnelin.mqtt.log.LogData
import com.talnelin.mqtt.log.LogType
import com.talnelin.mqtt.util.MainLooper
import io.moquette.broker.ClientDescriptor
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.nio.charset.StandardCharsets
import java.util.Properties

object MQTTWrapper {

    const val TAG = "MQTTInitializer"

    /**
     * Null means no broker is running, either because none was started, it was stopped, or the
     * last start threw.
     */
    private var mqttBroker: Server? = null


    private fun getMemoryConfig(serverProperties: ServerProperties): MemoryConfig {
        val properties = Properties()
        properties.put("port", serverProperties.mqttPort.toString())
        properties.put("host", "0.0.0.0")

        if (serverProperties.wsEnabled) {
            properties.put("websocket_port", serverProperties.wsPort.toString())
            properties.put("websocket_path", serverProperties.wsPath)
        } else {
            properties.put("websocket_port", serverProperties.wsPort)
            properties.put("websocket_path", "")
        }
        // 认证回调
        if (serverProperties.authEnabled) { // 是否有认证
            properties.put("authenticator_class", BasicAuthenticator::class.java.canonicalName)
            properties.put(BasicAuthenticator.USERNAME, serverProperties.userName)
            properties.put(BasicAuthenticator.PASSWORD, serverProperties.password)
            properties.put("allow_anonymous", false.toString())
        } else {
            properties.put("allow_anonymous", true.toString())
            properties.put("authenticator_class", "")
        }
        //false是不开启指标
        properties.put("use_metrics", false.toString())
        return MemoryConfig(properties)
    }

    /**
     * @param topic 主题
     * @param clientId 客户端id
     * @param message 消息
     * @param mqttLogListener mqtt日志监听器
     * */
    fun publishMessage(
        topic: String, clientId: String? = "", message: String, mqttLogListener: MQTTLogListener? = null
    ) {
        // The UTF-8 bytes of the message are wrapped by Netty without being copied into a new
        // buffer.
        val payload = Unpooled.wrappedBuffer(message.toByteArray(StandardCharsets.UTF_8))
        // 构建报文
        val mqttMsg = MqttMessageBuilders.publish().topicName(topic).retained(true)
            //构建消息质量
            .qos(MqttQoS.AT_LEAST_ONCE)
            .payload(payload)
            .build()
        // The message is built before this check, so with no broker it is discarded and only an
        // error is logged. Because it is retained, the broker keeps it as the topic's last value
        // for clients that subscribe later.
        if (mqttBroker != null) {
            // 客户端id和消息主题
            try {
                // Failures here are reported to the log listener and not rethrown to the caller.
                // The log text is taken first: internalPublish releases the payload it prints.
                val published = "发布消息成功：clientId:${clientId},$mqttMsg"
                mqttBroker?.internalPublish(mqttMsg, clientId)
                addLogOnUiThread(
                    mqttLogListener,
                    LogData(published, logType = LogType.INFO)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                addLogOnUiThread(mqttLogListener, LogData("发布消息异常：${e.message}", logType = LogType.ERROR))
            }
        } else {
            addLogOnUiThread(mqttLogListener, LogData("mqtt未初始化", logType = LogType.ERROR))
        }
    }

    /**
     *
     * 开启服务
     * @param listener mqtt状态监听器
     * @param mqttLogListener mqtt日志监听器
     * @param serverProperties mqtt配置
     * */
    fun startMoquette(
        listener: MQTTServerListener? = null,
        mqttLogListener: MQTTLogListener? = null,
        serverProperties: ServerProperties
    ) {
        //初始化mqtt
        stopMoquette()
        // Calling stopMoquette first means at most one broker is held here at a time; a new Server
        // is created on every start.
        mqttBroker = Server()
        //启动服务
        try {
            if (listener != null && mqttBroker != null) {
                mqttBroker?.startServer(getMemoryConfig(serverProperties), listOf(listener))
            } else {
                mqttBroker?.startServer(getMemoryConfig(serverProperties))
            }
        } catch (e: Exception) {
            addLogOnUiThread(mqttLogListener, LogData("开启服务异常：${e.message}", logType = LogType.ERROR))
            // Clearing the field after a failed start makes publishMessage report that the broker
            // is not initialized.
            mqttBroker = null
            return
        }
        //输出开启服务信息
        addLogOnUiThread(mqttLogListener, LogData("开启服务"))
    }

    /**
     * 停止服务
     * */
    fun stopMoquette() {
        try {
            mqttBroker?.stopServer()
            // The field is cleared only after stopServer returns. Any exception is swallowed, so
            // startMoquette carries on and replaces the field anyway.
            mqttBroker = null
        } catch (e: Exception) {
            // 停止失败时忽略
        }
    }

    /**
     * Does nothing when the listener is null. Otherwise addLog runs later on the UI thread, not
     * inside the calling method.
     */
    private fun addLogOnUiThread(mqttLogListener: MQTTLogListener? = null, logData: LogData) {
        mqttLogListener?.let {
                MainLooper.getInstance().runOnUiThread{
                    it.addLog(logData)
                }
        }
    }

    //获取当前连接的客户端数量
    fun getClientsConnected(): Int = mqttBroker?.listConnectedClients()?.size ?: 0
    //获取当前连接的客户端列表
    fun getClientsConnectedList(): Collection<ClientDescriptor> =
        mqttBroker?.listConnectedClients() ?: emptyList()
}
