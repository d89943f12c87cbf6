/*
 * Rewrites the URL of each outgoing request when RetrofitManager has dynamic domains switched on,
 * then passes the request down the chain. If the Retrofit method carries @DomainName, its key is
 * resolved to a URL. Otherwise, or when that resolution yields null, the request is rebased on the
 * manager's base URL. With the switch off, or when nothing resolves, the request goes through
 * untouched.
 */
package com.talnelin.mvp.retrofit.interceptor;

import com.talnelin.mvp.retrofit.DomainName;
import com.talnelin.mvp.retrofit.RetrofitManager;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

/**
 * http请求拦截器,设置请求根地址
 *
 */
public class DomainInterceptor implements Interceptor {

    /**
     * url操作
     *
     * @param request req
     * @return req
     */
    private Request resolveDomain(Request request) {
        if (RetrofitManager.getInstance().isDynamicDomain()) {
            Invocation invocation = request.tag(Invocation.class);
            // Retrofit tags the requests it builds with an Invocation that carries the interface
            // method. Requests without that tag skip the annotation lookup and go straight to the
            // base URL step.
            if (invocation != null) {
                Method method = invocation.method();
                //解析特定接口的@DomainName注解
                DomainName domainName = method.getAnnotation(DomainName.class);
                if (domainName != null) {
                    String domainKey = domainName.value();
                    HttpUrl httpUrl = RetrofitManager.getInstance().obtainParserDomainUrl(domainKey, request.url());
                    //解析获取到的domainUrl有可能为空或者null
                    Request.Builder builder = request.newBuilder();
                    if (httpUrl != null) {
                        return builder.url(httpUrl).build();
                    }
                }
            }
            //未找到特定接口的@DomainName注解或解析失败，使用默认的URL
            HttpUrl baseUrl = RetrofitManager.getInstance().getBaseUrl();
            // A null base URL or a null parse result leaves the original request unchanged.
            if (baseUrl != null) {
                HttpUrl newUrl = RetrofitManager.getInstance().parseHttpUrl(baseUrl, request.url());

                //解析后产生的新的url
                if (newUrl != null) {
                    Request.Builder builder = request.newBuilder();
                    return builder.url(newUrl).build();
                }
            }
        }
        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request =  chain.request();
        request = resolveDomain(request);
        return chain.proceed(request);
    }
}
