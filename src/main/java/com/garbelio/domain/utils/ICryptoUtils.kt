/*
 * Declares an encryption contract: callers request a cipher for one direction, then pass it with
 * text to encryptString or decryptString, so the cipher must come from the matching request
 * method.
 */
package com.garbelio.domain.utils

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface ICryptoUtils {

    // region Main Methods
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class,
        CertificateException::class,
        NoSuchPaddingException::class
    )
    fun requestEncryptionCipher(): Cipher

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class,
        CertificateException::class,
        NoSuchPaddingException::class
    )
    fun requestDecryptionCipher(): Cipher

    /**
     * Only encryption declares padding and block-size failures; decryptString declares none, so
     * Java callers are not forced to catch them there.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encryptString(initialText: String, cipher: Cipher): String

    fun decryptString(cipherText: String, cipher: Cipher): String

    /**
     * Reports its outcome as a Boolean rather than by throwing.
     */
    fun clearKey(): Boolean
    // endregion Main Methods
}
