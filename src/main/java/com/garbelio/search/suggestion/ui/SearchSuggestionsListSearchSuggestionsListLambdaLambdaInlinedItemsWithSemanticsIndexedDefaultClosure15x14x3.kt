/*
 * Renders one product-card row of a lazy list by index. invoke hands off to renderIndexedItem,
 * which wraps a HorizontalProductCard in a Column built from the shared base modifier and
 * semantics block. The item is cast from the untyped list to ProductCardSuggestion, which throws
 * if the element is of another type. The card also receives the callback interface and the
 * save-icon interaction handler.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

class SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsIndexedDefaultClosure15x14x3(
    private val baseModifier: Modifier,
    private val semantics: (SemanticsPropertyReceiver) -> Unit,
    private val items: List<Any>,
    private val searchSuggestionsInterface: ISearchSuggestionsInterface,
    private val saveIcon: SaveIconInteractionInterface,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    fun renderIndexedItem(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Column wrapping the item
        Column(modifier = baseModifier.semantics(properties = semantics)) {
            val product = items[index] as ProductCardSuggestion
            // The card's own modifier applies the traversal-group semantics object, so
            // accessibility services read the card's parts together, and it adds 4.dp of padding
            // above and below the card.
            HorizontalProductCard(
                Modifier
                    .semantics(properties = SearchSuggestionsListSearchSuggestionsListClosure6x1x6x1x1)
                    .padding(vertical = 4.dp),
                product,
                searchSuggestionsInterface,
                saveIconInteraction = saveIcon,
            )
        }
    }

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        renderIndexedItem(p1, p2)
    }

}
