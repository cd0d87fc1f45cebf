/*
 * Decrypts a fixed 32-byte table with Blowfish under a fixed key string and returns the result as
 * text, or an empty string when decryption fails.
 */
package com.jalvibex.easyadutils.apputils

import dalsadex.remoteconfig.logDebug
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 解密助手類
 */
object EncryptHelper {
    private val ENCRYPTED_KEY = byteArrayOf(60, -77, 63, 77, 100, 75, 59, -54, 6, 12, -79, 62, 16, -97, 72, 100, -21, 35, -92, 24, -9, -99, 70, 125, 45, -99, 29, 101, 34, -38, 19, 16)

    private fun createCipher(key: String, cipherMode: Int): Cipher {
        val cipher = Cipher.getInstance("Blowfish")
        // The key is the UTF-8 bytes of the string, so the 56-character key below gives a 448-bit
        // key.
        val aesKey = SecretKeySpec(key.toByteArray(), "Blowfish")
        cipher.init(cipherMode, aesKey)
        return cipher
    }

    /**
     * 解密数据
     */
    fun decrypt(key: String, encryptedText: ByteArray): String {
        return String(createCipher(key, Cipher.DECRYPT_MODE).doFinal(encryptedText))
    }

    /**
     * 获取服务器 URL（解密失败时返回空字符串）
     */
    fun getServerUrl2(): String {
        // Only GeneralSecurityException is caught and logged; other exceptions still propagate.
        return try {
            val keyString = "2356a3a42ba5781f80a72dad3f90aeee8ba93c7637aaf218a8b8c18c"
            decrypt(keyString, ENCRYPTED_KEY)
        } catch (e: GeneralSecurityException) {
            e.message?.let { logDebug("EncryptHelper getServerUrl() error : $it") } ?: logDebug("EncryptHelper getServerUrl() error")
            return ""
        }
    }
}
