/*
 * Callbacks for upload start, success with the object key, and failure.
 */
package com.talnelin.upload.listener;

/**
 * @ClassName OssUploadListener
 */

public interface OssUploadListener {
    void onStart();
    void onSuccess(String objectKey);
    void onFail(String error);
}
