package com.talnelin.mvp.retrofit.parser;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

/**
 * descrip: HttpUrl解析器,请求的已有的url解析连接到新的url
 *
 */

public interface HttpUrlParser {

    /**
     * 解析otherUrl连接并链接到baseUrl
     *
     * @param baseUrl  基础连接
     * @param otherUrl 其它连接
     * @return 最终解析结果连接
     */
    HttpUrl parseHttpUrl(@NonNull HttpUrl baseUrl, @NonNull HttpUrl otherUrl);
}
