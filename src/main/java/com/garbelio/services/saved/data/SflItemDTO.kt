package com.garbelio.services.saved.data

import com.squareup.moshi.Json
import com.garbelio.data.product.Image
import com.garbelio.services.currency.PriceDTO

/**
 * This DTO represents an individual item in a saved list.
 */
data class SflItemDTO (
        @Json(name="id")
        var id: String? = null,
        @Json(name = "productId")
        var productId: String = "",
        @Json(name = "name")
        var name: String = "",
        @Json(name = "brand")
        var brand: String = "",
        @Json(name = "price")
        var price: PriceDTO? = PriceDTO(),
        @Json(name = "quantity")
        var quantity: Int? = null,
        @Json(name = "stock")
        var stock: String? = null,
        @Json(name = "images")
        var images: List<Image> = listOf(),
        @Json(name = "added")
        var added: String = ""
)
