/*
 * Holds an optional title and a list of product cards; both fields are mutable and default to null
 * and an empty list.
 */
package com.garbelio.domain.model.home.amplience

import com.garbelio.domain.model.product.ProductCardData

data class TopPicks(
    var title: String? = null,
    var topPicksProducts: List<ProductCardData> = emptyList()
)
