/*
 * Digest choices whose names File.hash passes to MessageDigest.getInstance.
 */
package com.talnelin.framework.jsbridge.util

enum class Hash {

    MD5, SHA1, SHA224, SHA256, SHA384, SHA512

}
