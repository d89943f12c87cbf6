/*
 * Pairs a light id with the LedCallBackManager.LedResultCallBack to notify for it. Both fields are
 * public and also reachable through getters and setters, and the constructor does no null checks.
 */
package com.talnelin.pda.login.bean;

import com.talnelin.pda.login.util.LedCallBackManager;

public class LedCallBackEntity {
    public String lightId;
    public LedCallBackManager.LedResultCallBack callBack;

    public LedCallBackEntity(String lightId, LedCallBackManager.LedResultCallBack callBack) {
        this.lightId = lightId;
        this.callBack = callBack;
    }

    public LedCallBackManager.LedResultCallBack getCallBack() {
        return callBack;
    }

    public String getLightId() {
        return lightId;
    }

    public void setCallBack(LedCallBackManager.LedResultCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLightId(String lightId) {
        this.lightId = lightId;
    }
}
