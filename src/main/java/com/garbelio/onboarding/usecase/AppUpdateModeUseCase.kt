/*
 * Works out which app update prompt, if any, to show from the remotely configured update message.
 * Optional updates are limited by a last-shown timestamp kept in shared preferences, and every
 * other type passes straight through.
 */
package com.garbelio.onboarding.usecase

import android.content.SharedPreferences
import javax.inject.Inject

import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel

class AppUpdateModeUseCase @Inject constructor(
    private val configurationStatusModel: IConfigurationStatusModel,
    private val appPreferences: SharedPreferences
)
{
    companion object

    /**
     * Time in epoch milliseconds when an optional update was last offered. The 0 default means the
     * first optional update is shown unless its interval reaches back past the epoch.
     */
    private var lastOptionalUpdate: Long by SharedPreferencesDelegate(
        appPreferences,
        "PREF_KEY_LAST_OPTIONAL_UPDATE_TIME",
        0L
    )

    fun resolveUpdateType (): UpdateType
    {
        return configurationStatusModel.updateMessage?.let {
            return@let when (it.type) {
                UpdateType.Optional -> {
                    // An optional update is offered at most once per display interval (given in seconds)
                    if (System.currentTimeMillis() > (lastOptionalUpdate + (it.displayInterval * 1000))) {
                        // Only a shown prompt resets the timer. With displayInterval 3600, the
                        // next optional prompt needs 3,600,000 ms to pass after this call.
                        lastOptionalUpdate = System.currentTimeMillis()
                        it.type
                    } else {
                        UpdateType.NONE
                    }
                } else -> {
                    // Types other than Optional are returned on every call and are never limited
                    // by the timer.
                    it.type
                }
            }
        } ?: run {
            // With no update message configured, no prompt is shown.
            return UpdateType.NONE
        }
    }

}
