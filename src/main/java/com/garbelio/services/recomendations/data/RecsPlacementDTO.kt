/*
 * Moshi-mapped placement record: provider and placement names default empty, and one required
 * recommendation.
 */
package com.garbelio.services.recomendations.data

import com.squareup.moshi.Json

data class RecsPlacementDTO (
    val provider: String = "",
    val placement: String = "",
    @Json(name = "rec") val rec: RecommendationDTO
    )
