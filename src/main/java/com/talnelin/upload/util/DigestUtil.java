/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the digest as unwrapped Base64 text
 * rather than hex; UploadHttpUtil uses it to build the sign of its auth request.
 */
package com.talnelin.upload.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * // TODO MD5加密
 */

public class DigestUtil {
    public static String encryptMD5(String content) {
        byte[] digest = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            digest = md5.digest(content.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] encode = null;
        if (digest != null) {
            encode = Base64.encode(digest, Base64.NO_WRAP);
        }
        // If hashing or encoding failed, the empty string is returned instead of null.
        String digestMD5 = "";
        if (encode != null) {
            digestMD5 = new String(encode);
        }
        return digestMD5;
    }
}
