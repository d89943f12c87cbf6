package com.talnelin.mvp.http.log;

import com.talnelin.log.YtoLog;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按 {@link Level} 打印请求和响应
 */
@Singleton
public class RequestInterceptor implements Interceptor {
    public enum Level {
        /** 不打印 */
        NONE,
        /** 只打印请求 */
        REQUEST,
        /** 只打印响应 */
        RESPONSE,
        /** 请求和响应都打印 */
        ALL
    }

    private final Level level;

    @Inject
    public RequestInterceptor(Level level) {
        this.level = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.ALL || level == Level.REQUEST) {
            YtoLog.d("--> " + request.method() + " " + request.url());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (level == Level.ALL || level == Level.RESPONSE) {
            YtoLog.d("<-- " + response.code() + " " + response.request().url()
                    + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        }
        return response;
    }
}
