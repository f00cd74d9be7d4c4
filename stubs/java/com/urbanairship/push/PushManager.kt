// Stand-in for Airship's PushManager (com.urbanairship.push, not served here): the user's notification opt-in (kept in
// the SDK's preferences), the app's notification and push listeners, and what the SDK's push receiver does when a
// message arrives (deliverPush: post the notification when push is enabled and the user opted in, then call the
// listeners) and when the user taps it (openNotification: ask the notification listener, else open the push's deep
// link, its allowed URL or the app). Firebase Messaging, which would bring the message, is not wired to it.
package com.urbanairship.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import com.urbanairship.actions.ActionValue
import java.util.concurrent.CopyOnWriteArrayList

class PushManager internal constructor(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val options: AirshipConfigOptions,
    private val privacyManager: PrivacyManager
) {
    private var notificationListener: NotificationListener? = null
    private val pushListeners = CopyOnWriteArrayList<PushListener>()
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    var userNotificationsEnabled: Boolean
        get() = preferences.getBoolean("user_notifications_enabled", false)
        set(value) = preferences.edit().putBoolean("user_notifications_enabled", value).apply()

    fun setNotificationListener(listener: NotificationListener?) {
        notificationListener = listener
    }

    fun addPushListener(listener: PushListener) {
        pushListeners.add(listener)
    }

    /** Delivers a push as Airship's receiver would; returns the posted notification, if one was posted. */
    fun deliverPush(alert: String?, actions: Map<String, String> = emptyMap()): NotificationInfo? {
        val message = PushMessage(alert, actions.mapValues { ActionValue(it.value) })
        UAirship.log("Push received: $alert")
        val posted = alert != null && userNotificationsEnabled && privacyManager.isEnabled(PrivacyManager.FEATURE_PUSH)
        val info = if (posted) NotificationInfo(message, preferences.nextNotificationId()) else null
        info?.let { post(it) }
        pushListeners.forEach { it.onPushReceived(message, posted) }
        info?.let { notificationListener?.onNotificationPosted(it) }
        return info
    }

    /** The user taps the notification [info]. */
    fun openNotification(info: NotificationInfo) {
        notificationManager.cancel(info.notificationId)
        if (notificationListener?.onNotificationOpened(info) == true) return
        val deepLink = info.message.actions["^d"]?.string
        val url = info.message.actions["^u"]?.string?.takeIf { options.isUrlAllowed(it) }
        val intent = when {
            deepLink != null -> Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
            url != null -> Intent(Intent.ACTION_VIEW, Uri.parse(url))
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun post(info: NotificationInfo) {
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(options.notificationIcon)
            .setColor(options.notificationAccentColor)
            .setContentText(info.message.alert)
            .build()
        notificationManager.notify(info.notificationId, notification)
    }

    private fun SharedPreferences.nextNotificationId(): Int =
        (getInt("last_notification_id", 0) + 1).also { edit().putInt("last_notification_id", it).apply() }

    private companion object {
        const val CHANNEL_ID = "com.urbanairship.default"
    }
}
