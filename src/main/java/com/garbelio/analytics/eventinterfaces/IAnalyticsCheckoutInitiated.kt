package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.CheckoutAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsCheckoutInitiated {

    /**
     * No default implementation, so every implementer must handle checkout start.
     */
    fun checkoutInitiated(checkoutEvent: CheckoutAnalyticsEvent)
}
