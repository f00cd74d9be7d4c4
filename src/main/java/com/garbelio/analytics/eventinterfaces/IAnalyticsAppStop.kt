package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AppStopAnalyticsEvent

/**
 * Defines a standard AppStop event for all apps
 */
interface IAnalyticsAppStop {

    /**
     * The event is non-null and nothing is returned, so failures never reach the caller.
     */
    fun onAppStop(appState: AppStopAnalyticsEvent)
}
