/*
 * Stores string preferences encrypted at rest. putString encrypts and writes, getString reads and
 * decrypts, and clear removes every entry. Each stored value is the 12-byte IV followed by
 * ciphertext and tag, Base64 encoded without line breaks. The keystore key is looked up on each
 * encrypt and decrypt and created on first use. Every call blocks the calling thread through
 * runBlocking.
 */
package com.garbelio.platform.storage

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * A preferences DataStore named [name] whose values are encrypted (AES-GCM) with a key of the same name
 * kept in the Android keystore.
 */
class EncryptedDataStore(context: Context, private val name: String) {

    /**
     * Only one instance per name should be live in a process, as DataStore rejects two active
     * stores on the same file.
     */
    private val dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(name) }

    /**
     * Reads one snapshot of the data with first(). A missing key gives null without touching the
     * cipher; a value that fails to decode or authenticate throws from decrypt.
     */
    fun getString(key: String): String? =
        runBlocking { dataStore.data.first()[stringPreferencesKey(key)] }?.let(::decrypt)

    fun putString(key: String, value: String) {
        runBlocking { dataStore.edit { it[stringPreferencesKey(key)] = encrypt(value) } }
    }

    fun clear() {
        runBlocking { dataStore.edit { it.clear() } }
    }

    /**
     * The key alias is the store name. The first call finds no key and generates one for encrypt
     * and decrypt, in GCM mode with no padding; later calls load it. Without that key, no stored
     * value can be decrypted.
     */
    private fun secretKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        return keyStore.getKey(name, null) as SecretKey?
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).run {
                init(
                    KeyGenParameterSpec.Builder(name, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
                generateKey()
            }
    }

    private fun encrypt(value: String): String {
        // No IV is passed, so the keystore provider picks a random one, which cipher.iv then
        // returns. Keystore GCM keys refuse caller-chosen IVs for encryption by default.
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey()) }
        // doFinal appends the 16-byte tag. For example, a 5-byte value becomes 12 + 5 + 16 = 33
        // bytes, which is 44 Base64 characters.
        return Base64.encodeToString(cipher.iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(value: String): String {
        // The first IV_SIZE bytes are the nonce; the rest is ciphertext plus tag. A tampered or
        // truncated value makes doFinal throw AEADBadTagException.
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        }
        // String(bytes) decodes UTF-8, the same charset toByteArray used in encrypt.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * 12 bytes is the GCM IV length the keystore produces, and decrypt assumes it when
         * splitting.
         */
        const val IV_SIZE = 12
        /**
         * This must match the 128-bit tag that encryption appends.
         */
        const val TAG_BITS = 128
    }
}
