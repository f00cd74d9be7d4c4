/*
 * Declares a single callback that receives a JSON analytics event.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.JsonAnalyticsEvent

interface IJsonEvent {

    fun sendJsonEvent(jsonEvent: JsonAnalyticsEvent)
}
