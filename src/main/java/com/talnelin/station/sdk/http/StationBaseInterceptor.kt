/*
 * Hands each response back unchanged, so subclasses only need to rewrite the request.
 */
package com.talnelin.station.sdk.http

import com.talnelin.mvp.retrofit.interceptor.BaseInterceptor
import okhttp3.Response

abstract class StationBaseInterceptor : BaseInterceptor() {
    override fun opResponse(response: Response): Response {
        return response;
    }
}
