/*
 * Declares a single callback that receives a share analytics event.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ShareAnalyticsEvent

interface IAnalyticsShare {

    fun sendShareSheetEvent(shareEvent: ShareAnalyticsEvent)
}
