package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AppStartAnalyticsEvent

/**
 * Defines a standard AppStart event for all apps
 */
interface IAnalyticsAppStart {

    /**
     * Nothing is returned, so start-up code cannot tell whether tracking succeeded.
     */
    fun onAppStart(appState: AppStartAnalyticsEvent)
}
