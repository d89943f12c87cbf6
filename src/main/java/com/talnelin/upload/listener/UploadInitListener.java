package com.talnelin.upload.listener;

/**
 * @ClassName: UploadInitListener
 * // TODO 上传初始化监听
 */

public interface UploadInitListener {
    /**
     * Reports the result of upload initialization as a code plus message.
     */
    void onInitResult(int resultCode, String message);
}
