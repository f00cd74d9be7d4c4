/*
 * Pairs a title with the product summaries listed under it.
 */
package com.garbelio.domain.model.recommendations

import com.garbelio.domain.model.product.ProductSummary

data class ProductRecommendations(
    val title: String,
    val products: List<ProductSummary>
)
