/*
 * Two MQTT service states, each with an Int code and a text label.
 */
package com.talnelin.mqtt.interfaces

enum class MqttServiceState(val state:Int,val value:String) {
    RUNNING(1,"已连接"),
    STOP(2,"未连接")
}
