/*
 * Declares the Retrofit calls: a station status check tagged with a domain key and an interceptor
 * class name, and a bare GET used only to time a round trip.
 */
package com.talnelin.station.data.api;

import com.talnelin.mvp.retrofit.DomainName;
import com.talnelin.mvp.retrofit.LocalInterceptor;
import com.talnelin.station.sdk.http.YZNewBaseResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @description 公共的数据服务
 */
public interface CommonApi {
    /**
     * 检测站点状态
     */
    @DomainName("domain_op_yz_upload")
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.StationHeaderInterceptor")
    @GET("/stage/info/checkStationStatus")
    Observable<YZNewBaseResponse<Object>> checkStationStatus(@Query("stationCode") String stationCode);

    /**
     * The relative path "?" resolves against the base URL of whichever Retrofit instance built
     * this API, so each caller picks the host being timed.
     */
    @GET("?")
    Observable<Response<Object>> testSpeed();
}
