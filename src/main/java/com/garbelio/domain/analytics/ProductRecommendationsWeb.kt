/*
 * A titled list of recommended product summaries; both the title and the list default to empty.
 */
package com.garbelio.domain.analytics

class ProductRecommendationsWeb(
    val title: String = "",
    val products: List<ProductSummaryWeb> = listOf()
)
