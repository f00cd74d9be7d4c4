package com.garbelio.notifications.listeners

import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage

/**
 * Runs for every received push, whether or not a notification was posted. It only logs the alert.
 */
class AppPushListener : PushListener {
    /**
     * Called to notify of a push message whenever a push message is received.
     *
     * @param message The message data.
     * @param notificationPosted Whether a notification was posted for the message.
     */
    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        logDebug(logTag(), "onPushReceived: ${message.alert}")
    }
}
