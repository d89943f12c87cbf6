// Stands in for the CIM client SDK's (com.farsunset:cim-android-sdk, not served) pushed message.
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;

public class Message implements Serializable {
    private long id;
    private String action;
    private String extra;
    private String sender;
    private String receiver;
    private long timestamp;

    public long getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getExtra() {
        return extra;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
