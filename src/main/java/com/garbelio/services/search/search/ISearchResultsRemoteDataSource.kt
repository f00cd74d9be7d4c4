/*
 * Retrofit endpoint that fetches one page of search results, with paging, sorting and filter
 * parameters, and parses the body as a SearchResultsDTO.
 */
package com.garbelio.services.search.search

import com.garbelio.services.search.search.model.SearchResultsDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ISearchResultsRemoteDataSource {
    /**
     * A null department leaves out the group filter, and encoded = true sends its value without
     * further percent-encoding; filterOptions entries become extra query parameters. HTTP error
     * statuses come back in the Response rather than being thrown.
     */
    @GET("api/search-domain/search/{query}")
    suspend fun getSearchResults(
        @Path("query") query: String,
        @Query(value = "filters[group_id]", encoded = true) department: String?,
        @QueryMap filterOptions: Map<String, String>,
        @Query("num_results_per_page") amount: Int,
        @Query("page") pageNumber: Int,
        @Query("sort_by") sortBy: String,
        @Query("sort_order") sortOrder: String
    ): Response<SearchResultsDTO>
}
