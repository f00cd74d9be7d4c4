/*
 * Product mapped from JSON by Moshi; its effective price prefers the sale price.
 */
package com.garbelio.data.commerce

import com.squareup.moshi.Json

data class CommerceProduct(
    val id: String,
    @Json(name = "sku_code") val sku: String,
    val name: String,
    val department: String,
    val category: String,
    val subcategory: String,
    @Json(name="unit_price") val unitPrice: Float,
    @Json(name="unit_sale_price") val unitSalePrice: String? = null
) {
    /**
     * A null or empty sale string falls back to unitPrice, so unitPrice 4.0 with "3.5" gives 3.5;
     * non-numeric text makes toFloat throw.
     */
    val price = if (unitSalePrice.isNullOrEmpty()) unitPrice else unitSalePrice.toFloat()
}
