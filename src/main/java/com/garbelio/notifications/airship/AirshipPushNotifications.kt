/*
 * Starts the Airship SDK with config options and a ready callback from AirshipAutoPilot, then asks
 * Firebase Messaging for the FCM registration token and logs how that fetch ended. Separately,
 * onPushOptInChanged reports each opt-in change to the analytics service as an event.
 */
package com.garbelio.notifications.airship

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.notifications.callbacks.AirshipAutoPilot
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.urbanairship.UAirship
import javax.inject.Inject

class AirshipPushNotifications @Inject constructor(private val context: Application,
                                private val analyticsService: AnalyticsService) {
    companion object {
        /**
         * On failure this logs the task's exception and returns before reading the result, since
         * reading the result of a failed task throws.
         */
        private fun logFcmTokenResult(notifications: AirshipPushNotifications, task: Task<String?>) {
            if (!task.isSuccessful) {
                logError(notifications.logTag(), "Fetching FCM registration token failed", task.exception)
                return
            }

            logDebug(notifications.logTag(), "FCM Token: ${task.result}")
        }
    }

    fun initialize() {
        UAirship.takeOff(
                context,
                AirshipAutoPilot.createConfigOptions(context),
                AirshipAutoPilot(analyticsService)
        )

        // The token fetch is asynchronous, and the listener runs once it finishes, whether it
        // succeeded or failed.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { logFcmTokenResult(this, it) }
    }

    fun onPushOptInChanged(enabled: Boolean) {
        analyticsService.sendAnalyticsEvent(PushOptInAnalyticsEvent(enabled))
    }
}
