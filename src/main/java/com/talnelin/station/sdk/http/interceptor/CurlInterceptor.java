/*
 * An OkHttp interceptor that renders each outgoing request as a curl command line through
 * ok2curl's CurlBuilder and hands that text to the given Loggable before letting the request go on
 * unchanged. Every shorter constructor delegates to the four-argument one. Where a value is not
 * given, they fill in the one-megabyte body limit, no header modifiers and Options.EMPTY.
 * intercept logs first and then proceeds. opRequest and opResponse pass the request and response
 * through untouched.
 */
package com.talnelin.station.sdk.http.interceptor;

import com.moczul.ok2curl.CurlBuilder;
import com.moczul.ok2curl.Options;
import com.moczul.ok2curl.logger.Loggable;
import com.moczul.ok2curl.modifier.HeaderModifier;
import com.talnelin.mvp.retrofit.interceptor.BaseInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CurlInterceptor extends BaseInterceptor {
    /**
     * 1024 * 1024 = 1,048,576, the request-body length cap handed to CurlBuilder when a
     * constructor is not given a limit.
     */
    private static final long DEFAULT_LIMIT = 1024 * 1024;

    private final long limit; // Represents maximum length of a request body
    private final Loggable logger;
    private final Options options;
    private final List<HeaderModifier> headerModifiers = new ArrayList<>();

    public CurlInterceptor(Loggable logger) {
        this(logger, DEFAULT_LIMIT, Collections.<HeaderModifier>emptyList(), Options.EMPTY);
    }

    public CurlInterceptor(Loggable logger, Options options) {
        this(logger, DEFAULT_LIMIT, Collections.<HeaderModifier>emptyList(), options);
    }

    public CurlInterceptor(Loggable logger, List<HeaderModifier> headerModifiers) {
        this(logger, DEFAULT_LIMIT, headerModifiers, Options.EMPTY);
    }

    public CurlInterceptor(Loggable logger, long limit) {
        this(logger, limit, Collections.<HeaderModifier>emptyList(), Options.EMPTY);
    }

    public CurlInterceptor(Loggable logger, long limit, List<HeaderModifier> headerModifiers, Options options) {
        this.logger = logger;
        this.limit = limit;
        // The caller's modifiers are copied into this object's own list, so later changes to the
        // caller's list do not reach the interceptor.
        this.headerModifiers.addAll(headerModifiers);
        this.options = options;
    }

    @Override
    public Request opRequest(Interceptor.Chain chain) {
        return chain.request();
    }

    @Override
    public Response opResponse(Response response) {
        return response;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request copy = request.newBuilder().build();
        // The curl text is built from a request produced by newBuilder().build(), not from the
        // chain's request object itself.
        String curl = new CurlBuilder(copy, limit, headerModifiers, options).build();

        // Logging happens before proceed, so the curl line is written even when the call that
        // follows fails.
        logger.log(curl);

        // The original request goes down the chain, and the response is returned without
        // inspection.
        return chain.proceed(request);
    }
}
