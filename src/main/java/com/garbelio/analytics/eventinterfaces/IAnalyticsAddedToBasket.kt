package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.BasketAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsAddedToBasket {

    /**
     * No default body, so every implementing class must handle basket additions.
     */
    fun addedToBasket(basketEvent: BasketAnalyticsEvent)
}
