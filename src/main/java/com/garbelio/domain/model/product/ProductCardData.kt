/*
 * Holds the mutable data behind one product card, with defaults for every field and optional
 * Criteo and recently-viewed beacon holders, and decides from that data whether beacon events
 * should be sent.
 */
package com.garbelio.domain.model.product

import com.garbelio.data.product.PromotionIdentifier
import com.garbelio.data.product.SwatchSource
import com.garbelio.domain.model.recommendations.criteo.CriteoProductBeacons
import com.garbelio.domain.model.recommendations.recentlyviewed.RecentlyViewedProductBeacons

data class ProductCardData(
    var id: String? = "",
    var oldPrice: OldPrice = OldPrice(),
    var imageUrl: String = "",
    var title: String = "",
    var description: String = "",
    val parentSKU: String = "",
    var criteoBeacons: CriteoProductBeacons? = null,
    var screenPosition: String = "",
    var recentlyViewedProductBeacons: RecentlyViewedProductBeacons? = null,
    var productReview: ProductReview? = null,
    var swatches: List<SwatchSource> = emptyList(),
    var promotionIdentifier: PromotionIdentifier? = null,
    var catalogueId: String? = null,
    var variationId: String = ""
)

/**
 * True if any one holds: the id is neither null nor empty, or either beacon holder is set; an id
 * of "" with both holders null gives false.
 */
fun ProductCardData.shouldSendBeaconEvents() = id.isNullOrEmpty().not() ||
        criteoBeacons != null ||
        recentlyViewedProductBeacons != null
