// Stand-in for Airship's push message types (com.urbanairship.push, not served here): the message (its alert text and
// actions, e.g. "^d" deep link, "^u" open URL), the posted notification's info, and an action button's info (the
// stand-in's notifications carry no buttons).
package com.urbanairship.push

import com.urbanairship.actions.ActionValue

class PushMessage(val alert: String?, val actions: Map<String, ActionValue>)

class NotificationInfo(val message: PushMessage, val notificationId: Int)

class NotificationActionButtonInfo
