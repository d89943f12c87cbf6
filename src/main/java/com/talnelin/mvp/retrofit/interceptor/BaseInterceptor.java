package com.talnelin.mvp.retrofit.interceptor;

import android.text.TextUtils;

import com.talnelin.mvp.retrofit.LocalInterceptor;
import com.talnelin.mvp.retrofit.RetrofitManager;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

/**
 * describe: http请求拦截器基类
 */
public abstract class BaseInterceptor implements Interceptor {

    private Request processRequest(Chain chain) {
        if (RetrofitManager.getInstance().isDynamicDomain()) {
            Invocation invocation = chain.request().tag(Invocation.class);
            if (invocation != null) {
                Method method = invocation.method();
                //解析本地拦截器
                LocalInterceptor localInterceptor = method.getAnnotation(LocalInterceptor.class);
                if (localInterceptor != null) {
                    String interceptorName = localInterceptor.value();
                    //interceptorName要与当前拦截器的类名一致
                    if (!TextUtils.isEmpty(interceptorName) && getClass().getName().equals(interceptorName)) {
                        return opRequest(chain);
                    }
                }
            }
        }
        return chain.request();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = processRequest(chain);
        // opResponse is called for every response, whether or not opRequest ran. The response
        // handed back up the chain is the one returned by opResponse.
        Response response = chain.proceed(request);
        return opResponse(response);
    }

    /**
     * 修改请求request时调用，比如增加统一请求参数
     *
     * @param chain 拦截器
     * @return 重新构造后的Request
     */
    public abstract Request opRequest(Chain chain);

    /**
     * 请求已经返回时调用，可以做一些特殊的接口操作，比如存储cookie到本地，然后提取构造新的请求参数。
     *
     * @param response 请求返回数据
     * @return 重新构造后的Response
     */
    public abstract Response opResponse(Response response);
}
