/*
 * Display data for one product card among search suggestions; only id may be null.
 */
package com.garbelio.domain.model.search

data class ProductCardSuggestion(
    val title: String,
    val url: String,
    val id: String?,
    val brand: String,
    val imageUrl: String,
    val price: ProductCardPrice,
    val variationId: String,
)
