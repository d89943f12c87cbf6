/*
 * An LruCache from String keys to Objects whose overrides only delegate; with the default
 * per-entry size of one, maxSize caps the entry count.
 */
package com.talnelin.pda.login.util;

import android.util.LruCache;

/**
 *@description 使用LruCache 实现缓存的存取
 */
public class LruMemoryCache extends LruCache<String, Object> {
    /**
     * Defaults to 1024 entries.
     */
    public LruMemoryCache(){
        this(1024);
    }

    public LruMemoryCache(int maxSize){
        super(maxSize);
    }

    /**
     * Keeps LruCache's null result on a miss.
     */
    @Override
    protected Object create(String key) {
        return super.create(key);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Object oldValue, Object newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }
}
