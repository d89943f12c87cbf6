// Stands in for the CIM client SDK's (not served) request to the server: a key, a time and
// string data.
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class SentBody implements Serializable {
    private String key;
    private long timestamp;
    private final Map<String, String> data = new LinkedHashMap<>();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void set(String k, String v) {
        data.put(k, v);
    }

    public String get(String k) {
        return data.get(k);
    }
}
