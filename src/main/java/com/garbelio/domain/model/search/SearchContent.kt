/*
 * Domain result of one search; products stays null when the response has none, while filters falls
 * back to an empty list.
 */
package com.garbelio.domain.model.search

import com.garbelio.data.product.Filter
import com.garbelio.domain.model.product.ProductCardData

data class SearchContent(
    val totalAmount: Int,
    val products: List<ProductCardData>?,
    val filters: List<Filter>,
    val filtersTitle: String?,
    val redirectUrl: String?,
    val resultId: String?,
)
