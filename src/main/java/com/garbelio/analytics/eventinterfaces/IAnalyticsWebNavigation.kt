package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.WebNavigationAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsWebNavigation {

    /**
     * Same name as IAnalyticsNavigation.logNavigation; a class implementing both gets overloads
     * chosen by argument type.
     */
    fun logNavigation(webNavigationEvent: WebNavigationAnalyticsEvent)
}
