/*
 * Top-level Moshi model of a search reply, holding the result payload under the JSON key response.
 */
package com.garbelio.services.search.search.model

import com.squareup.moshi.Json

data class SearchResultsDTO(
    @Json(name = "type")
    var type: String? = null,
    @Json(name = "response")
    var searchResultsResponse: SearchResultsResponse? = SearchResultsResponse()
)
