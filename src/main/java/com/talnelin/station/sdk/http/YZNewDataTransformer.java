/*
 * Turns a stream of YZNewBaseResponse into a stream of their data through ResponseDataMapper, then
 * hands any error from upstream or from the mapper to ErrorResponseFunc to resume the stream.
 */
package com.talnelin.station.sdk.http;

import com.talnelin.litesdk.http.ErrorResponseFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 *
 * 新版数据转换器
 */
public class YZNewDataTransformer <Data> implements ObservableTransformer<YZNewBaseResponse<Data>, Data> {



    private String nullDataMsg;

    /**
     * Leaves nullDataMsg null, so null data is reported with the server's message or the fallback.
     */
    public YZNewDataTransformer() {
    }

    public YZNewDataTransformer(String nullDataMsg) {
        this.nullDataMsg = nullDataMsg;
    }

    @Override

    public ObservableSource<Data> apply(Observable<YZNewBaseResponse<Data>> upstream) {
        return upstream.map(new ResponseDataMapper<Data>(nullDataMsg))
                .onErrorResumeNext(new ErrorResponseFunc<Data>());

    }
}
