/*
 * Bundles a list of product summaries under one id and name.
 */
package com.garbelio.domain.model.product

data class ProductGroup(
    val id: String,
    val name: String,
    val products: List<ProductSummary>
)
