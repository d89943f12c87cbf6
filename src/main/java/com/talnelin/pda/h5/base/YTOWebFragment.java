package com.talnelin.pda.h5.base;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnelin.pda.h5.R;
import com.talnelin.pda.h5.remotewebview.BaseWebView;
import com.talnelin.pda.h5.remotewebview.callback.WebViewCallback;
import com.talnelin.pda.h5.remotewebview.jsinterface.IWebViewJSInterface;
import com.talnelin.pda.h5.utils.WebExtras;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 网页 Fragment 基类：按参数 "extras"（WebExtras）加载网页，出错时转到 errorPage
 */
public abstract class YTOWebFragment extends Fragment implements WebViewCallback {

    protected BaseWebView mWebView;

    protected WebExtras webExtras;

    private IWebViewJSInterface jsInterface;

    public abstract int getLayoutRes();

    public abstract int getCommandLevel();

    /**
     * 在页面创建前设置，随 WebView 一起注入
     */
    public void addJavascriptInterface(IWebViewJSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @SuppressLint("JavascriptInterface")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        webExtras = (WebExtras) requireArguments().getSerializable("extras");
        mWebView = view.findViewById(R.id.web_view);
        mWebView.registerWebViewCallback(this, getCommandLevel(), webExtras.headers);
        if (jsInterface != null) {
            mWebView.addJavascriptInterface(jsInterface, IWebViewJSInterface.NAME);
        }
        loadPage();
        return view;
    }

    private void loadPage() {
        String url = webExtras.url;
        Map<String, String> params = webExtras.params;
        if (webExtras.post) {
            String body = webExtras.postJsonParams;
            if (body == null && params != null) {
                Uri.Builder form = new Uri.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.appendQueryParameter(e.getKey(), e.getValue());
                }
                body = form.build().getEncodedQuery();
            }
            mWebView.postUrl(url, body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            url = builder.build().toString();
        }
        mWebView.loadUrl(url);
    }

    /**
     * @return true 表示网页已回退，宿主不再处理返回
     */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()
                && (webExtras.config == null || !webExtras.config.isBackFinish())) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void evaluateJavascript(String javascript, ValueCallback<String> callback) {
        if (mWebView != null) {
            mWebView.evaluateJavascript(javascript, callback);
        }
    }

    @Override
    public void pageStarted(String url) {
    }

    @Override
    public void pageFinished(String url) {
    }

    @Override
    public void onError() {
        if (!TextUtils.isEmpty(webExtras.errorPage)) {
            mWebView.loadUrl(webExtras.errorPage);
        }
    }

    @Override
    public boolean overrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
