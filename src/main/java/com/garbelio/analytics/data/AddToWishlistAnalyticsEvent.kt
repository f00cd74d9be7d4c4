/*
 * An analytics event for a wishlist addition, holding the item's id, name and unit price.
 */
package com.garbelio.analytics.data

data class AddToWishlistAnalyticsEvent(
    val itemId: String,
    val itemName: String,
    val unitPrice: Float,
) : AnalyticsEvent()
