/*
 * Retrofit endpoints for popular products and popular search suggestions, each parsed as
 * SearchRecommendationsDTO.
 */
package com.garbelio.services.search.recommendations

import com.garbelio.services.search.recommendations.model.SearchRecommendationsDTO

import retrofit2.Response
import retrofit2.http.GET

interface ISearchRecommendationsRemoteDataSource {

    /**
     * The section is fixed in the path string, so each call takes no arguments.
     */
    @GET("api/search-domain/recommendations/ac_popular_products?section=Products")
    suspend fun getRecommendedProducts(): Response<SearchRecommendationsDTO>

    @GET("api/search-domain/recommendations/ac_popular_suggestions?section=Search Suggestions")
    suspend fun getSuggestedSearch(): Response<SearchRecommendationsDTO>

}
