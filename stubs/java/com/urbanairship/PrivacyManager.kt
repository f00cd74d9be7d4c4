// Stand-in for Airship's PrivacyManager (com.urbanairship, not served here): the features the app enables and disables
// (bit flags), kept in the SDK's preferences; all are enabled until the app disables one.
package com.urbanairship

import android.content.SharedPreferences

class PrivacyManager internal constructor(private val preferences: SharedPreferences) {
    private var enabledFeatures: Int
        get() = preferences.getInt("enabled_features", -1)
        set(value) = preferences.edit().putInt("enabled_features", value).apply()

    fun enable(feature: Int) {
        enabledFeatures = enabledFeatures or feature
    }

    fun disable(feature: Int) {
        enabledFeatures = enabledFeatures and feature.inv()
    }

    fun isEnabled(feature: Int): Boolean = enabledFeatures and feature == feature

    companion object {
        const val FEATURE_PUSH = 4
        const val FEATURE_ANALYTICS = 16
    }
}
