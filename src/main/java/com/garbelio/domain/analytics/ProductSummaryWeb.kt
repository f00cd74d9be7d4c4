/*
 * Product summary fields; price is the one nullable field and is null unless given.
 */
package com.garbelio.domain.analytics

import com.garbelio.services.currency.PriceDTO

class ProductSummaryWeb(
    val clickUrl: String = "",
    val brand: String = "",
    val description: String = "",
    val price: PriceDTO? = null,
    val imageUrl: String = "",
    val url: String = "",
)
