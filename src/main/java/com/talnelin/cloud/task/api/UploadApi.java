package com.talnelin.cloud.task.api;

import com.talnelin.mvp.retrofit.DomainName;
import com.talnelin.mvp.retrofit.LocalInterceptor;
import com.talnelin.station.data.bean.UploadDoorOpenFailHistoryRequest;
import com.talnelin.station.sdk.http.YZNewBaseResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The background upload's API. UploadManager runs the call on its own thread (execute()), so it is
 * a plain Call, not an Observable.
 */
public interface UploadApi {

    /**
     * 后台有开门失败记录，一键申请一次提交
     */
    @POST("/accessControl/outOpenList")
    @DomainName("domain_op_yz_app")
    @NotNull
    @LocalInterceptor("com.talnelin.station.sdk.http.StationNewInterceptor")
    Call<YZNewBaseResponse<Object>> uploadBatchDoorHistory(@Body @NotNull UploadDoorOpenFailHistoryRequest uploadDoorOpenFailHistoryRequest);
}
