/*
 * Fetches search recommendations from the remote data source and turns them into capped domain
 * lists. Each public method runs its private request helper. The helper wraps the service result,
 * or an IOException, in an ApiResponse. Only an ApiSuccessResponse body is mapped, and any other
 * response yields an empty list. Both endpoints return a SearchRecommendationsDTO, and both
 * methods read its products field but map it differently.
 */
package com.garbelio.domain.repository.search.recommendations

import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.domain.repository.search.mapToEntity
import com.garbelio.domain.repository.search.mapToSuggestedSearch
import com.garbelio.services.search.recommendations.ISearchRecommendationsRemoteDataSource
import com.garbelio.services.search.recommendations.model.SearchRecommendationsDTO

import java.io.IOException

import javax.inject.Inject

class SearchRecommendationsRepository @Inject constructor(
    private val service: ISearchRecommendationsRemoteDataSource
    ) : ISearchRecommendationsRepository {

    /**
     * Only IOException is caught here; any other exception from the service goes up to the caller.
     */
    private suspend fun networkRequestForRecommendedProducts(): ApiResponse<SearchRecommendationsDTO> {
        return try {
            val result = ApiResponse.create(service.getRecommendedProducts())
            result
        } catch (e: IOException) {
            ApiResponse.create(e)
        }
    }

    private suspend fun networkRequestForSuggestedSearch(): ApiResponse<SearchRecommendationsDTO> {
        return try {
            val result = ApiResponse.create(service.getSuggestedSearch())
            result
        } catch (e: IOException) {
            ApiResponse.create(e)
        }
    }

    override suspend fun getRecommendedProducts(): List<ProductCardSuggestion> {
        when (val response = networkRequestForRecommendedProducts()) {
            is ApiSuccessResponse -> {
                // A null response or null product list becomes empty, and at most six products are
                // kept, so eight products yield six cards.
                return response.body.searchRecommendationResponse?.products
                    .orEmpty()
                    .take(6)
                    .map { it.mapToEntity() }
            }
            else -> {
                return emptyList()
            }
        }
    }

    override suspend fun getSuggestedSearch(): List<SearchSuggestion> {
        when (val response = networkRequestForSuggestedSearch()) {
            is ApiSuccessResponse -> {
                // Reads the same products field but keeps at most four, so two products give two
                // suggestions and ten give four.
                return response.body.searchRecommendationResponse?.products
                    .orEmpty()
                    .take(4)
                    .map { it.mapToSuggestedSearch() }
            }
            else -> {
                return emptyList()
            }
        }
    }
}
