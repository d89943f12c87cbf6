/*
 * Holds the settings an AliOssClient reads when it builds its OSS client and prepares uploads:
 * timeouts, concurrency, retry count, logging, callback URL and body, and the STS server. It also
 * keeps two maps keyed by auth op code: the auth requests registered through AliOssRequest, and
 * the auth results the client stores after each authorization. So one config is read and written
 * by both the builder and the client. The maps start null and are created on first add; lookups on
 * an empty map return null for requests and a fresh result for results.
 */
package com.talnelin.upload.aliyun;

import android.text.TextUtils;

import com.talnelin.upload.Config;
import com.talnelin.upload.UploadAuthRequest;

import java.util.HashMap;

/**
 * 阿里云OSS配置文件
 * 具体配置项查看{@link Config}
 */
public class AliConfig extends Config {

    /**
     * 连接超时时间, 默认为15s
     * connect timeout in mills seconds
     */
    private int connectionTimeout = DEFAULT_CONNECTION_TIME_OUT;
    /**
     * socket超时时间，默认为15s
     * data read timeout in mills seconds
     */
    private int socketTimeout = DEFAULT_SOCKET_TIME_OUT;

    /**
     * 最大并发请求书，默认为5个
     */
    private int maxConcurrentRequest = DEFAULT_MAX_CON_CURRENT_REQUEST;

    /**
     * 最大错误重试次数，默认为2次
     */
    private int maxErrorRetry = DEFAULT_MAX_ERROR_RETRY;

    /**
     * 是否启用日志，默认为不启用
     */
    private boolean enableLog = ENABLE_LOG;


    /**
     * 记录授权的请求集合，用来与结果进行匹配
     */
    private HashMap<String,UploadAuthRequest> authRequests;

    /**
     * 阿里云授权相关信息
     **/
    private HashMap<String,OssAuthResult> authResults;

    /**
     * 回调地址
     */
    private String callbackUrl;

    /**
     * 回调BODY
     */
    private String callbackBody;

    /**
     * STS服务器地址，用户获取授权信息
     */
    private String stsServer;

    /**
     * 添加授权请求参数
     */
    public void addAuthRequest(UploadAuthRequest request){
        // Created on first use, so a config with no registered requests keeps this map null and
        // the getters below must check for it.
        if(authRequests == null){
            authRequests = new HashMap<>();
        }
        // Keyed by the request's op code, so registering a second request with the same code
        // replaces the first; a null request fails here on getAuthOpCode.
        authRequests.put(request.getAuthOpCode(),request);
    }

    public void addAuthResult(OssAuthResult result){
        if(authResults == null){
            authResults = new HashMap<>();
        }
        // Stored under the op code the result itself carries, not the one that was requested, so a
        // later lookup by the request's code finds it only when the two match. A new result for
        // the same code replaces the cached one.
        authResults.put(result.getAuthOpCode(), result);
    }

    /**
     * 通过OP获取授权请求
     */
    public UploadAuthRequest getAuthRequest(String authOpCode){
        if(authRequests ==null){
            return null;
        }
        return authRequests.get(authOpCode);
    }

    /**
     * 通过OPCODE获取授权结果
     */
    public OssAuthResult getAuthResult(String authOpCode){
        // Never returns null. A missing entry yields a new result whose lastAuthTime is 0, which
        // isExpired reports as expired, so the client treats an unknown op code as needing
        // authorization.
        if(authResults == null){
            return new OssAuthResult();
        }
        OssAuthResult result = authResults.get(authOpCode);
        if(result == null){
            result = new OssAuthResult();
        }
        return result;
    }

    /**
     * 回调的body
     **/
    public String getCallbackBody() {
        // Null and empty both fall back to the default body from the base config.
        if(TextUtils.isEmpty(callbackBody)){
            return getDefaultCallbackBody();
        }
        return callbackBody;
    }

    /**
     * 获取授权来源
     * @param authCode  授权OP代码
     */
    @Override
    public String getImageSource(String authCode){
        // Returns null both when nothing is registered and when no request matches this code.
        if(authRequests ==null){
            return null;
        }
        UploadAuthRequest request = authRequests.get(authCode);
        if(request == null){
            return null;
        }
        return request.getImageSource();
    }

    /**
     * 获取回调地址
     **/
    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * 获取连接超时时间
     **/
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * 获取最大并发请求数
     **/
    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    /**
     * 获取最大失败重试次数
     */
    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }


    /**
     * 获取获取socket超时时间
     **/
    public int getSocketTimeout() {
        return socketTimeout;
    }

    /**
     * 获取STS服务器地址
     **/
    public String getStsServer() {
        return stsServer;
    }

    /**
     * 是否启用日志
     * <p>默认为false</p>
     **/
    public boolean isEnableLog() {
        return enableLog;
    }



    /**
     * 设置回调的BODY
     **/
    public void setCallbackBody(String callbackBody) {
        this.callbackBody = callbackBody;
    }

    /**
     * 设置回调地址
     **/
    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * 设置连接超时时间
     **/
    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * 是否启用日志
     * <p>默认为false</p>
     **/
    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    /**
     * 设置最大并发请求书
     **/
    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    /**
     * 设置最大错误重试次数
     **/
    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    /**
     * 设置socket超时时间
     **/
    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    /**
     * 设置STS 服务器地址
     **/
    public void setStsServer(String stsServer) {
        this.stsServer = stsServer;
    }

    @Override
    public String toString() {
        // Only the settings are printed; the callback body and both op-code maps are left out.
        return "AliConfig{" +
                "sstServer='" + stsServer + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                ", connectionTimeout=" + connectionTimeout +
                ", socketTimeout=" + socketTimeout +
                ", maxConcurrentRequest=" + maxConcurrentRequest +
                ", maxErrorRetry=" + maxErrorRetry +
                ", enableLog=" + enableLog +
                '}';
    }
}
