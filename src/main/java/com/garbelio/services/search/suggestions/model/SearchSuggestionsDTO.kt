/*
 * Holds a search-suggestions reply; Moshi maps the "response" key to searchSuggestionsResponse,
 * which defaults to an empty response object.
 */
package com.garbelio.services.search.suggestions.model

import com.squareup.moshi.Json

data class SearchSuggestionsDTO(
    @Json(name = "type")
    var type: String? = null,

    @Json(name = "response")
    var searchSuggestionsResponse: SearchSuggestionsResponse? = SearchSuggestionsResponse()
)
