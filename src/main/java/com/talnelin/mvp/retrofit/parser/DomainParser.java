/*
 * Rebuilds a request URL onto a base URL. The result keeps the request's query and fragment but
 * takes its scheme, host and port from the base, and its path is the base path followed by the
 * request path. Joined paths are kept in an LRU cache keyed by both encoded paths, so repeat calls
 * skip the segment rebuilding.
 */
package com.talnelin.mvp.retrofit.parser;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * descrip: 默认连接解析器
 *
 */
public class DomainParser implements HttpUrlParser {
    private final LruCache<String, String> cache;

    public DomainParser() {
        this(100);
    }

    public DomainParser(int maxCacheSize) {
        this.cache = new LruCache<>(maxCacheSize);
    }

    private String buildCacheKey(@NonNull HttpUrl baseUrl, @NonNull HttpUrl otherUrl) {
        // The key is built only from the two paths, so requests to different hosts that share the
        // same paths also share one cached entry.
        return String.format("%s_%s", new Object[]{baseUrl.encodedPath(), otherUrl.encodedPath()});
    }

    private void setThreadName(@NonNull HttpUrl url) {
        Thread.currentThread().setName("OkHttp " + url.redact());
    }

    @Override
    public HttpUrl parseHttpUrl(@NonNull HttpUrl baseUrl, @NonNull HttpUrl otherUrl) {
        HttpUrl.Builder newBuilder = otherUrl.newBuilder();
        String cacheValue = this.cache.get(this.buildCacheKey(baseUrl, otherUrl));
        int i;
        if (TextUtils.isEmpty(cacheValue)) {
            i = 0;

            for(int otherPathSize = otherUrl.pathSize(); i < otherPathSize; ++i) {
                newBuilder.removePathSegment(0);
            }

            List<String> paths = new ArrayList<>();
            paths.addAll(baseUrl.encodedPathSegments());
            paths.addAll(otherUrl.encodedPathSegments());

            for (String path : paths) {
                newBuilder.addEncodedPathSegment(path);
            }
        } else {
            newBuilder.encodedPath(cacheValue);
        }

        HttpUrl newUrl = newBuilder.scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
        this.setThreadName(newUrl);
        // An empty cached path counts as a miss, so the path is rebuilt and stored again.
        if (TextUtils.isEmpty(cacheValue)) {
            this.cache.put(this.buildCacheKey(baseUrl, otherUrl), newUrl.encodedPath());
        }

        return newUrl;
    }

}
