/*
 * Serves as lazy-list item content. When Compose invokes it with a LazyItemScope, it forwards to
 * renderBrandRow, which composes BrandRow with the stored ISearchSuggestionsInterface.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

/**
 * Renders the brand row.
 */
internal class SearchSuggestionsListSearchSuggestionsListClosure6x1x1(
    private val searchSuggestionsInterface: ISearchSuggestionsInterface,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    fun renderBrandRow(
        scope: LazyItemScope
    ) {
        BrandRow(searchSuggestionsInterface)
    }

    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderBrandRow(p1)
    }

}
