/*
 * Implements those factories over one SharedPreferences instance. Each call builds a new
 * SharedPreferencesDelegate bound to that instance, the key and the default. It does not read or
 * write any preference itself; that happens only when the returned delegate is used.
 */
package com.garbelio.platform.utils.delegate

import android.content.SharedPreferences

class PreferencesDelegate(private val preferences: SharedPreferences) : IPreferencesDelegate {

    /**
     * The compile-time type of defaultValue chooses this overload and fixes the delegate's T; here
     * Int gives SharedPreferencesDelegate<Int>.
     */
    override fun provideDelegate(
        key: String,
        defaultValue: Int
    ): SharedPreferencesDelegate<Int> = SharedPreferencesDelegate(preferences, key, defaultValue)


    override fun provideDelegate(
        key: String,
        defaultValue: Long
    ): SharedPreferencesDelegate<Long> = SharedPreferencesDelegate(preferences, key, defaultValue)


    override fun provideDelegate(
        key: String,
        defaultValue: Boolean
    ): SharedPreferencesDelegate<Boolean> = SharedPreferencesDelegate(preferences, key, defaultValue)


    override fun provideDelegate(
        key: String,
        defaultValue: Float
    ): SharedPreferencesDelegate<Float> = SharedPreferencesDelegate(preferences, key, defaultValue)


    override fun provideDelegate(
        key: String,
        defaultValue: String?
    ): SharedPreferencesDelegate<String?> = SharedPreferencesDelegate(preferences, key, defaultValue)

    /**
     * A null default reaches this overload only when it is typed as Set<String>?, because an
     * untyped null would also match the String? overload.
     */
    override fun provideDelegate(
        key: String,
        defaultValue: Set<String>?
    ): SharedPreferencesDelegate<Set<String>?> = SharedPreferencesDelegate(preferences, key, defaultValue)
}
