/*
 * Pairs a base station client id with its status, starting as UNKNOWN.
 */
package com.talnelin.light.protocol;

public class LightBaseStationInfo {
    public String clientId = "";
    public LightBaseStationStatus status = LightBaseStationStatus.UNKNOWN;

}
