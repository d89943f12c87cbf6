/*
 * Two network states, CONNECTED and OFFLINE, each with an Int code and a label.
 */
package com.talnelin.mqtt.interfaces

enum class NetState(val state:Int,val value:String) {
    CONNECTED(1,"正常"),
    OFFLINE(2,"离线")
}
