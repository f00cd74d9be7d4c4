/*
 * The current and previous price of a recommended product; each defaults to 0.0.
 */
package com.garbelio.services.recomendations.data

data class RecommendedProductPriceDTO(
    val current: Double = 0.0,
    val previous: Double = 0.0,
)
