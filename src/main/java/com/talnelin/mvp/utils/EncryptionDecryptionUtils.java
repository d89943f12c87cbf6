package com.talnelin.mvp.utils;

public final class EncryptionDecryptionUtils {
    private EncryptionDecryptionUtils() {
    }

    public static String encryptionByMD5AndBase64(String str) {
        return CodecUtils.EncodeMD5Base64(str);
    }
}
