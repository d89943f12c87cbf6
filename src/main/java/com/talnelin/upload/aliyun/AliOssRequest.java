/*
 * Builder that writes every setting into its own AliConfig and returns itself for chaining; build
 * hands that same config to the wrapped client. Because the config instance is passed on rather
 * than copied, setter calls made after build still change what the built client reads.
 */
package com.talnelin.upload.aliyun;

import com.talnelin.upload.UploadAuthRequest;
import com.talnelin.upload.UploadClient;
import com.talnelin.upload.UploadRequest;

/**
 * 阿里云OSS请求实现类
 */
public class AliOssRequest implements UploadRequest {

    private final UploadClient client;//阿里云OSS客户端

    private final AliConfig config = new AliConfig();//阿里云OSS配置项

    public AliOssRequest(UploadClient client) {
        this.client = client;
    }

    @Override
    public UploadRequest setAuthInfo(UploadAuthRequest... authRequest) {
        // Each request is stored under its op code, so a later one with the same code replaces an
        // earlier one; passing none leaves the config without requests and uploads fail
        // authorization.
        for (UploadAuthRequest request : authRequest) {
            config.addAuthRequest(request);
        }
        return this;
    }

    @Override
    public UploadClient build() {
        // The client must accept an AliConfig, as AliOssClient.build casts to it.
        return client.build(config);
    }

    @Override
    public UploadRequest enableLog() {
        config.setEnableLog(true);
        return this;
    }

    @Override
    public UploadRequest setCallbackBody(String callbackBody) {
        config.setCallbackBody(callbackBody);
        return this;
    }

    @Override
    public UploadRequest setCallbackUrl(String callbackUrl) {
        config.setCallbackUrl(callbackUrl);
        return this;
    }

    @Override
    public UploadRequest setConnectionTimeout(int connectionTimeout) {
        config.setConnectionTimeout(connectionTimeout);
        return this;
    }

    @Override
    public UploadRequest setMaxConcurrentRequest(int maxConcurrentRequest) {
        config.setMaxConcurrentRequest(maxConcurrentRequest);
        return this;
    }

    @Override
    public UploadRequest setMaxErrorRetry(int maxErrorRetry) {
        config.setMaxErrorRetry(maxErrorRetry);
        return this;
    }

    @Override
    public UploadRequest setSnNumber(String sn) {
        config.setSnNumber(sn);
        return this;
    }

    @Override
    public UploadRequest setSocketTimeout(int socketTimeout) {
        config.setSocketTimeout(socketTimeout);
        return this;
    }

    @Override
    public UploadRequest setStsServer(String server) {
        config.setStsServer(server);
        return this;
    }
}
