/*
 * Implements IUserLocalDataSource over an EncryptedDataStore. Each property reads and writes
 * straight through under its own key, with no caching. Missing values read as empty strings, and
 * the basket count reads as 0. migrateData copies matching entries from plain SharedPreferences,
 * and clear wipes the whole store.
 */
package com.garbelio.platform.storage

import android.content.SharedPreferences
import com.garbelio.platform.model.IUserLocalDataSource

/**
 * The signed-in user's details, kept in an [EncryptedDataStore].
 */
class EncryptedUserLocalDataSource(private val dataStore: EncryptedDataStore) : IUserLocalDataSource {

    /**
     * The pair is split over two keys written one after the other. A failure between the two
     * writes leaves a new identification with the old postcode.
     */
    override var rememberedCredentials: Pair<String, String>
        get() = Pair(get(REMEMBERED_IDENTIFICATION), get(REMEMBERED_POSTCODE))
        set(value) {
            dataStore.putString(REMEMBERED_IDENTIFICATION, value.first)
            dataStore.putString(REMEMBERED_POSTCODE, value.second)
        }

    override var accountNumber: String
        get() = get(ACCOUNT_NUMBER)
        set(value) = dataStore.putString(ACCOUNT_NUMBER, value)

    override var encryptedToken: String
        get() = get(ENCRYPTED_TOKEN)
        set(value) = dataStore.putString(ENCRYPTED_TOKEN, value)

    override var firstName: String
        get() = get(FIRST_NAME)
        set(value) = dataStore.putString(FIRST_NAME, value)

    override var profileID: String
        get() = get(PROFILE_ID)
        set(value) = dataStore.putString(PROFILE_ID, value)

    /**
     * The count is stored as text; a missing or non-numeric value reads as 0. For example, "3"
     * gives 3 and "" gives 0.
     */
    override var basketCount: Int
        get() = get(BASKET_COUNT).toIntOrNull() ?: 0
        set(value) = dataStore.putString(BASKET_COUNT, value.toString())

    override fun clear() = dataStore.clear()

    /**
     * Copies the values kept by earlier versions in plain [preferences] under the same keys.
     */
    fun migrateData(preferences: SharedPreferences) {
        // Only keys in KEYS are copied, each through toString, and null values are skipped. An Int
        // basket count of 2 becomes "2", which the basketCount getter parses back. The plain
        // preferences are not changed.
        preferences.all.forEach { (key, value) ->
            if (key in KEYS && value != null) dataStore.putString(key, value.toString())
        }
    }

    /**
     * orEmpty turns an absent key into an empty string, so none of the string getters returns
     * null.
     */
    private fun get(key: String): String = dataStore.getString(key).orEmpty()

    private companion object {
        const val REMEMBERED_IDENTIFICATION = "rememberedIdentification"
        const val REMEMBERED_POSTCODE = "rememberedPostcode"
        const val ACCOUNT_NUMBER = "accountNumber"
        const val ENCRYPTED_TOKEN = "encryptedToken"
        const val FIRST_NAME = "firstName"
        const val PROFILE_ID = "profileID"
        const val BASKET_COUNT = "basketCount"
        // migrateData copies only the keys listed here, so a new key must be added to this set for
        // it to migrate.
        val KEYS = setOf(
            REMEMBERED_IDENTIFICATION, REMEMBERED_POSTCODE, ACCOUNT_NUMBER, ENCRYPTED_TOKEN, FIRST_NAME, PROFILE_ID,
            BASKET_COUNT,
        )
    }
}
