/*
 * Hands out one process-wide OkHttpClient, built on first use through a nested holder class, with
 * connect, write and read timeouts of 30 seconds each.
 */
package com.talnelin.station.sdk.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * okhttp 维护单例
 */
public class OKHttpManager {

    // 超时间时间 30 秒
    public static final long DEFAULT_TIMEOUT = 30 * 1000;

    public OKHttpManager() {
    }

    /**
     * 获取单例 OkHttpClient
     *
     * @return OkHttpClient 实例
     */
    public static OkHttpClient getNewOkHttpClient() {
        // Every call returns the same client, whatever the method name suggests.
        return OkHttpClientHolder.client;
    }


    private static class OkHttpClientHolder {

        /**
         * Class initialization runs once and is thread-safe, so the client is built exactly once,
         * on the first getNewOkHttpClient call.
         */
        private static final OkHttpClient client = buildClient();

        private static OkHttpClient buildClient() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);

            return builder.build();
        }
    }


}
