/*
 * Answers mode and enabled queries by building a fresh PrefsDecider on every call and falling back
 * to SettingsDefaults.DISABLED when the decider is not applicable.
 */
package com.solraren.android.sdk

import android.app.Application

import com.solraren.android.common.features.preferences.PreferencesStore

internal class AppPreferenceSettings(
    private val application: Application,
    private val preferencesStore: PreferencesStore,
    private val appPrefsHelper: AppPrefsHelper
) : SettingsProvider {

    private fun getSetting() = PrefsDecider(application, preferencesStore, appPrefsHelper)
        .takeIf { it.isApplicable() } ?: SettingsDefaults.DISABLED

    override fun getMode(): Int {
        return getSetting().resolveMode()
    }

    override fun isEnabled(): Boolean {
        // Enabled only when the fallback was not used, meaning isApplicable() held.
        return getSetting() != SettingsDefaults.DISABLED
    }
}
