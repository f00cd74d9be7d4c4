package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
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
) : (LazyItemScope, Composer, Int) -> Unit {

    fun renderHeader(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 0x11 != 16 || !composer.k()) {
            if (androidx.compose.runtime.J()) {
                androidx.compose.runtime.traceEventStart(1388341748, changed, -1, "com.garbelio.search.suggestion.ui.SearchSuggestionsList.<anonymous>.<anonymous>.<anonymous> (SearchSuggestionsList.kt:163)")
            }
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
                shouldShowDelete = suggestionType.value == SuggestionType.RECENT_SEARCH,
                composer = composer,
                6,
                0
            )
            if (androidx.compose.runtime.J()) {
                androidx.compose.runtime.R()
            }
        } else {
            composer.N()
        }
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderHeader(p1, p2, p3)
    }

}
