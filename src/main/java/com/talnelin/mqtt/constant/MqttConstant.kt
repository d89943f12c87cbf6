/*
 * Groups string constants: Intent action names for broadcasts about MQTT messages, replies, sends,
 * connection events and network changes, plus one config key for the client id. The constants sit
 * in companion objects of nested interfaces, so callers reach them as
 * MqttConstant.IntentAction.ACTION_... without creating anything.
 */
package com.talnelin.mqtt.constant

object MqttConstant {

    /**
     * 用于服务接收消息广播标志
     */
    interface IntentAction {
        /**
         * The companion object lets an interface carry const values without any implementing
         * class.
         */
        companion object {

            /**
             * ping 推送消息
             */
            const val ACTION_MESSAGE_PING =
                "com.talnelin.mqtt.PING_MESSAGE_RECEIVED"

            /**
             * 普通消息
             */
            const val ACTION_MESSAGE_RECEIVED = "com.talnelin.mqtt.MESSAGE_RECEIVED"

            /**
             * 发送消息反馈
             */
            const val ACTION_REPLY_RECEIVED = "com.talnelin.mqtt.REPLY_RECEIVED"

            /**
             * 连接服务器成功标志
             */
            const val ACTION_CONNECT_FINISHED = "com.talnelin.mqtt.CONNECT_FINISHED"

            const val ACTION_CONNECTION_RECOVERY = "com.talnelin.mqtt.CONNECTION_RECOVERY"

            /**
             * 发送消息结束
             */
            const val ACTION_SEND_FINISHED = "com.talnelin.mqtt.SEND_FINISHED"

            /**
             * 连接已断开
             */
            const val ACTION_CONNECTION_CLOSED = "com.talnelin.mqtt.CONNECTION_CLOSED"

            /**
             * 连接失败
             */
            const val ACTION_CONNECT_FAILED = "com.talnelin.mqtt.CONNECT_FAILED"

            const val ACTION_NETWORK_CHANGED = "com.talnelin.mqtt.NETWORK_CHANGED"
        }
    }

    /**
     * mqtt 配置信息的键
     */
    interface MQTTConfig {
        companion object {
            /**
             * A config key for the client id, not an Intent action.
             */
            const val CLIENT_ID = "mqtt_client_id"
        }
    }
}
