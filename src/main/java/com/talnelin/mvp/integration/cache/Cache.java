package com.talnelin.mvp.integration.cache;

import androidx.annotation.Nullable;

import java.util.Set;

/**
 * 页面级缓存
 */
public interface Cache<K, V> {
    interface Factory {
        Cache<String, Object> build(CacheType type);
    }

    int size();

    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
