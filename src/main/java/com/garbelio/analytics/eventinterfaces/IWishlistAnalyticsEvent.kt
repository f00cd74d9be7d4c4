package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AddToWishlistAnalyticsEvent

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IWishlistAnalyticsEvent {

    /**
     * No default body, so every implementer must handle wishlist additions.
     */
    fun addedToWishlist(addToWishlistEvent: AddToWishlistAnalyticsEvent)
}
