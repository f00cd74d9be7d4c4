package com.garbelio.notifications.listeners

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener

/**
 * Logs each stage of a notification's life. Each open also sends one analytics event that carries
 * the opened link.
 */
class AppNotificationListener(private val analyticsService: AnalyticsService) : NotificationListener {
    companion object {}

    /**
     * This method is called when a notification is created for a push message.
     *
     * @param notificationInfo The notification info.
     */
    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        logDebug(logTag(), "Notification posted. Alert: ${notificationInfo.message.alert!!}")
    }

    /**
     * Called when a user clicks on a push message notification.
     *
     * @param notificationInfo The notification message data.
     * @return always `false`.
     */
    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        logDebug(logTag(), "User clicked notification. Alert: ${notificationInfo.message.alert!!}")

        val push = notificationInfo.message

        var url = ""
        // When both are present, "^d" is used instead of "^u". If neither is present, or the value
        // is not a string, url stays empty and the event is still sent.
        if (push.actions.containsKey("^d")) { //Open deep link notifications
            url = push.actions["^d"]?.string ?: ""
        } else if(push.actions.containsKey("^u")) { //Core functionality of the "Open URL" notification type
            url = push.actions["^u"]?.string ?: ""
        }

        // Sent for every open, including opens that have no link.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "Push Notification",
                "Android Feature",
                url
            )
        )

        // Returning false leaves the open to Airship's default handling.
        return false
    }

    /**
     * Called when a push message notification is dismissed.
     *
     * @param notificationInfo notificationInfo for the dismissed message
     */
    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        logDebug(logTag(), "User dismissed notification. Alert: ${notificationInfo.message.alert!!}")
    }

    /**
     * Called when a notification action button is pressed while the app is in the background.
     *
     * @param notificationInfo The notificaton info
     * @param actionButtonInfo The notification action button info.
     */
    override fun onNotificationBackgroundAction(
            notificationInfo: NotificationInfo,
            actionButtonInfo: NotificationActionButtonInfo) {
        logDebug(logTag(), "Notification background action. Alert: ${notificationInfo.message.alert!!}")
    }

    /**
     * Called when a notification action button is pressed while the app is in the foreground.
     *
     * @param notificationInfo The message info.
     * @param actionButtonInfo The notification action button info.
     * @return always `false`.
     */
    override fun onNotificationForegroundAction(
            notificationInfo: NotificationInfo,
            actionButtonInfo: NotificationActionButtonInfo
    ): Boolean {
        logDebug(logTag(), "Notification foreground action. Alert: ${notificationInfo.message.alert!!}")

        // Returning false leaves the button press to Airship's default handling.
        return false
    }
}
