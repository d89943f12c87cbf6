/*
 * Fluent builder behind Request: each setter writes into one WebExtras and returns this. The
 * finished extras are either wrapped into a fragment or sent as the "extras" intent extra to a web
 * activity.
 */
package com.talnelin.pda.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnelin.pda.h5.base.YTOWebFragment;
import com.talnelin.pda.h5.base.YTOWebVideoActivity;
import com.talnelin.pda.h5.utils.WebExtras;
import com.talnelin.pda.h5.widgets.WebTitleBarConfig;

import java.util.HashMap;

public class DefaultRequest implements Request {
	/**
	 * Null means start or startVideo pick their default activity.
	 */
	private Class<? extends Activity> activityClass;
	protected final WebExtras mExtras;

	public DefaultRequest(String url) {
		mExtras = new WebExtras();
		mExtras.url = url;
	}

	@Override
	public YTOWebFragment buildFragment() {
		// A non-null header map, even an empty one, selects AccountWebFragment, and null selects
		// CommonWebFragment. YTOWebActivity.onCreate applies the same rule.
		return mExtras.headers == null ? CommonWebFragment.newInstance(mExtras) :
				AccountWebFragment.newInstance(mExtras);
	}

	@Override
	public void start(Context context) {
		// An activity set through setActivity replaces the default in both start and startVideo.
		Intent intent = new Intent();
		if (activityClass != null) {
			intent.setClass(context, activityClass);
		} else {
			intent.setClass(context, YTOWebActivity.class);
		}
		intent.putExtra("extras", mExtras);
		context.startActivity(intent);
	}

	@Override
	public void startVideo(Context context) {
		Intent intent = new Intent();
		if (activityClass != null) {
			intent.setClass(context, activityClass);
		} else {
			intent.setClass(context, YTOWebVideoActivity.class);
		}
		intent.putExtra("extras", mExtras);
		context.startActivity(intent);
	}

	@Override
	public Request setActivity(Class<? extends Activity> clazz) {
		this.activityClass = clazz;
		return this;
	}

	@Override
	public Request setErrorPage(String url) {
		mExtras.errorPage = url;
		return this;
	}

	@Override
	public Request setHeaders(HashMap<String, String> headers) {
		// Setting headers switches the built fragment to AccountWebFragment. The headers reach the
		// cookie store only when withCookie is also called.
		mExtras.headers = headers;
		return this;
	}

	@Override
	public Request setParams(HashMap<String, String> params) {
		mExtras.params = params;
		return this;
	}

	@Override
	public Request setPost(boolean post) {
		mExtras.post = post;
		return this;
	}

	@Override
	public Request setPostJsonParam(String postJsonParams) {
		mExtras.postJsonParams = postJsonParams;
		return this;
	}

	@Override
	public Request setTitle(final String title) {
		mExtras.title = title;
		return this;
	}

    @Override
    public Request setTitleBarConfig(WebTitleBarConfig config) {
        mExtras.config = config;
        return this;
    }

	@Override
	public Request setTitleFix(boolean titleFix){
		mExtras.titleFix = titleFix;
		return this;
	}

	@Override
	public Request setUrl(final String url) {
		mExtras.url = url;
		return this;
	}

	@Override
	public Request withCookie() {
		// Takes effect only when headers are also set, because AccountWebFragment.newInstance
		// copies cookies only when both are present.
		mExtras.cookie = true;
		return this;
	}
}
