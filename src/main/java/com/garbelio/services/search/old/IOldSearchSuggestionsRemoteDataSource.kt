/*
 * Retrofit endpoint that fetches type-ahead suggestions for a typed search term.
 */
package com.garbelio.services.search.old

import com.garbelio.services.search.old.model.SearchSuggestionsResponseDTO

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface IOldSearchSuggestionsRemoteDataSource {


    /**
     * The term travels as a URL query parameter, and no request body is sent.
     */
    @POST("rest/bean/sdg/endeca/rest/ExternalRESTTypeAHeadSearchService/getSearchResults")
    suspend fun getSearchSuggestions(
        @Query("arg2") searchTerm: String
    ): Response<SearchSuggestionsResponseDTO>
}
