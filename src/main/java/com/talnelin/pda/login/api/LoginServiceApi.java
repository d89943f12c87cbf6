/*
 * Declares the login package's Retrofit calls: version package lists, account login, QR code fetch
 * and scan-state query, package queries, and access-control door lookups and records. All but
 * queryBaseStationInfo return RxJava Observables that send one request per subscription.
 * queryBaseStationInfo is a Kotlin suspend call. Each method pairs a DomainName key with a
 * LocalInterceptor class name, and these pairs differ between methods, so a new endpoint must copy
 * the pair used by the calls to the same server.
 */
package com.talnelin.pda.login.api;

import com.talnelin.mvp.retrofit.DomainName;
import com.talnelin.mvp.retrofit.LocalInterceptor;
import com.talnelin.station.data.bean.DoorDeviceInfo;
import com.talnelin.station.data.bean.LoginCodeInfo;
import com.talnelin.station.data.bean.LoginScanInfo;
import com.talnelin.station.data.bean.PackageListBean;
import com.talnelin.station.data.bean.UploadDoorOpenFailHistoryRequest;
import com.talnelin.station.data.bean.UserInfo;
import com.talnelin.station.sdk.http.YZNewBaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * OpStationHeaderInterceptor serves the package and door-lookup calls, and
 * StationHeaderInterceptor serves login and the QR calls. The two door-record uploads use
 * StationNewInterceptor from a different package. Each string must stay equal to the full name of
 * the class it names.
 */
public interface LoginServiceApi {

    /**
     * 限制版本 升级html包
     */
    @POST("/cloudTerminalPackage/cloudTerminalList")
    @DomainName("domain_op_yz_app_package")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.OpStationHeaderInterceptor")
    Observable<YZNewBaseResponse<List<PackageListBean>>> packageList(@Body @NotNull Map<String, Object> stringMap);


    /**
     * 登录
     */
    @POST("/stage/loginNew")
    @DomainName("domain_op_yz_upload")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.StationHeaderInterceptor")
    Observable<YZNewBaseResponse<UserInfo>> login(@Body @NotNull Map<String, Object> stringMap);


    /**
     * Shares the domain_op_yz_app_package_new key and StationHeaderInterceptor with qRCodeByLogin.
     * One subscription yields one LoginScanInfo, so any repeated checking is up to the subscriber.
     */
    @POST("/op/qrCode/scanLoop")
    @DomainName("domain_op_yz_app_package_new")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.StationHeaderInterceptor")
    Observable<YZNewBaseResponse<LoginScanInfo>> doScanStateLoop(@Body @NotNull Map<String, Object> stringMap);


    /**
     * The only GET and the only call without a body, so repeated requests differ only in what the
     * interceptor adds.
     */
    @GET("/op/qrCode/getQrCode")
    @NotNull
    @DomainName("domain_op_yz_app_package_new")
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.StationHeaderInterceptor")
    Observable<YZNewBaseResponse<LoginCodeInfo>> qRCodeByLogin();

    /**
     * 获取扫描包裹列表
     */
    @POST("/package/locationList")
    @DomainName("domain_op_yz_app_package")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.OpStationHeaderInterceptor")
    Observable<YZNewBaseResponse<List<PackageListBean>>> queryLedPackageList(@Body @NotNull Map<String, Object> stringMap);

    /**
     * 获取扫描包裹列表
     */
    @POST("/package/list")
    @DomainName("domain_op_yz_app_package")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.OpStationHeaderInterceptor")
    Observable<YZNewBaseResponse<List<PackageListBean>>> queryPackageList(@Body @NotNull Map<String, Object> stringMap);
    /**
     * Same path, domain and interceptor as queryAllDoorByUser, but in Retrofit's suspend form. The
     * door list arrives through the continuation instead of an Observable.
     */
    @POST("/accessControl/searchAccessControl")
    @DomainName("domain_op_yz_app")
    @Nullable
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.OpStationHeaderInterceptor")
    Object queryBaseStationInfo(@Body @NotNull Map<String, String> body, @NotNull Continuation<? super YZNewBaseResponse<List<DoorDeviceInfo>>> continuation);

    /**
     * 获取基站设备号
     */
    @POST("/accessControl/searchAccessControl")
    @DomainName("domain_op_yz_app")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.interceptor.OpStationHeaderInterceptor")
    Observable<YZNewBaseResponse<List<DoorDeviceInfo>>> queryAllDoorByUser(@Body @NotNull Map<String, String> stringMap);

    /**
     * 开门申请
     */
    @POST("/accessControl/outOpen")
    @DomainName("domain_op_yz_app")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.StationNewInterceptor")
    Observable<YZNewBaseResponse<Object>> uploadDoorHistory(@Body @NotNull Map<String, Object> stringMap);


    /**
     * 后台有开门失败记录，一键申请一次提交
     */
    @POST("/accessControl/outOpenList")
    @DomainName("domain_op_yz_app")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.StationNewInterceptor")
    Observable<YZNewBaseResponse<Object>> multiUploadDoorHistory(@Body @NotNull UploadDoorOpenFailHistoryRequest uploadDoorOpenFailHistoryRequest);
}
