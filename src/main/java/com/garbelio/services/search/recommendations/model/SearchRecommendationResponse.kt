/*
 * Inner payload: the JSON "product_list" array mapped to Product objects, empty by default.
 */
package com.garbelio.services.search.recommendations.model

import com.squareup.moshi.Json
import com.garbelio.data.product.Product

data class SearchRecommendationResponse(
    @Json(name = "product_list")
    var products: List<Product> = emptyList()
)
