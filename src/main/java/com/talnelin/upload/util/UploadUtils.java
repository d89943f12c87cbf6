package com.talnelin.upload.util;

import java.util.UUID;

public final class UploadUtils {
    private UploadUtils() {
    }

    /**
     * 随机编码, 无单号时与时间戳一起组成上传文件名
     */
    public static String generateCode() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }
}
