/*
 * Plain holder for one authorization entry: operator code, app id, key and image source, each
 * stored and returned by its own accessor with no validation.
 */
package com.talnelin.upload;

public class UploadAuthRequest {
    private String authOpCode;
    private String appId;
    private String key;
    private String imageSource;

    public String getAppId() {
        return appId;
    }

    public String getAuthOpCode() {
        return authOpCode;
    }

    public String getImageSource() {
        return imageSource;
    }

    public String getKey() {
        return key;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthOpCode(String authOpCode) {
        this.authOpCode = authOpCode;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
