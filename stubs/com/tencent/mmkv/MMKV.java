// Stands in for MMKV (com.tencent:mmkv), whose store is native only: a JVM key-value store kept in
// memory per id, with the members the door manager calls.
package com.tencent.mmkv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, MMKV> stores = new ConcurrentHashMap<>();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return stores.computeIfAbsent(mmapID, id -> new MMKV());
    }

    public MMKV putLong(String key, long value) {
        values.put(key, value);
        return this;
    }

    public long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }
}
