/*
 * Holds one product's display fields, including its optional old price.
 */
package com.garbelio.domain.model.product

data class ProductSummary(
    val id: String,
    val clickUrl: String,
    val brand: String,
    val description: String,
    val oldPrice: OldPrice?,
    val imageUrl: String,
    val linkUrl: String
)
