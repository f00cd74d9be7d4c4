package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AddShippingInfoEventAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsAddShippingInfo {

    /**
     * The event parameter is non-null; callers without shipping data cannot pass null.
     */
    fun addShippingInfo(shippingInfoEvent: AddShippingInfoEventAnalyticsEvent)
}
