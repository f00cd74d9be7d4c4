/*
 * Declares a single callback that receives a push opt-in event.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.PushOptInAnalyticsEvent

interface IAnalyticsPush {

    fun pushOptInEvent(pushOptInAnalyticsEvent: PushOptInAnalyticsEvent)
}
