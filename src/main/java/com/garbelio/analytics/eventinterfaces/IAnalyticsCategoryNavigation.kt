package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.CategoryNavigationAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsCategoryNavigation {

    /**
     * The event is non-nullable, so incomplete navigation data must still yield an event.
     */
    fun logCategoryNavigation(categoryNavigationEvent: CategoryNavigationAnalyticsEvent)
}
