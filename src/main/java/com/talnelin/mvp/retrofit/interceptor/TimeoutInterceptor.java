/*
 * Applies per-method timeouts. When RetrofitManager enables dynamic timeouts and the Retrofit
 * method carries @Timeout, the chain's connect, read and write timeouts are replaced for that
 * call, all in the annotation's single time unit; otherwise the incoming chain is used as it is.
 */
package com.talnelin.mvp.retrofit.interceptor;

import com.talnelin.mvp.retrofit.RetrofitManager;
import com.talnelin.mvp.retrofit.Timeout;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

/**
 * http请求拦截器,设置请求超时
 *
 */
public class TimeoutInterceptor implements Interceptor {

    /**
     * 超时设置
     *
     * @return chain
     */
    private Chain resolveTimeout(Chain chain) {
        if (RetrofitManager.getInstance().isDynamicTimeout()) {
            Request request = chain.request();
            Invocation invocation = request.tag(Invocation.class);
            if (invocation != null) {
                Method method = invocation.method();
                //解析特定接口的@Timeout注解
                Timeout timeout = method.getAnnotation(Timeout.class);
                if (timeout != null) {
                    // Each with* call returns a new Chain instead of changing this one, so the
                    // result has to be returned and used.
                    return chain.withConnectTimeout(timeout.connectTimeout(), timeout.timeUnit()).
                            withReadTimeout(timeout.readTimeout(), timeout.timeUnit()).
                            withWriteTimeout(timeout.writeTimeout(), timeout.timeUnit());
                }
            }
        }
        return chain;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        chain = resolveTimeout(chain);
        // Proceeds on the chain returned by resolveTimeout; calling proceed on the incoming chain
        // would drop the adjusted timeouts.
        return chain.proceed(chain.request());
    }

}
