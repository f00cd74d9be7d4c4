package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ProductViewedAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsProductViewed {

    /**
     * The event is non-null and the call returns nothing to the caller.
     */
    fun productViewed(productViewedEvent: ProductViewedAnalyticsEvent)
}
