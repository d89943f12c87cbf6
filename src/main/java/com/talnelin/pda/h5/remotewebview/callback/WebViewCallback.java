package com.talnelin.pda.h5.remotewebview.callback;

import android.webkit.WebView;

/**
 * 网页加载过程回调给宿主
 */
public interface WebViewCallback {

    void pageStarted(String url);

    void pageFinished(String url);

    void onError();

    /**
     * @return true 表示宿主已处理该链接
     */
    boolean overrideUrlLoading(WebView view, String url);
}
