// Stand-in for okhttputils' Callback (com.zhy.http.okhttp, not served): the response parser a request's
// callback supplies. Only the member the app calls (UpdateResponseCallBack overrides it).
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns the HTTP response of request {@code id} into the callback's result. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;
}
