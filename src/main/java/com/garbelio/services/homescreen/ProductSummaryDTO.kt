/*
 * Describes one suggested product inside a products group; its text fields default to empty
 * strings and its price defaults to null.
 */
package com.garbelio.services.homescreen

import com.garbelio.services.currency.PriceDTO

class ProductSummaryDTO(
    val id: String = "",
    val attributes: Attributes
) {

    class Attributes(
        val clickUrl: String = "",
        val brand: String = "",
        val description: String = "",
        val price: PriceDTO? = null,
        val imageUrl: String = "",
        val linkUrl: String = ""
    )
}
