/*
 * Maps each recommendation kind to its string value, such as featuredProducts.
 */
package com.garbelio.services.config.model

enum class PlpRecs(val value: String) {
    FEATURED_PRODUCTS("featuredProducts"),
    RECENTLY_VIEWED("recentlyViewed")
}
