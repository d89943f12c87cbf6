package com.talnelin.framework.update.listener;

import java.io.File;

/**
 * 下载回调，按需覆盖；回调都在主线程
 */
public class OnDownloadListenerAdapter {

    /**
     * @param max 总字节数，未知时为 -1
     */
    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void error(Exception e) {
    }
}
