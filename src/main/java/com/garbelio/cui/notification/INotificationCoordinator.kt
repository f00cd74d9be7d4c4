/*
 * Declares the contract for showing notifications and dismissing hints.
 */
package com.garbelio.cui.notification

import com.garbelio.cui.notification.model.NotificationDetail

interface INotificationCoordinator {
    fun dismissHints()

    fun notify(details: NotificationDetail)
}
