/*
 * Hilt view model that gives screens boolean flags from the Firebase remote configuration source,
 * together with the key names they pass in.
 */
package com.garbelio.services.config

import androidx.lifecycle.ViewModel

import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ConfigViewModel @Inject constructor(
    private val firebaseRemoteConfigurationDataSource: FirebaseRemoteConfigurationDataSource
): ViewModel() {

    companion object {
        const val HOME_SCREEN_RECENTLY_VIEWED_KEY = "home_screen_recently_viewed"

        const val HOME_SCREEN_CRITEO_BANNER = "homescreen_criteo_display_banner"

        const val AMPLIENCE_HOMEPAGE = "amplience_homepage"

        const val CONSTRUCTOR_SUGGESTIONS = "constructor_auto_suggest"
    }

    /**
     * Reads Firebase directly, so before a fetch is activated it returns the currently active
     * value, which is false for an unknown key.
     */
    fun getBooleanConfig(key: String): Boolean {
        return firebaseRemoteConfigurationDataSource.getBoolean(key)
    }
}
