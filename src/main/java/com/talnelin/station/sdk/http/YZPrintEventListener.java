/*
 * Logs selected OkHttp call events, one line each, with a zero-padded call id, the milliseconds
 * since the call began and the event name. FACTORY builds a new listener for every call, so the id
 * and start time belong to one call while the counter is shared across calls. Only call start, end
 * and failure, connect start and failure, connection acquired and non-200 response headers write a
 * line; the other overrides are empty.
 */
package com.talnelin.station.sdk.http;

import com.talnelin.log.YtoLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class YZPrintEventListener extends EventListener {

    private static final String TAG = "HttpEvent";

    public static final Factory FACTORY = new Factory() {
        // AtomicLong hands out 1, 2, 3 and so on without repeats, even when calls are created on
        // different threads.
        final AtomicLong callIdCounter = new AtomicLong(1L);

        @Override
        public EventListener create(Call call) {
            final long callId = callIdCounter.getAndIncrement();
            // The start time is wall-clock milliseconds, so every elapsed value in the log is in
            // milliseconds.
            return new YZPrintEventListener(callId, System.currentTimeMillis());
        }
    };

    private final long callId;
    private final long callStartMillis;

    public YZPrintEventListener(long callId, long callStartMillis) {
        this.callId = callId;
        this.callStartMillis = callStartMillis;
    }

    private void printEvent(String eventName) {
        long nowMillis = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so a clock change during a call can make this
        // value jump or go negative.
        long elapsedMillis = nowMillis - callStartMillis;
        // Format example: callId 42 at 15 ms gives "0000042 15 callStart"; ids longer than seven
        // digits print in full.
        YtoLog.aTag(TAG, String.format(Locale.CHINA, "%07d %d %s", callId, elapsedMillis, eventName));
    }

    @Override
    public void callStart(Call call) {
        printEvent("callStart");
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        printEvent("callEnd");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        InetAddress inetAddress = inetSocketAddress.getAddress();
        // An unresolved socket address has no InetAddress, and that case is logged as UNKNOWN
        // rather than failing.
        String ip = inetAddress != null ? inetAddress.getHostAddress() : "UNKNOWN";
        printEvent("connectStart.host:" + inetSocketAddress.getHostName() + ",IP:" + ip + ",port:" + inetSocketAddress.getPort());
    }

    /**
     * Empty, like the callbacks below it, so this event writes no log line.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {

    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        // Any status other than 200, such as 201, 304 or 500, gets a line like
        // "responseHeadersEnd:500&" followed by the reason phrase.
        if (response.code() != 200) {
            printEvent("responseHeadersEnd:" + response.code() + "&" + response.message());
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        printEvent("callFailed:" + ioe.getMessage());
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              Protocol protocol, IOException ioe) {
        printEvent("connectFailed");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        printEvent("connectionAcquired.call.path:" + call.request().url().pathSegments() + ",connect:"+connection.socket().getInetAddress() );
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {

    }

    @Override
    public void dnsStart(Call call, String domainName) {

    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {

    }

    @Override
    public void requestBodyStart(Call call) {

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {

    }

    @Override
    public void requestHeadersStart(Call call) {

    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {

    }

    @Override
    public void responseBodyStart(Call call) {

    }

    @Override
    public void responseHeadersStart(Call call) {

    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {

    }

    @Override
    public void secureConnectStart(Call call) {

    }
}
