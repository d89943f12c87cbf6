/*
 * Web fragment that copies the request's header map into the WebView cookie store for the page
 * URL, before returning itself, when the request asks for cookies.
 */
package com.talnelin.pda.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.talnelin.pda.h5.base.YTOWebFragment;
import com.talnelin.pda.h5.utils.WebExtras;

import java.util.HashMap;
import java.util.Map;

/**
 * function：带Header的WebFragment
 */
public class AccountWebFragment extends YTOWebFragment {

    /**
     * Each header entry becomes one "key=value" cookie for url. The return value reports whether
     * any cookie is now stored for that URL, and newInstance ignores it.
     */
    private static boolean syncCookies(String url, Map<String, String> headers) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (String key : headers.keySet()) {
            cookieManager.setCookie(url, key + "=" + headers.get(key));
        }
        return !TextUtils.isEmpty(cookieManager.getCookie(url));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.webview_fragment_common;
    }

    public static AccountWebFragment newInstance(WebExtras extras) {
        AccountWebFragment fragment = new AccountWebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras", extras);
        fragment.setArguments(bundle);

        if (extras.cookie) {
            HashMap<String, String> headers = extras.headers;
            if (headers != null) {
                syncCookies(extras.url, headers);
            }
        }
        return fragment;
    }

    @Override
    public int getCommandLevel() {
        // Reports level 2, where CommonWebFragment reports 1.
        return 2;
    }

}
