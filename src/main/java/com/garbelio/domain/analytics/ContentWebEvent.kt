/*
 * Base event data with currency, products and recommendations that can be reassigned after
 * construction.
 */
package com.garbelio.domain.analytics

open class ContentWebEvent(
    var currencyCode: String = "GBP",
    var productData: List<ProductWebItem> = listOf(),
    var recommendedProducts: ProductRecommendationsWeb = ProductRecommendationsWeb("", listOf())
) {
    /**
     * Quotes each catalogueID and comma-joins them; IDs A and B give ["A","B"], and an empty list
     * gives [].
     */
    val productsString get() = productData.joinToString(",", "[", "]") { "\"" + it.catalogueID  + "\"" }
}
