package com.garbelio.platform.utils.delegate

interface IPreferencesDelegate {
    operator fun provideDelegate(key: String, defaultValue: Int): SharedPreferencesDelegate<Int>
    operator fun provideDelegate(key: String, defaultValue: Long): SharedPreferencesDelegate<Long>
    operator fun provideDelegate(key: String, defaultValue: String?) : SharedPreferencesDelegate<String?>
    operator fun provideDelegate(key: String, defaultValue: Boolean) : SharedPreferencesDelegate<Boolean>
    operator fun provideDelegate(key: String, defaultValue: Float) : SharedPreferencesDelegate<Float>
    operator fun provideDelegate(key: String, defaultValue: Set<String>?) : SharedPreferencesDelegate<Set<String>?>
}
