/*
 * Maps a JSON product object with Moshi, nesting a PriceDTO for price and a list of ImageDTO
 * entries for images.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

/**
 * Unlike the other fields, which default to null, images defaults to an empty list.
 */
data class ProductDTO(
    @Json(name = "productId")  var productId: String? = null,
    @Json(name = "variantId")  var variantId: String? = null,
    @Json(name = "name")  var name: String? = null,
    @Json(name = "brand")  var brand: String? = null,
    @Json(name = "price")  var price: PriceDTO? = null,
    @Json(name = "url")  var url: String? = null,
    @Json(name = "images")  var images: List<ImageDTO>? = emptyList()
)
