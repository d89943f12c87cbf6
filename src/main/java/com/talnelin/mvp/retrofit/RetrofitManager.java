package com.talnelin.mvp.retrofit;

import androidx.annotation.Nullable;

import com.talnelin.mvp.retrofit.interceptor.DomainInterceptor;
import com.talnelin.mvp.retrofit.interceptor.TimeoutInterceptor;
import com.talnelin.mvp.retrofit.parser.DomainParser;
import com.talnelin.mvp.retrofit.parser.HttpUrlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 按接口的 {@link DomainName} 切换域名, 按 {@link Timeout} 设置超时, 并管理各接口的请求拦截器.
 * {@link #with} 可对同一 OkHttpClient.Builder 调用多次, 每个拦截器只加入一次.
 */
public class RetrofitManager {
    private static final RetrofitManager INSTANCE = new RetrofitManager();

    private final Map<String, HttpUrl> domains = new HashMap<>();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final Interceptor domainInterceptor = new DomainInterceptor();
    private final Interceptor timeoutInterceptor = new TimeoutInterceptor();
    private final HttpUrlParser parser = new DomainParser();
    private boolean dynamicDomain;
    private boolean dynamicTimeout;
    private HttpUrl baseUrl;

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public synchronized RetrofitManager with(OkHttpClient.Builder builder) {
        List<Interceptor> added = builder.interceptors();
        if (!added.contains(domainInterceptor)) {
            builder.addInterceptor(domainInterceptor);
        }
        if (!added.contains(timeoutInterceptor)) {
            builder.addInterceptor(timeoutInterceptor);
        }
        for (Interceptor interceptor : interceptors) {
            if (!added.contains(interceptor)) {
                builder.addInterceptor(interceptor);
            }
        }
        return this;
    }

    public void setDynamicDomain(boolean dynamicDomain) {
        this.dynamicDomain = dynamicDomain;
    }

    public boolean isDynamicDomain() {
        return dynamicDomain;
    }

    public void setDynamicTimeout(boolean dynamicTimeout) {
        this.dynamicTimeout = dynamicTimeout;
    }

    public boolean isDynamicTimeout() {
        return dynamicTimeout;
    }

    public synchronized void putDomain(String name, String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl != null) {
            domains.put(name, httpUrl);
        }
    }

    @Nullable
    public synchronized HttpUrl fetchDomain(String name) {
        return domains.get(name);
    }

    @Nullable
    public HttpUrl obtainParserDomainUrl(String name, HttpUrl requestUrl) {
        HttpUrl domain = fetchDomain(name);
        return domain == null ? null : parser.parseHttpUrl(domain, requestUrl);
    }

    public void setBaseUrl(String url) {
        this.baseUrl = url == null ? null : HttpUrl.parse(url);
    }

    @Nullable
    public HttpUrl getBaseUrl() {
        return baseUrl;
    }

    public HttpUrl parseHttpUrl(HttpUrl base, HttpUrl url) {
        return parser.parseHttpUrl(base, url);
    }

    public synchronized void putInterceptor(Interceptor interceptor) {
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }
}
