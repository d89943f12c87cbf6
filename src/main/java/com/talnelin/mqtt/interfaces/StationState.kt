/*
 * Four station states with codes 1 to 4, each carrying a text label.
 */
package com.talnelin.mqtt.interfaces

enum class StationState(val state:Int,val value:String) {
    CONNECTED(1,"已连接"),
    DISCONNECT(2,"断开"),
    OFFLINE(3,"离线"),
    IGNORMAL(4,"非法"),
}
