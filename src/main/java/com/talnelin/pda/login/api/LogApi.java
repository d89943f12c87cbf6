/*
 * Uploads an error-log body as a Kotlin suspend call. Retrofit sees the Continuation parameter and
 * Object return, posts the RequestBody as given, and resumes the caller with a Boolean result
 * wrapped in YZNewBaseResponse.
 */
package com.talnelin.pda.login.api;

import com.talnelin.mvp.retrofit.DomainName;
import com.talnelin.mvp.retrofit.LocalInterceptor;
import com.talnelin.station.sdk.http.YZNewBaseResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogApi {

    @POST("/interface/error/save")
    @DomainName("domain_yto_update")
    @Nullable
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.StationHeaderInterceptor")
    Object uploadLogFile(@Body @NotNull RequestBody part, @NotNull Continuation<? super YZNewBaseResponse<Boolean>> continuation);
}
