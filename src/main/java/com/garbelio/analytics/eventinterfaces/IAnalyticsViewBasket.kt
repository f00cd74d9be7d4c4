package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ViewBasketAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsViewBasket {

    /**
     * No default body, so every implementer must handle basket views.
     */
    fun viewBasket(viewBasketEvent: ViewBasketAnalyticsEvent)
}
