/*
 * Carries one STS authorization for an op code: the temporary key pair, security token and expiry
 * string handed to the SDK through YtoOSSAuthCredentialsProvider, the endpoint and bucket the
 * client uploads to, and lastAuthTime for the client's own expiry check. A newly constructed
 * instance has lastAuthTime 0 and therefore counts as expired.
 */
package com.talnelin.upload.aliyun;

/**
 * 阿里云授权信息
 */
public class OssAuthResult {
    private String authOpCode;//授权的OP
    private String endPoint;//端点信息
    private String bucketName;//bucket信息

    private String sessionName;//授权会话

    private String accessKeyId;

    private String secretAccessKey;

    private String securityToken;

    /**
     * Passed unchanged to the SDK token; isExpired does not read it.
     */
    private String expirationTime;

    private long lastAuthTime;//上一次鉴权的时间

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAuthOpCode() {
        return authOpCode;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public long getLastAuthTime() {
        return lastAuthTime;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getSessionName() {
        return sessionName;
    }

    /**
     * Local expiry check from lastAuthTime alone: the window is 1000*60*24 = 1,440,000 ms, that is
     * 24 minutes. With lastAuthTime 0 the difference is the full current epoch millis, far above
     * the window, so it reports expired.
     */
    public boolean isExpired(){
        return (System.currentTimeMillis() - lastAuthTime) > 1000*60*24;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAuthOpCode(String authOpCode) {
        this.authOpCode = authOpCode;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * Setting 0 makes the next isExpired check report expired.
     */
    public void setLastAuthTime(long lastAuthTime) {
        this.lastAuthTime = lastAuthTime;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    @Override
    public String toString() {
        // 密钥与令牌不输出明文，避免写入日志
        return "OssAuthResult{" +
                "authOpCode='" + authOpCode + '\'' +
                ", endPoint='" + endPoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", sessionName='" + sessionName + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", secretAccessKey='" + (secretAccessKey == null ? null : "****") + '\'' +
                ", securityToken='" + (securityToken == null ? null : "****") + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", lastAuthTime=" + lastAuthTime +
                '}';
    }
}
