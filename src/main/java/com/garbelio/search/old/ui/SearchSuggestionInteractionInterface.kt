/*
 * Contract between the search UI and its view model: attach a search bar, log a screen view, read
 * the query, expose suggestion and recent-search flows, and select, remove or clear entries.
 */
package com.garbelio.search.old.ui

import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel

import kotlinx.coroutines.flow.StateFlow

interface SearchSuggestionInteractionInterface {
    fun attachSearchbar(searchbarViewModel: ISearchbarViewModel)
    fun trackScreenView()
    fun getQuery(): String
    fun selectSuggestion(suggestion: SearchSuggestion, isRecent: Boolean)
    fun getRecentSearches(): StateFlow<List<SearchSuggestion>>
    fun getSuggestions(): StateFlow<List<SearchSuggestion>>
    fun removeRecentSearch(searchTerm: SearchSuggestion)
    fun clearRecentSearches()
}
