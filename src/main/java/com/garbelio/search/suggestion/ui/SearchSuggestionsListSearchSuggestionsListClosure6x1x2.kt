/*
 * Supplies the header item of a lazy list as a composable function object. invoke hands the
 * LazyItemScope to renderHeader, which composes SearchSuggestionsListHeader with the stored title
 * and callback interface. The suggestion type is held as Compose State and read during
 * composition, so a change to it recomposes the header.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

/**
 * Renders the Header Item.
 */
internal class SearchSuggestionsListSearchSuggestionsListClosure6x1x2(
    private val title: String,
    private val searchSuggestionsInterface: ISearchSuggestionsInterface,
    private val suggestionType: State<SuggestionType>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    fun renderHeader(scope: LazyItemScope) {
        // zIndex(2f) places the header above sibling layouts in the same parent that have a lower
        // zIndex. The delete control is asked for only when the current type is RECENT_SEARCH; any
        // other type passes false.
        SearchSuggestionsListHeader(
            modifier = Modifier
                .zIndex(2f)
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            title = title,
            searchSuggestionsInterface = searchSuggestionsInterface,
            shouldShowDelete = suggestionType.value == SuggestionType.RECENT_SEARCH
        )
    }

    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderHeader(p1)
    }

}
