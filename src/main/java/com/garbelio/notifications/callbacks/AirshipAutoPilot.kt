/*
 * Builds the Airship configuration from string and color resources and, once the SDK is ready,
 * enables privacy features, sets the in-app message display interval and attaches the notification
 * and push listeners. AirshipPushNotifications passes both the config and an instance of this
 * class to takeOff. The instance's analytics service reaches the notification listener only
 * through onAirshipReady.
 */
package com.garbelio.notifications.callbacks

import android.content.Context
import androidx.core.content.ContextCompat
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.R
import com.garbelio.notifications.listeners.AppNotificationListener
import com.garbelio.notifications.listeners.AppPushListener
import com.garbelio.platform.utils.logging.logDebug
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation
import java.util.concurrent.TimeUnit

class AirshipAutoPilot(private val analyticsService: AnalyticsService) : UAirship.OnReadyCallback {

    companion object {
        fun createConfigOptions(context: Context): AirshipConfigOptions {
            // Create config
            val defaultDeepLink = context.getString(R.string.default_scheme) + "://" + context.getString(R.string.default_host)
            // Because setInProduction is true, the production key, secret and log level are the
            // ones in effect; the development values are set but not selected.
            val configOptions = AirshipConfigOptions.Builder()
                .setDevelopmentAppKey(context.getString(R.string.airship_debug_key))
                .setDevelopmentAppSecret(context.getString(R.string.airship_debug_secret))
                .setDevelopmentLogLevel(2)
                .setProductionAppKey(context.getString(R.string.airship_release_key))
                .setProductionAppSecret(context.getString(R.string.airship_release_secret))
                .setProductionLogLevel(2)
                .setInProduction(true)
                .setNotificationIcon(com.garbelio.notifications.R.drawable.icon)
                .setNotificationAccentColor(ContextCompat.getColor(context, com.garbelio.fuse.R.color.accent))
                .setUrlAllowList(
                    defaultDeepLink,
                    "https://play.google.com"
                )
                .build()
            return configOptions
        }
    }

    override fun onAirshipReady(airship: UAirship) {
        airship.privacyManager.enable(1)
        // Airship waits at least 30 seconds between in-app messages.
        InAppAutomation.shared().inAppMessageManager.setDisplayInterval(30, TimeUnit.SECONDS)

        // Set any push receiver callbacks.
        val notificationListener = AppNotificationListener(analyticsService)
        // Only the notification listener gets the analytics service, so that opened notifications
        // can be reported; the push listener only logs receipts.
        airship.pushManager.setNotificationListener(notificationListener)
        val pushListener = AppPushListener()
        airship.pushManager.addPushListener(pushListener)
        // Both lines are debug logs of the current state and change no settings.
        logDebug("PUSH", "Push Feature enabled = ${airship.privacyManager.isEnabled(4)}")
        logDebug("PUSH", "User Notifications enabled = ${airship.pushManager.userNotificationsEnabled}")
    }
}
