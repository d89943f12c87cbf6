/*
 * Parses an update-check HTTP response by reading the whole body as text and mapping it onto
 * UpdateResponse through JsonUtil; subclasses supply the other callback methods.
 */
package com.talnelin.framework.update.callback;

import com.talnelin.framework.update.bean.UpdateResponse;
import com.talnelin.framework.update.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * <pre>
 *     desc   : 版本更新返回回调
 * </pre>
 */
public abstract class UpdateResponseCallBack extends Callback<UpdateResponse> {
    @Override
    public UpdateResponse parseNetworkResponse(Response response, int id) throws Exception {
        // OkHttp bodies can be read once; malformed JSON yields null, not an exception, since
        // JsonUtil catches JsonParseException.
        final String bodyStr = response.body().string();
        return JsonUtil.fromJson(bodyStr, UpdateResponse.class);
    }
}
