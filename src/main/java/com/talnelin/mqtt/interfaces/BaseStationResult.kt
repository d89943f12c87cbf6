/*
 * Pairs a mutable StationState with the fixed client id it belongs to.
 */
package com.talnelin.mqtt.interfaces

class BaseStationResult(var stationState: StationState,val clientId:String) {
}
