package com.talnelin.pda.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnelin.pda.h5.remotewebview.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** YTOWeb.with(url)…start() opens YTOWebActivity with the right fragment; the page's title reaches the title bar. */
@RunWith(RobolectricTestRunner.class)
public class YTOWebTest {

    private YTOWebActivity open(Request request) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        request.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(YTOWebActivity.class, intent).setup().get();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void commonPageTakesThePageTitle() {
        YTOWebActivity activity = open(YTOWeb.with("http://127.0.0.1:18080/h5/help"));
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("web");
        assertEquals(CommonWebFragment.class, fragment.getClass());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:18080/h5/help", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "帮助中心");
        assertNotNull(findText(activity.findViewById(R.id.title_bar), "帮助中心"));
    }

    @Test
    public void headersOpenTheAccountPageWithCookiesAndAGivenTitleStays() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", "t1");
        YTOWebActivity activity = open(YTOWeb.with("http://127.0.0.1:18080/h5/account")
                .setHeaders(headers).withCookie().setTitle("我的账户"));
        assertEquals(AccountWebFragment.class, activity.getSupportFragmentManager().findFragmentByTag("web").getClass());
        assertTrue(CookieManager.getInstance().getCookie("http://127.0.0.1:18080/h5/account").contains("token=t1"));
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("t1", shadowOf(webView).getLastAdditionalHttpHeaders().get("token"));

        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "页面标题");
        assertNotNull(findText(activity.findViewById(R.id.title_bar), "我的账户"));
    }

    /** A link touched before any page has loaded is loaded once, with the headers. */
    @Test
    @SuppressWarnings("deprecation")
    public void aLinkTouchedBeforeAnyPageLoadsOnceWithTheHeaders() {
        BaseWebView webView = new BaseWebView(RuntimeEnvironment.getApplication());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", "t1");
        webView.registerWebViewCallback(null, 0, headers);
        long t = SystemClock.uptimeMillis();
        webView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));

        String url = "http://127.0.0.1:18080/h5/help";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("t1", shadowOf(webView).getLastAdditionalHttpHeaders().get("token"));
    }
}
