/*
 * Review summary of average stars and review count, both defaulting to zero.
 */
package com.garbelio.domain.model.product

data class ProductReview(
    var averageStars: Double = 0.0,
    var reviewsCount: Int = 0
)
