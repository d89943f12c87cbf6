/*
 * Connection states reported for a base station, UNKNOWN included.
 */
package com.talnelin.light.protocol;

public enum LightBaseStationStatus {
    ONLINE, OFFLINE, UNKNOWN
}
