/*
 * Process-wide singleton that passes each YTOUpload call unchanged to the UploadClient given at
 * initialization. initialize must be called exactly once before getInstance. A second initialize
 * throws IllegalStateException, and so does getInstance before initialize. Both take the same
 * lock, so concurrent calls cannot create two instances.
 */
package com.talnelin.upload;

import com.talnelin.upload.aliyun.UploadResult;
import com.talnelin.upload.listener.OssUploadListener;

import io.reactivex.Observer;

import java.util.HashMap;

public class YTOUploadImpl extends YTOUpload {
    /**
     * Fixed for the life of the instance; a different client needs a new YTOUploadImpl.
     */
    private final UploadClient uploadClient;
    private static YTOUploadImpl instance;
    private static final Object lock = new Object();

    /**
     * Public, so an instance built directly skips the singleton checks and is not returned by
     * getInstance.
     */
    public YTOUploadImpl(UploadClient uploadClient) {
        this.uploadClient = uploadClient;
    }

    public static YTOUploadImpl getInstance() {
        synchronized (lock) {
            if (instance == null) {
                throw new IllegalStateException("YTOUpload is not init,Please init first.");
            }
            return instance;
        }
    }

    public static void initialize(UploadClient uploadClient) {
        synchronized (lock) {
            if (instance != null) {
                throw new IllegalStateException("YTOUpload is initialized.");
            }
            // A null client is accepted here; every later forwarding call then throws
            // NullPointerException.
            instance = new YTOUploadImpl(uploadClient);
        }
    }

    public void asyncUpload(UploadInfo uploadInfo) {
        uploadClient.asyncUpload(uploadInfo);
    }

    public UploadResult upload(UploadInfo uploadInfo) {
        return uploadClient.upload(uploadInfo);
    }

    public void asyncUpload(UploadInfo uploadInfo, OssUploadListener uploadListener) {
        uploadClient.asyncUpload(uploadInfo, uploadListener);
    }

    public UploadResult upload(UploadInfo uploadInfo, HashMap<String, String> customCallbackVar) {
        return uploadClient.upload(uploadInfo, customCallbackVar);
    }

    public void asyncUpload(UploadInfo uploadInfo, Observer<String> uploadObservable) {
        uploadClient.asyncUpload(uploadInfo, uploadObservable);
    }

    public void asyncUpload(UploadInfo uploadInfo, HashMap<String, String> customCallbackVar) {
        uploadClient.asyncUpload(uploadInfo, customCallbackVar);
    }

    public void asyncUpload(UploadInfo uploadInfo, HashMap<String, String> customCallbackVar, OssUploadListener uploadListener) {
        uploadClient.asyncUpload(uploadInfo, customCallbackVar, uploadListener);
    }

    public void asyncUpload(UploadInfo uploadInfo, HashMap<String, String> customCallbackVar, Observer<String> uploadObservable) {
        uploadClient.asyncUpload(uploadInfo, customCallbackVar, uploadObservable);
    }

    public UploadClient getUploadClient() {
        // Returns the same client given to initialize, so settings made on it affect every call
        // through this instance.
        return uploadClient;
    }
}
