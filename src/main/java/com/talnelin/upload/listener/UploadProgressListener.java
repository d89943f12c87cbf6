/*
 * Progress callbacks, taking either a count against a maximum or a single int.
 */
package com.talnelin.upload.listener;

/**
 * @ClassName: UploadProgressListener
 * // TODO 上传进度监听
 */

public interface UploadProgressListener {
    void onProgress(long progress, long max);
    void onProgress(int progress);
}
