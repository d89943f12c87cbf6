package com.talnelin.upload;

/**
 * Builder for an UploadClient. Each setter returns the request for chaining, and build() produces
 * the client. Config's defaults are 2 retries, 5 concurrent requests and timeouts of 15 * 1000 ms.
 */
public interface UploadRequest {

    /**
     * 设置STS服务器
     *
     * @param stsServer 服务地址
     * @return UploadRequest
     */
    UploadRequest setStsServer(String stsServer);

    /**
     * 设置授权参数
     *
     * @param authInfo 授权参数
     * @return UploadRequest
     */
    UploadRequest setAuthInfo(UploadAuthRequest... authInfo);

    /**
     * 设置回调地址
     *
     * @param callbackUrl 回调地址
     * @return UploadRequest
     */
    UploadRequest setCallbackUrl(String callbackUrl);

    /**
     * 设置回调上传数据
     *
     * @param callbackBody 回调上传数据
     * @return UploadRequest
     */
    UploadRequest setCallbackBody(String callbackBody);

    /**
     * 设置最大错误重试
     *
     * @param errorMaxRetry 错误重试
     * @return UploadRequest
     */
    UploadRequest setMaxErrorRetry(int errorMaxRetry);

    /**
     * 设置最大并发请求数
     *
     * @param concurrentRequest 并发请求数
     * @return UploadRequest
     */
    UploadRequest setMaxConcurrentRequest(int concurrentRequest);

    /**
     * 设置连接超时
     *
     * @param timeout 超时时间
     * @return UploadRequest
     */
    UploadRequest setConnectionTimeout(int timeout);

    /**
     * 设置socket超时
     *
     * @param timeout 超时时间
     * @return UploadRequest
     */
    UploadRequest setSocketTimeout(int timeout);

    /**
     * 设置SnNumber
     *
     * @param snNumber SN号
     * @return UploadRequest
     */
    UploadRequest setSnNumber(String snNumber);


    /**
     * 开启日志
     *
     * @return UploadRequest
     */
    UploadRequest enableLog();

    /**
     * 构造UploadClient
     *
     * @return UploadClient
     */
    UploadClient build();
}
