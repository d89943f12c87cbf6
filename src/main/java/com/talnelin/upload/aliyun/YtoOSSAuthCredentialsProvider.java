/*
 * Adapts an OssAuthResult to the OSS SDK's federation credential provider. Each call builds a new
 * token from the result's current fields, so changes made to that object show up on the next call.
 */
package com.talnelin.upload.aliyun;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class YtoOSSAuthCredentialsProvider extends OSSFederationCredentialProvider {
    private final OssAuthResult authResult;
    public YtoOSSAuthCredentialsProvider(OssAuthResult authResult){
        this.authResult  = authResult;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        String ak = authResult.getAccessKeyId();
        String sk = authResult.getSecretAccessKey();
        String token = authResult.getSecurityToken();
        String expiration = authResult.getExpirationTime();
        OSSFederationToken ossFederationToken = new OSSFederationToken(ak, sk, token, expiration);
        return ossFederationToken;
    }
}
