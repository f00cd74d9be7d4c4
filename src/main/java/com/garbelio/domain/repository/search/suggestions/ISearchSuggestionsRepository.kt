/*
 * Declares the search-suggestion contract: remote suggestions come from a suspend call, while the
 * recent-search list is read and edited synchronously.
 */
package com.garbelio.domain.repository.search.suggestions

import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.services.search.suggestions.model.SearchSuggestionsResponse

interface ISearchSuggestionsRepository {
    /**
     * async due to remote data
     */
    suspend fun getSuggestions(query: String): SearchSuggestionsResponse
    /**
     * non-async due to local data
     */
    fun getRecent(): List<SearchSuggestion>
    /**
     * index is where the term is placed in the recent list.
     */
    fun addRecent(term: String, index: Int)
    fun removeRecentBySuggestion(suggestion: SearchSuggestion)
    fun removeRecentByIndex(index: Int): SearchSuggestion
    fun resetList(): List<SearchSuggestion>
    fun clearRecent()
}
