/*
 * Serializable set of options for opening a web page: the URL, an error page, headers, parameters,
 * POST and cookie flags, and title-bar settings.
 */
package com.talnelin.pda.h5.utils;

import com.talnelin.pda.h5.widgets.WebTitleBarConfig;

import java.io.Serializable;
import java.util.HashMap;

public class WebExtras implements Serializable {
    public String url;
    public String errorPage;
    public HashMap<String, String> headers;
    public HashMap<String, String> params;
    public boolean post, cookie;
    public String postJsonParams;
    public WebTitleBarConfig config;
    public boolean titleFix = false;
    public CharSequence title,subTitle;
}
