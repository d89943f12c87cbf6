package com.talnelin.mvp.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 接口单独的超时时间 (开启 {@link RetrofitManager#setDynamicTimeout} 时生效)
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Timeout {
    int connectTimeout() default 15;

    int readTimeout() default 15;

    int writeTimeout() default 15;

    TimeUnit timeUnit() default TimeUnit.SECONDS;
}
