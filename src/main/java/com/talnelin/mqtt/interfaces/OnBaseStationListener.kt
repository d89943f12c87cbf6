/*
 * Callback contract that takes the StationState a station has changed to.
 */
package com.talnelin.mqtt.interfaces

interface OnBaseStationListener {
    fun onStationStatusChange(netState: StationState)
}
