/*
 * Routes a WebView's page lifecycle events to an optional WebViewCallback and decides how
 * user-triggered navigations are handled. Lifecycle hooks forward start, finish and error events
 * to the callback. On finish, the ready flag is set for pages under the app's asset directory. A
 * navigation is intercepted only when the WebViewTouch reports a user touch and the target differs
 * from the current URL. Then tel, sms, mailto, geo, WeChat and Alipay links go to an external app,
 * the callback may consume the rest, and otherwise the URL is reloaded in the same view with the
 * extra headers.
 */
package com.talnelin.pda.h5.remotewebview.webviewclient;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.talnelin.pda.h5.remotewebview.callback.WebViewCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YTOWebViewClient extends WebViewClient {
    public final static String SCHEME_WX = "weixin:";
    public final static String SCHEME_ALIPAY = "alipays:";
    public final static String SCHEME_SMS = "sms:";

    public static final String TAG = YTOWebViewClient.class.getSimpleName();
    boolean ready;
    private WebViewCallback callback;
    private WebView webView;
    private Map<String, String> extraHeaders;
    /**
     * Filled only through addHistory and handed out as the live list, so changes a caller makes to
     * the returned list change this one.
     */
    private List<String> history = new ArrayList<>();
    private WebViewTouch touch;

    public YTOWebViewClient(WebView webView, WebViewCallback callback, Map<String, String> extraHeaders, WebViewTouch touch) {
        this.webView = webView;
        this.callback = callback;
        this.extraHeaders = extraHeaders;
        this.touch = touch;
    }

    /**
     * Returns true even when no activity can handle the intent, so the WebView never tries to load
     * such a link itself.
     */
    private boolean handleSpecialScheme(String url) {
        if (url.startsWith(WebView.SCHEME_TEL)
                || url.startsWith(SCHEME_SMS)
                || url.startsWith(WebView.SCHEME_MAILTO)
                || url.startsWith(WebView.SCHEME_GEO)
                || url.startsWith(SCHEME_WX)
                || url.startsWith(SCHEME_ALIPAY)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                webView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        if (!TextUtils.isEmpty(url) && url.startsWith("file:///android_asset/")) {
            ready = true;
        }
        if (callback != null) {
            callback.pageFinished(url);
        }
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (callback != null) {
            callback.pageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Navigations the touch source does not attribute to the user, such as script redirects,
        // get the default handling and load normally.
        if (!touch.isTouchByUser()) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        String oldUrl = webView.getUrl();
        // A request for the page already shown gets the default handling rather than being
        // reissued with headers.
        if (TextUtils.equals(oldUrl, url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        if (handleSpecialScheme(url)) {
            return true;
        }
        if (callback != null && callback.overrideUrlLoading(view, url)) {
            return true;
        } else {
            // Loading the URL here and returning true cancels the WebView's own load, so only the
            // request that carries extraHeaders runs.
            view.loadUrl(url, extraHeaders);
            return true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!touch.isTouchByUser()) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        String oldUrl = webView.getUrl();
        if (TextUtils.equals(oldUrl, url)) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        if (handleSpecialScheme(url)) {
            return true;
        }
        if (callback != null && callback.overrideUrlLoading(view, url)) {
            return true;
        } else {
            view.loadUrl(url, extraHeaders);
            return true;
        }
    }

    public void addHistory(String newUrl) {
        history.add(newUrl);
    }

    public List<String> getHistoryList() {
        return history;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Supplied by the host so the client can tell whether the current navigation started from a
     * user touch.
     */
    public interface WebViewTouch {
        boolean isTouchByUser();
    }
}
