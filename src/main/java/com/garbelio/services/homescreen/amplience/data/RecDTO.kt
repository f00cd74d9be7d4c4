/*
 * Moshi-mapped recommendation holding an optional title and products read from "productData".
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class RecDTO(
    @Json(name = "title") var title: String? = null,
    @Json(name = "productData") var products: List<ProductDTO>? = emptyList()
)
