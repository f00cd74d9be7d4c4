/*
 * Outer wrapper; the payload sits under the JSON "response" key and may be null.
 */
package com.garbelio.services.search.recommendations.model

import com.squareup.moshi.Json

data class SearchRecommendationsDTO(
    @Json(name = "response")
    var searchRecommendationResponse: SearchRecommendationResponse? = SearchRecommendationResponse()
)
