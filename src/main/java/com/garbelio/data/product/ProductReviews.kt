/*
 * Carries a product's average star rating and review count, both nullable.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class ProductReviews(
    @Json(name = "averageStars")
    var averageStars: Double? = null,
    @Json(name = "reviewsCount")
    var reviewsCount: Int? = null
)
