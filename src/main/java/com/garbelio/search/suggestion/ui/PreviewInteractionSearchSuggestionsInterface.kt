package com.garbelio.search.suggestion.ui

import androidx.compose.runtime.MutableState
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.domain.repository.toolbar.ISearchbarViewModel
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewInteractionSearchSuggestionsInterface(
    private val hasEmptyList: Boolean = false,
) : ISearchSuggestionsInterface {

    private var query = ""

    override fun handleCancelClick(
        enableCancelClick: MutableState<Boolean>,
        searchbarViewModel: ISearchbarViewModel,
    ) {
    }

    override fun clearSearch() {

    }

    override val recentSearches: StateFlow<List<ProductCardSuggestion>>
        get() = MutableStateFlow(
            listOf(
                getSampleSuggestionNoPrice(),
                getSampleDetailedSuggestion(),
                getSampleSuggestion(),
                getSampleSuggestionNoPrice(),
                getSampleSuggestion(),
            ),
        )

    override val suggestions: StateFlow<List<SearchSuggestion>>
        get() = MutableStateFlow(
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

    override val brandSuggestions: StateFlow<SuggestionType>
        get() = MutableStateFlow(SuggestionType.RECENT_SEARCH)

    override val productSuggestions: StateFlow<List<ProductCardSuggestion>>
        get() = MutableStateFlow(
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

    override val hint: String
        get() = query

    override fun onSuggestionClick(
        suggestion: SearchSuggestion,
        isRecent: Boolean,
    ) {
    }

    override val loadingState: StateFlow<List<SearchSuggestion>>
        get() = MutableStateFlow(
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

    override val errorState: StateFlow<List<SearchSuggestion>>
        get() = MutableStateFlow(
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

    override val productCards: StateFlow<List<SearchSuggestion>>
        get() = MutableStateFlow(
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
