// Stands in for the CIM client SDK's (not served) server reply to a request.
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;

public class ReplyBody implements Serializable {
    private String key;
    private String code;

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }
}
