package com.garbelio.search.suggestion.viewmodel

import androidx.compose.runtime.MutableState
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import kotlinx.coroutines.flow.StateFlow

interface ISearchSuggestionsInterface {
    fun getRecentSearches(): StateFlow<List<SearchSuggestion>>

    fun getHint(): String

    fun getSuggestions(): StateFlow<List<SearchSuggestion>>

    fun getBrandSuggestions(): StateFlow<List<SearchSuggestion>>

    fun getProductSuggestions(): StateFlow<List<SearchSuggestion>>

    fun getProductCards(): StateFlow<List<ProductCardSuggestion>>

    fun getLoadingState(): StateFlow<Boolean>

    fun getErrorState(): StateFlow<String?>

    fun handleCancelClick(
        enableCancelClick: MutableState<Boolean>,
        searchbarViewModel: ISearchbarViewModel,
    )

    fun clearSearch()

    fun onSuggestionClick(
        suggestion: SearchSuggestion,
        isRecent: Boolean = true,
    )

    fun onSearchTermClick(searchTerm: SearchSuggestion)

    fun onBrandClick(brand: SearchSuggestion)

    fun onProductCardClick(data: ProductCardSuggestion)

    fun onDismiss()
}
