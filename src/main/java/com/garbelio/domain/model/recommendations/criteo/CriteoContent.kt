package com.garbelio.domain.model.recommendations.criteo

import com.garbelio.domain.model.product.ProductCardData

/**
 * App-facing model for CRITEO recs (after mapping).
 */
data class CriteoContent(
    val onLoadBeacon: String = "",
    val onViewBeacon: String = "",
    val products: List<ProductCardData> = emptyList()
)
