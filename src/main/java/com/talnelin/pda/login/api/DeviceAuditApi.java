/*
 * Declares two Retrofit POST calls for a device's audit status and a contact number. Each returns
 * an RxJava Observable that sends its request only when subscribed, and both share one domain key
 * and one header interceptor.
 */
package com.talnelin.pda.login.api;

import com.talnelin.mvp.retrofit.DomainName;
import com.talnelin.mvp.retrofit.LocalInterceptor;
import com.talnelin.station.data.bean.DeviceAuditResponse;
import com.talnelin.station.sdk.http.YZNewBaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description:    pda获取设备审核状态
 */
public interface DeviceAuditApi {



    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.OpStationHeaderInterceptor")
    @POST("/deviceNoInfo")
    @DomainName("domain_op_yz_app")
    Observable<YZNewBaseResponse<DeviceAuditResponse>> deviceAudit(@Body Map<String, Object> stringMap);

    /**
     * Same domain key and interceptor as deviceAudit, but the response payload is read as a plain
     * String.
     */
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.OpStationHeaderInterceptor")
    @POST("/getContactNumber")
    @DomainName("domain_op_yz_app")
    Observable<YZNewBaseResponse<String>> getContactNumber(@Body Map<String, Object> stringMap);
}
