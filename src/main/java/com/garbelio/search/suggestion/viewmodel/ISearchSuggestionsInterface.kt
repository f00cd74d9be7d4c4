/*
 * Contract the suggestions UI uses to read search state and report user actions.
 */
package com.garbelio.search.suggestion.viewmodel

import androidx.compose.runtime.MutableState
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The getters expose StateFlows, so the UI can collect them and redraw when recent searches,
 * suggestions, brands, products or suggestion type change.
 */
interface ISearchSuggestionsInterface {
    fun getRecentSearches(): StateFlow<List<SearchSuggestion>>

    fun getHint(): String

    fun getSuggestions(): StateFlow<List<SearchSuggestion>>

    fun getBrands(): StateFlow<List<SearchSuggestion>>

    fun getSuggestedSearches(): StateFlow<List<SearchSuggestion>>

    fun getProducts(): StateFlow<List<ProductCardSuggestion>>

    fun getSuggestionType(): StateFlow<SuggestionType>

    fun getRecommendedProducts(): StateFlow<List<ProductCardSuggestion>>

    /**
     * Takes the Compose state for the cancel button and the search bar view model, so the
     * implementation can change both directly.
     */
    fun handleCancelClick(
        enableCancelClick: MutableState<Boolean>,
        searchbarViewModel: ISearchbarViewModel,
    )

    fun loadRecentSearches()

    fun inputQuery(query: String)

    fun navigateBack()

    fun submitSearch(searchTerm: String)

    fun syncSavedProducts()

    /**
     * A call that omits isRecent passes true, so the suggestion is handled as a recent search
     * unless the caller says otherwise.
     */
    fun onSuggestionClick(
        suggestion: SearchSuggestion,
        isRecent: Boolean = true,
    )

    fun onSearchTermClick(searchTerm: SearchSuggestion)

    fun onBrandClick(brand: SearchSuggestion)

    fun onProductCardClick(data: ProductCardSuggestion)

    fun onDismiss()
}
