/*
 * Callback contract that reports NetState and MqttServiceState changes through two separate
 * methods.
 */
package com.talnelin.mqtt.interfaces

interface OnMqttStatusListener {
    fun onNetStatusChange(netState:NetState)
    fun onMqttServiceStatus(serviceState: MqttServiceState)
}
