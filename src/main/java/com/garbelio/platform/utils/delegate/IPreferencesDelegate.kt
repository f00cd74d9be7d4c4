/*
 * Declares one factory overload per supported value type, each returning a delegate bound to a key
 * and a default. The static type of the default picks the overload, so a bare null literal is
 * ambiguous between the String? and Set<String>? overloads.
 */
package com.garbelio.platform.utils.delegate

interface IPreferencesDelegate {
    fun provideDelegate(key: String, defaultValue: Int): SharedPreferencesDelegate<Int>
    fun provideDelegate(key: String, defaultValue: Long): SharedPreferencesDelegate<Long>
    fun provideDelegate(key: String, defaultValue: String?) : SharedPreferencesDelegate<String?>
    fun provideDelegate(key: String, defaultValue: Boolean) : SharedPreferencesDelegate<Boolean>
    fun provideDelegate(key: String, defaultValue: Float) : SharedPreferencesDelegate<Float>
    fun provideDelegate(key: String, defaultValue: Set<String>?) : SharedPreferencesDelegate<Set<String>?>
}
