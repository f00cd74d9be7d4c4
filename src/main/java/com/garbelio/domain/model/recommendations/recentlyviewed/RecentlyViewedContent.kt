/*
 * Pairs a placement title with its product cards, defaulting both to empty values.
 */
package com.garbelio.domain.model.recommendations.recentlyviewed

import com.garbelio.domain.model.product.ProductCardData

data class RecentlyViewedContent(
    val placementTitle: String = "",
    val productList: List<ProductCardData> = emptyList()
)
