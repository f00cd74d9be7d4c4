package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

/**
 * Renders the brand row.
 */
internal class SearchSuggestionsListSearchSuggestionsListClosure6x1x1(
    private val searchSuggestionsInterface: ISearchSuggestionsInterface,
) : (LazyItemScope, Composer, Int) -> Unit {

    fun renderBrandRow(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x11 != 16 || !composer.k()) {
            if (androidx.compose.runtime.J()) {
                androidx.compose.runtime.traceEventStart(-962981635, changed, -1, "com.garbelio.search.suggestion.ui.SearchSuggestionsList.<anonymous>.<anonymous>.<anonymous> (SearchSuggestionsList.kt:158)")
            }
            BrandRow(searchSuggestionsInterface, composer, 0)
            if (androidx.compose.runtime.J()) {
                androidx.compose.runtime.R()
            }
        } else {
            composer.N()
        }
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderBrandRow(p1, p2, p3)
    }

}
