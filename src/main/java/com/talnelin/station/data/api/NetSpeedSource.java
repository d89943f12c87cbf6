/*
 * Measures response time to a few configured endpoints. getData lists the named test targets, with
 * URLs read from app configuration. For a single base URL, testSpeed builds a fresh Retrofit
 * client and issues CommonApi's bare GET on the io scheduler. It reports to the TestContract on
 * the main thread either the elapsed milliseconds or an error message.
 */
package com.talnelin.station.data.api;

import com.talnelin.mvp.utils.AppUtils;
import com.talnelin.mvp.utils.AtomsUtils;
import com.talnelin.station.data.bean.NetworkRapidityEntity;
import com.talnelin.station.data.contract.TestContract;
import com.talnelin.station.sdk.http.OKHttpManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @description 测试速度接口
 */
public class NetSpeedSource {

    @Inject
    public NetSpeedSource() {
    }

    /**
     * Retrofit fixes the base URL at build time, so each target host needs its own instance. An
     * invalid URL string makes baseUrl throw synchronously inside testSpeed rather than reaching
     * onError.
     */
    private CommonApi createApi(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(LenientGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OKHttpManager.getNewOkHttpClient())
                .build();
        return retrofit.create(CommonApi.class);
    }

    /**
     * 获取数据
     */
    public List<NetworkRapidityEntity> getData() {
        // Three entries are always returned in this fixed order; only their URLs vary, resolved
        // through AppUtils.getUrl by key.
        List<NetworkRapidityEntity> list = new ArrayList<>();
        list.add(new NetworkRapidityEntity("示例查询服务", AppUtils.getUrl(AtomsUtils.getApp(), "NET_TEST_QUERY_URL")));
        list.add(new NetworkRapidityEntity("示例操作服务", AppUtils.getUrl(AtomsUtils.getApp(), "NET_TEST_OPERATION_URL")));
        list.add(new NetworkRapidityEntity("百度官网", AppUtils.getUrl(AtomsUtils.getApp(), "NET_TEST_INTERNET_URL")));

        return list;
    }


    public void testSpeed(String baseUrl, final TestContract contract) {
        // The start time is taken before the client is built, so the period includes setup and the
        // hop to the main thread. Example: a start at 1000 ms and a success handled at 1250 ms
        // reports 250.
        final long startTime = System.currentTimeMillis();

        createApi(baseUrl).testSpeed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<Object> o) {
                        // isSuccessful is true only for HTTP codes 200–299; a 404, for instance,
                        // reports the status message instead of a time.
                        if (o.isSuccessful()) {
                            contract.consumePeriod(System.currentTimeMillis() - startTime);
                        } else {
                            contract.error(o.message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection failures and failures of the lenient converter to parse the
                        // response body both arrive here as an error message.
                        contract.error(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
