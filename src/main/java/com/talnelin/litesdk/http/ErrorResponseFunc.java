/*
 * Error-mapping function that logs a failure and replaces it with a stream that fails with the
 * matching ExceptionHandle.ResponseThrowable, so downstream observers receive converted errors.
 */
package com.talnelin.litesdk.http;

import com.talnelin.log.YtoLog;
import com.talnelin.mvp.ex.OperationException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorResponseFunc<T> implements Function<Throwable, Observable<T>> {

    public String getTrace(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        e.printStackTrace(writer);
        StringBuffer buffer = stringWriter.getBuffer();
        return buffer.toString();
    }

    @Override
    public Observable<T> apply(Throwable throwable) {
        // Operation errors are logged by message alone, all others with their full stack trace.
        if (throwable instanceof OperationException) {
            YtoLog.e(throwable.getMessage());
        } else {
            YtoLog.e(getTrace(throwable));
        }
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
