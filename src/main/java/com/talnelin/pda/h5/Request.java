/*
 * Builder contract for opening a web page. Setters return the request for chaining, and a chain
 * ends in buildFragment for embedding or in start or startVideo for launching an activity.
 */
package com.talnelin.pda.h5;

import android.app.Activity;
import android.content.Context;

import com.talnelin.pda.h5.base.YTOWebFragment;
import com.talnelin.pda.h5.widgets.WebTitleBarConfig;

import java.util.HashMap;

public interface Request {
	/**
	 * Builds the fragment from the current settings without starting any activity.
	 */
	YTOWebFragment buildFragment();

	void start(Context context);

	void startVideo(Context context);
	
	Request setActivity(Class<? extends Activity> clazz);
	
	Request setErrorPage(String url);
	
	Request setHeaders(HashMap<String, String> headers);
	
	Request setParams(HashMap<String, String> params);
	
	Request setPost(boolean post);
	
	Request setPostJsonParam(String postJsonParams);
	
	Request setTitle(String title);

	Request setTitleBarConfig(WebTitleBarConfig config);

	Request setTitleFix(boolean fixed);

	Request setUrl(String url);
	
	Request withCookie();
}
