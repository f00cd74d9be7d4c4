/*
 * Supplies a fixed SearchSuggestionInteractionInterface for previews. Suggestions and recent
 * searches are either four sample entries or empty, depending on hasEmptyList, and every action
 * method does nothing.
 */
package com.garbelio.search.old.ui

import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PreviewSearchSuggestionInteractionInterface(
    private val hasEmptyList: Boolean = false,
) : SearchSuggestionInteractionInterface {
    private var searchText: String = ""

    override fun getQuery(): String = searchText

    /**
     * Each call builds a new MutableStateFlow that nothing later updates, so collectors see one
     * constant list. When hasEmptyList is true the list is empty, and when it is false it holds
     * four sample suggestions.
     */
    override fun getSuggestions(): StateFlow<List<SearchSuggestion>> =
        MutableStateFlow(
            if (hasEmptyList) emptyList() else listOf(
                createSampleSuggestion(),
                createSampleSuggestion(),
                createSampleSuggestion(),
                createSampleSuggestion(),
            ),
        )

    /**
     * Ignored here, so no searchbar state reaches the preview.
     */
    override fun attachSearchbar(searchbarViewModel: ISearchbarViewModel) {}

    override fun trackScreenView() {}

    override fun getRecentSearches(): StateFlow<List<SearchSuggestion>> =
        MutableStateFlow(
            if (hasEmptyList) emptyList() else listOf(
                createSampleSuggestion(),
                createSampleSuggestion(),
                createSampleSuggestion(),
                createSampleSuggestion(),
            ),
        )

    override fun selectSuggestion(suggestion: SearchSuggestion, isRecent: Boolean) {}

    override fun removeRecentSearch(searchTerm: SearchSuggestion) {}

    override fun clearRecentSearches() {}
}
