package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.RemoveFromBasketAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsRemoveFromBasket {

    /**
     * The event is non-null; there is no default body, so implementers must define removal.
     */
    fun removeFromBasket(removeFromBasketEvent: RemoveFromBasketAnalyticsEvent)
}
