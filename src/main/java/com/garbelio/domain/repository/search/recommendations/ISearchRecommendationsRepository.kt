/*
 * Declares the suspend calls that fetch recommended product cards and suggested searches as plain
 * lists.
 */
package com.garbelio.domain.repository.search.recommendations

import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.model.search.SearchSuggestion

interface ISearchRecommendationsRepository {
    suspend fun getRecommendedProducts(): List<ProductCardSuggestion>
    suspend fun getSuggestedSearch(): List<SearchSuggestion>
}
