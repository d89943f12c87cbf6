/*
 * Turns any Throwable into a ResponseThrowable carrying a string code and a user-facing message
 * read from app string resources. handleException tests types in a fixed order. It maps HTTP
 * status codes, server-agreed errors, parse failures, and network, certificate, timeout and I/O
 * failures to the ERROR constants. Operation and unknown errors may carry their own code packed as
 * "code&message". The result's getMessage returns that message instead of the cause's.
 */
package com.talnelin.litesdk.http;

import com.google.gson.JsonParseException;
import com.talnelin.litesdk.R;
import com.talnelin.log.YtoLog;
import com.talnelin.mvp.ex.OperationException;
import com.talnelin.mvp.utils.AtomsUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {


    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;
        /**
         * 调用错误
         */
        public static final int OPERATION_ERROR = 1007;

        public static final int IO_ERROR = 1008;
    }

    /**
     * e must not be null: a null falls through to the last branch and fails on getMessage. The
     * result is never null.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpEx = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            // The status code is prefixed to the text, e.g. a 404 gives "404" followed by the
            // check-network message, while ex.code stays "1003".
            switch (httpEx.code()) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HttpURLConnection.HTTP_NOT_FOUND:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_BAD_GATEWAY:
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    ex.message = httpEx.code() + AtomsUtils.getApp().getString(R.string.please_check_network);
                    break;
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                    ex.message = httpEx.code() + AtomsUtils.getApp().getString(R.string.connect_timeout);
                    break;
                default:
                    ex.message = httpEx.code() + AtomsUtils.getApp().getString(R.string.network_error);
                    break;
            }
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = AtomsUtils.getApp().getString(R.string.parsing_error);
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = AtomsUtils.getApp().getString(R.string.please_check_network);
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = AtomsUtils.getApp().getString(R.string.certificate_validation_failed);
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = AtomsUtils.getApp().getString(R.string.connect_timeout);
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = AtomsUtils.getApp().getString(R.string.connect_timeout);
        } else if (e instanceof IOException) {
            ex = new ResponseThrowable(e, ERROR.IO_ERROR);
            ex.message = AtomsUtils.getApp().getString(R.string.please_check_network);
        } else if (e instanceof OperationException) {
            ex = new ResponseThrowable(e, ERROR.OPERATION_ERROR);
            String msg = e.getMessage();
            // Splits on "&", the format getCodeAndMessage builds: "E01&Bad input" gives code "E01"
            // and message "Bad input", and parts past the second are ignored. Without "&" the code
            // stays "1007" and the whole message is kept, which may be null.
            String[] msgs = msg == null ? new String[0] : msg.split("&");
            if (msgs.length > 1) {
                ex.code = msgs[0];
                ex.message = msgs[1];
            } else {
                ex.message = e.getMessage();
            }
        } else {
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            String msg = e.getMessage();
            // Same split, but without a usable pair the message falls back to the check-network
            // text. "x&" splits to just "x" and so takes the fallback, while "&x" gives an empty
            // code and the message "x".
            String[] msgs = msg == null ? new String[0] : msg.split("&");
            ex.message = e.getMessage();
            if (msgs.length > 1) {
                ex.code = msgs[0];
                ex.message = msgs[1];
            } else {
                ex.message = AtomsUtils.getApp().getString(R.string.please_check_network);
            }
        }

        // Logs the raw message of the original error, which may differ from the mapped one.
        YtoLog.e(e.getMessage());
        return ex;
    }

    /**
     * Callers display the public code and message fields; message starts as a generic
     * unknown-error text that every branch of handleException overwrites.
     */
    public static class ResponseThrowable extends Exception {
        public String code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = String.valueOf(code);
            this.message = AtomsUtils.getApp().getString(R.string.unknown_error);
        }

        public ResponseThrowable(Throwable throwable, String code) {
            super(throwable);
            this.code = code;
            this.message = AtomsUtils.getApp().getString(R.string.unknown_error);
        }

        public String getCode() {
            return code;
        }

        /**
         * Joins code and message with "&", the form handleException splits apart for operation and
         * unknown errors.
         */
        public String getCodeAndMessage() {
            return code + "&" + message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * 约定异常
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

}
