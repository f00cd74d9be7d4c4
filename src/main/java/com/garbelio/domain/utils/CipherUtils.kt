/*
 * Encrypts and decrypts strings with RSA, using one key pair held in the AndroidKeyStore under a
 * single alias. Callers first get a cipher from requestEncryptionCipher or
 * requestDecryptionCipher. Both fetch or create the key pair through requestKey. The caller then
 * passes that cipher to encryptString or decryptString, which add the UTF-8 and Base64 conversion.
 * clearKey deletes the alias, so the next cipher request generates a new pair and text encrypted
 * with the old pair can no longer be decrypted.
 */
package com.garbelio.domain.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.garbelio.platform.utils.logging.logError

import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey

import javax.crypto.Cipher

/**
 * Encrypts and decrypts strings with an RSA key pair
 * kept in the AndroidKeyStore provider.
 */
class CipherUtils(
    private val authenticationRequired: Boolean
): ICryptoUtils {

    companion object {
        private const val SECURITY_KEY = "SECURITY_KEY"
    }

    /**
     * Returns the key pair entry stored under SECURITY_KEY,
     * generating the key pair when none is stored yet.
     */
    private fun requestKey(): KeyStore.PrivateKeyEntry {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        val kpg = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_RSA,
            "AndroidKeyStore"
        )

        // load(null) initialises the AndroidKeyStore, and it must run before containsAlias and
        // getEntry are used.
        keyStore.load(null)
        if (keyStore.containsAlias(SECURITY_KEY))
            // A stored entry is reused; if getEntry returns null, control falls through and a new
            // pair is generated.
            keyStore.getEntry(SECURITY_KEY, null)?.let { return it as KeyStore.PrivateKeyEntry }

        val specBuilder = KeyGenParameterSpec.Builder(
            SECURITY_KEY,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setDigests(KeyProperties.DIGEST_SHA256)
            setUserAuthenticationRequired(authenticationRequired)
            setKeySize(2048)
            // PKCS1 padding must match the "RSA/ECB/PKCS1Padding" transformation used when the
            // encryption and decryption ciphers are built.
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        }

        kpg.initialize(specBuilder.build())
        kpg.generateKeyPair()
        return keyStore.getEntry(
            SECURITY_KEY,
            null
        ) as KeyStore.PrivateKeyEntry
    }

    override fun clearKey(): Boolean {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(SECURITY_KEY)
            return true
        } catch (e: Exception) {
            logError(CipherUtils::class.java.simpleName, "Clear key error", e)
            return false
        }
    }

    override fun decryptString(cipherText: String, cipher: Cipher): String {
        return try {
            // Any failure, such as a mismatched key or malformed Base64, returns an empty string
            // instead of throwing.
            String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (_: Exception) {
            ""
        }
    }

    override fun encryptString(
        initialText: String,
        cipher: Cipher,
    ): String {
        // Unlike decryptString, failures here reach the caller; with a 2048-bit key and PKCS1
        // padding, the input is limited to 245 bytes.
        return Base64.encodeToString(
            cipher.doFinal(initialText.toByteArray(Charsets.UTF_8)),
            Base64.DEFAULT
        )
    }

    override fun requestDecryptionCipher(): Cipher {
        with (requestKey()) {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            return cipher
        }
    }

    override fun requestEncryptionCipher(): Cipher {
        with (requestKey()) {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, certificate.publicKey as RSAPublicKey)
            return cipher
        }
    }
}
