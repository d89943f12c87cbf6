/*
 * Gson target for station status messages; a null isConnected means UNKNOWN.
 */
package com.talnelin.light.imp.weici;

import java.io.Serializable;

public class WeiciLightHeartbeatResp implements Serializable {
    String clientId = "";
    Boolean isConnected = null;
}
