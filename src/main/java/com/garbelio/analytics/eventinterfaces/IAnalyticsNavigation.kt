package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsNavigation {

    /**
     * Shares its name with IAnalyticsWebNavigation.logNavigation; the parameter type picks the
     * overload.
     */
    fun logNavigation(navigationEvent: NativeNavigationAnalyticsEvent)
}
