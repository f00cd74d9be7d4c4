package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.GenericAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK, AppsFlyer, BranchIO etc.
 */
interface IAnalyticsGeneric {

    /**
     * Accepts any GenericAnalyticsEvent; no result comes back, so failures stay inside the
     * implementer.
     */
    fun logEvent(event: GenericAnalyticsEvent)
}
