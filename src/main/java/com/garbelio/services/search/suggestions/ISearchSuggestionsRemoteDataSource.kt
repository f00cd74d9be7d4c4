/*
 * Retrofit endpoint returning autosuggest data for a partial query, which is percent-encoded into
 * the path; the body is parsed as a SearchSuggestionsDTO.
 */
package com.garbelio.services.search.suggestions

import com.garbelio.services.search.suggestions.model.SearchSuggestionsDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ISearchSuggestionsRemoteDataSource {
    @GET("api/search-domain/autosuggest/{query}")
    suspend fun getSearchSuggestions(
        @Path("query") query: String,
    ): Response<SearchSuggestionsDTO>
}
