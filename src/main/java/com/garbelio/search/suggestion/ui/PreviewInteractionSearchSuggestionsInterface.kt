/*
 * Supplies fixed sample data for the search suggestions UI in previews, implementing
 * ISearchSuggestionsInterface without real behavior. Every click, navigation, sync and loading
 * callback does nothing. The only mutable state is the last query passed to inputQuery, which
 * getHint returns. Each list getter builds a new MutableStateFlow on every call from the sample
 * builders. The hasEmptyList flag switches most of these lists to empty ones.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.runtime.MutableState
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * With hasEmptyList set to true, suggestions, products, recent searches, suggested searches and
 * brands all come back empty. Recommended products and the suggestion type ignore the flag.
 */
class PreviewInteractionSearchSuggestionsInterface(
    private val hasEmptyList: Boolean = false,
) : ISearchSuggestionsInterface {

    /**
     * Only inputQuery writes this field, and only getHint reads it.
     */
    private var query = ""

    override fun handleCancelClick(
        enableCancelClick: MutableState<Boolean>,
        searchbarViewModel: ISearchbarViewModel,
    ) {
    }

    override fun navigateBack() {
    }

    override fun loadRecentSearches() {
    }

    override fun inputQuery(query: String) {
        this.query = query
    }

    override fun submitSearch(searchTerm: String) {
    }

    override fun syncSavedProducts() {
    }

    /**
     * This getter always returns five cards, even when hasEmptyList is true. The list mixes the
     * no-price, detailed and regular sample builders.
     */
    override fun getRecommendedProducts(): StateFlow<List<ProductCardSuggestion>> =
        MutableStateFlow(
            listOf(
                getSampleSuggestionNoPrice(),
                getSampleDetailedSuggestion(),
                getSampleSuggestion(),
                getSampleSuggestionNoPrice(),
                getSampleSuggestion(),
            ),
        )

    /**
     * Each call creates a new flow that nothing keeps or updates, so its value stays fixed. With
     * hasEmptyList false, the list holds four copies of the same sample suggestion.
     */
    override fun getSuggestions(): StateFlow<List<SearchSuggestion>> =
        MutableStateFlow(
            if (hasEmptyList) {
                listOf()
            } else {
                listOf(
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                )
            },
        )

    /**
     * The value is always RECENT_SEARCH and never changes.
     */
    override fun getSuggestionType(): StateFlow<SuggestionType> =
        MutableStateFlow(SuggestionType.RECENT_SEARCH)

    /**
     * This list matches getRecommendedProducts item for item, except that it honours hasEmptyList.
     */
    override fun getProducts(): StateFlow<List<ProductCardSuggestion>> =
        MutableStateFlow(
            if (hasEmptyList) {
                listOf()
            } else {
                listOf(
                    getSampleSuggestionNoPrice(),
                    getSampleDetailedSuggestion(),
                    getSampleSuggestion(),
                    getSampleSuggestionNoPrice(),
                    getSampleSuggestion(),
                )
            },
        )

    /**
     * Returns the query text last given to inputQuery, not a separate hint.
     */
    override fun getHint(): String =
        query

    override fun onSuggestionClick(
        suggestion: SearchSuggestion,
        isRecent: Boolean,
    ) {
    }

    override fun getRecentSearches(): StateFlow<List<SearchSuggestion>> =
        MutableStateFlow(
            if (hasEmptyList) {
                listOf()
            } else {
                listOf(
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                )
            },
        )

    override fun getSuggestedSearches(): StateFlow<List<SearchSuggestion>> =
        MutableStateFlow(
            if (hasEmptyList) {
                listOf()
            } else {
                listOf(
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                )
            },
        )

    override fun onSearchTermClick(searchTerm: SearchSuggestion) {
    }

    override fun onDismiss() {
    }

    override fun onProductCardClick(data: ProductCardSuggestion) {

    }

    /**
     * Brands reuse the generic sample suggestion, the same as the other suggestion lists.
     */
    override fun getBrands(): StateFlow<List<SearchSuggestion>> =
        MutableStateFlow(
            if (hasEmptyList) {
                listOf()
            } else {
                listOf(
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                    sampleSearchSuggestion(),
                )
            },
        )

    override fun onBrandClick(brand: SearchSuggestion) {
    }
}
