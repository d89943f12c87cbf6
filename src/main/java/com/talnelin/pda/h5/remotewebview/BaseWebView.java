package com.talnelin.pda.h5.remotewebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talnelin.pda.h5.command.base.Command;
import com.talnelin.pda.h5.command.webviewprocess.WebViewProcessCommandManager;
import com.talnelin.pda.h5.remotewebview.callback.WebViewCallback;
import com.talnelin.pda.h5.remotewebview.webviewclient.YTOWebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页 WebView：默认设置、YTOWebViewClient、把网页标题交给本地命令 yto_webview_update_title
 */
public class BaseWebView extends WebView implements YTOWebViewClient.WebViewTouch {

    private boolean touchByUser;
    private Map<String, String> headers;
    private WebViewCallback callback;
    private int commandLevel;

    public BaseWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                BaseWebView.this.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                HashMap<String, String> params = new HashMap<>();
                params.put(Command.COMMAND_UPDATE_TITLE_PARAMS_TITLE, title);
                WebViewProcessCommandManager.getInstance().findAndExecCommand(getContext(), commandLevel,
                        Command.COMMAND_UPDATE_TITLE, params, null);
            }
        });
        setWebViewClient(new YTOWebViewClient(this, null, null, this));
    }

    /**
     * 宿主的回调、命令级别和每次加载都带的请求头
     */
    public void registerWebViewCallback(WebViewCallback callback, int commandLevel, Map<String, String> headers) {
        this.callback = callback;
        this.commandLevel = commandLevel;
        this.headers = headers;
        setWebViewClient(new YTOWebViewClient(this, callback, headers, this));
    }

    @Override
    public void loadUrl(String url) {
        if (headers == null) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, headers);
        }
    }

    protected void onProgressChanged(int progress) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchByUser = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isTouchByUser() {
        return touchByUser;
    }
}
