package com.talnelin.upload.util;

import java.util.UUID;

/**
 * 上传辅助
 */
public class UploadUtils {
    /**
     * 无单号时拼在对象名后的随机编码
     */
    public static String generateCode() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }
}
