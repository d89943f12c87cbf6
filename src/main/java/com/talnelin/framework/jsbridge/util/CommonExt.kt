/*
 * Helpers for converting dp to pixels, hashing files and turning bytes into lowercase hex.
 * File.hash streams the file through a MessageDigest picked by a Hash constant's name, then
 * formats the digest with ByteArray.toHexString, which looks up characters in the shared hexDigits
 * table. Failures are printed and reported as an empty string rather than thrown.
 */
package com.talnelin.framework.jsbridge.util

import android.content.res.Resources
import android.util.TypedValue

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Lookup table indexed by a 4-bit value (0..15), giving the lowercase hex character for each
 * nibble.
 */
private val hexDigits = charArrayOf(
    '0',
    '1',
    '2',
    '3',
    '4',
    '5',
    '6',
    '7',
    '8',
    '9',
    'a',
    'b',
    'c',
    'd',
    'e',
    'f'
)

/**
 * Uses the system display metrics, not an app context's; with density 2.0, 8.dp2px() gives 16f.
 */
fun Int.dp2px(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, toFloat(),
    Resources.getSystem().displayMetrics
)

fun File.hash(algorithm: Hash = Hash.SHA1): String {
    // Returns an empty string for a missing path or a directory before any digest is created.
    if (!exists() || !isFile) return ""
    val digesterBuffer = ByteArray(1024)

    return try {
        val digest = MessageDigest.getInstance(algorithm.name)
        FileInputStream(this).use { fis ->
            var bytesRead: Int
            do {
                // Reads up to 1024 bytes per pass; read returns -1 at end of file, and only the
                // bytes actually read are fed to the digest.
                bytesRead = fis.read(digesterBuffer, 0, digesterBuffer.size)
                if (bytesRead != -1) {
                    digest.update(digesterBuffer, 0, bytesRead)
                }
            } while (bytesRead != -1)
        }
        digest.digest().toHexString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        ""
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        ""
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    }
}

fun ByteArray.toHexString(): String {
    val hexChars = CharArray(2 * size)
    var currentIndex = 0
    forEach { byte ->
        hexChars[currentIndex++] = hexDigits[byte.toInt() shr 4 and 0xf]
        hexChars[currentIndex++] = hexDigits[byte.toInt() and 0xf]
    }
    return String(hexChars)
}
