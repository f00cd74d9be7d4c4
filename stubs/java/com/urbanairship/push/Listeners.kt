// Stand-in for Airship's push listener interfaces (com.urbanairship.push, not served here), called by PushManager.
package com.urbanairship.push

interface PushListener {
    fun onPushReceived(message: PushMessage, notificationPosted: Boolean)
}

interface NotificationListener {
    fun onNotificationPosted(notificationInfo: NotificationInfo)
    fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean
    fun onNotificationDismissed(notificationInfo: NotificationInfo)
    fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo)
    fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean
}
