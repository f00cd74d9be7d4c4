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
            val configOptions = AirshipConfigOptions.Builder()
                .g0(context.getString(R.string.airship_debug_key))
                .h0(context.getString(R.string.airship_debug_secret))
                .i0(2)
                .v0(context.getString(R.string.airship_release_key))
                .w0(context.getString(R.string.airship_release_secret))
                .x0(2)
                .n0(true)
                .t0(com.garbelio.notifications.R.drawable.icon)
                .r0(ContextCompat.getColor(context, com.garbelio.fuse.R.color.accent))
                .D0(
                    defaultDeepLink,
                    "https://play.google.com"
                )
                .build()
            return configOptions
        }
    }

    override fun onAirshipReady(airship: UAirship) {
        airship.B().d(1)
        InAppAutomation.shared().K().H(30, TimeUnit.SECONDS)

        // Set any push receiver callbacks.
        val notificationListener = AppNotificationListener(analyticsService)
        airship.C().h0(notificationListener)
        val pushListener = AppPushListener()
        airship.C().z(pushListener)
        logDebug("PUSH", "Push Feature enabled = ${airship.B().h(4)}")
        logDebug("PUSH", "User Notifications enabled = ${airship.C().R()}")
    }
}
