/*
 * Builds a web fragment from WebExtras and keeps them in its arguments under "extras". When
 * extras.cookie is set and headers exist, newInstance copies each header into the process-wide
 * CookieManager as a cookie for extras.url before it returns. On a load error, the fragment loads
 * a bundled error page.
 */
package com.talnelin.station.device.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.talnelin.pda.h5.R;
import com.talnelin.pda.h5.base.YTOWebFragment;
import com.talnelin.pda.h5.utils.WebExtras;

import java.util.HashMap;
import java.util.Map;

public class YZWebAccountFragment extends YTOWebFragment {

    private static boolean syncCookies(String url, Map<String,String> headers) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Each pair becomes a "name=value" cookie, so a header token with value abc gives
        // "token=abc"; the method then reports whether any cookie is stored for the url.
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            cookieManager.setCookie(url, key + "=" + value);
        }
        return !TextUtils.isEmpty(cookieManager.getCookie(url));
    }

    public static YZWebAccountFragment newInstance(WebExtras extras) {
        Bundle args = new Bundle();
        YZWebAccountFragment fragment = new YZWebAccountFragment();
        args.putSerializable("extras", extras);
        fragment.setArguments(args);
        if(extras.cookie){
            HashMap<String, String> headers = extras.headers;
            if (headers != null) {
                syncCookies(extras.url, headers);
            }
        }
        return fragment;
    }

    @Override
    public int getCommandLevel() {
        return 2;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.webview_fragment_common;
    }

    @Override
    public void onError() {
        mWebView.loadUrl("file:///android_asset/err.html");
    }
}
