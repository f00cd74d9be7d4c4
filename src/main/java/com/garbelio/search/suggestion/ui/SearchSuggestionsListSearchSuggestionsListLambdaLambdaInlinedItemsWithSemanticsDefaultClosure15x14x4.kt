/*
 * Renders one row of a lazy suggestion list by index. invoke passes the scope and index to
 * renderItem, which wraps a SearchSuggestionsListItem in a Column that carries the shared base
 * modifier plus the given semantics block. Items are stored untyped and cast back to
 * SearchSuggestion for each row. The suggestion-type State is read on every composition, so each
 * row follows the current type.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

class SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsDefaultClosure15x14x4(
    private val baseModifier: Modifier,
    private val semantics: (SemanticsPropertyReceiver) -> Unit,
    private val items: List<Any>,
    private val searchSuggestionsInterface: ISearchSuggestionsInterface,
    private val suggestionType: State<SuggestionType>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    fun renderItem(lazyItemScope: LazyItemScope, index: Int) {
        // Column wrapping the item
        Column(modifier = baseModifier.semantics(properties = semantics)) {
            // The cast throws ClassCastException if the item at this index is not a
            // SearchSuggestion.
            val suggestion = items[index] as SearchSuggestion
            SearchSuggestionsListItem(
                suggestion = suggestion,
                callback = searchSuggestionsInterface,
                suggestionType = suggestionType.value,
            )
        }
    }

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        renderItem(p1, p2)
    }

}
