/*
 * Builds the list shown under the search bar from the view model's flows: the suggestion type
 * decides whether the rows come from query suggestions, recent searches or suggested searches, and
 * whether products or recommended products follow. The chosen rows, a title and the product list
 * are passed to a lazy-column builder. searchSuggestionsListItems adds a spacer, an optional
 * heading, one row per item, an optional extra row and, when a save-icon handler is present, one
 * row per second-list item. The header shows a clear-all action that calls onDismiss.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import com.garbelio.domain.model.search.SuggestionType
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.SaveIconInteractionInterface
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.color212121
import com.garbelio.search.R
import com.garbelio.search.suggestion.viewmodel.ISearchSuggestionsInterface

/**
 * The suggestions under the search bar: recent or popular searches while the query is shorter than three
 * characters, else the suggestions, brands and products for the query.
 */
@Composable
fun SearchSuggestionsList(viewModel: ISearchSuggestionsInterface, saveIconInteraction: SaveIconInteractionInterface?) {
    // Each flow is collected as state, so any new emission recomposes the list.
    val suggestionType = viewModel.getSuggestionType().collectAsState()
    val suggestions = viewModel.getSuggestions().collectAsState()
    val recentSearches = viewModel.getRecentSearches().collectAsState()
    val suggestedSearches = viewModel.getSuggestedSearches().collectAsState()
    val products = viewModel.getProducts().collectAsState()
    val recommendedProducts = viewModel.getRecommendedProducts().collectAsState()
    // Keyed on Unit, so saved products are synced once each time this list enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { viewModel.syncSavedProducts() }

    val forQuery = suggestionType.value == SuggestionType.SUGGESTION_FOR_QUERY
    // Covers all three suggestion types, with one list for each.
    val items = when (suggestionType.value) {
        SuggestionType.SUGGESTION_FOR_QUERY -> suggestions.value
        SuggestionType.RECENT_SEARCH -> recentSearches.value
        SuggestionType.SUGGESTED_SEARCH -> suggestedSearches.value
    }
    // Query suggestions are paired with products for the query; both other types show recommended
    // products.
    val productItems = if (forQuery) products.value else recommendedProducts.value
    // Suggested searches also get the recent-searches title here.
    val title = stringResource(if (forQuery) R.string.suggestions_header else R.string.recent_searches_header)
    ConstraintLayout(Modifier.fillMaxSize()) {
        val list = createRef()
        // The builder object is cast to a LazyListScope receiver lambda, a cast the compiler
        // cannot check.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            modifier = Modifier.constrainAs(list, SearchSuggestionsListSearchSuggestionsListClosure7x1x1).testTag("search_suggestions_list"),
            content = SearchSuggestionsListInvoker(
                suggestionType, forQuery, items, productItems.isNotEmpty(), productItems, viewModel, title, saveIconInteraction,
            ) as LazyListScope.() -> Unit,
        )
    }
}

/**
 * The return type is nullable, but the function always returns Unit.
 */
internal fun searchSuggestionsListItems(
    stateHolder: State<SuggestionType>,
    expanded: Boolean,
    items: List<Any>,
    showRecent: Boolean,
    recentItems: List<Any>,
    viewModel: ISearchSuggestionsInterface,
    query: String,
    saveIconInteraction: SaveIconInteractionInterface?,
    scope: LazyListScope,
): Unit? {
    // A spacer always comes first, even when both lists are empty.
    scope.item(content = SearchSuggestionsListSingletons.topSpacer)
    // Suggested searches always get their fixed title; other types get a header only when there
    // are rows to head.
    if (stateHolder.value == SuggestionType.SUGGESTED_SEARCH) {
        scope.item(content = SearchSuggestionsListSingletons.suggestedSearchTitle)
    } else if (items.isNotEmpty()) {
        scope.item { SearchSuggestionsListSearchSuggestionsListClosure6x1x2(query, viewModel, stateHolder)(this) }
    }
    // Adds one lazy item per row, each built by index from items.
    scope.items(items.size) {
        SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsDefaultClosure15x14x4(
            Modifier, SearchSuggestionsListSearchSuggestionsListClosure6x1x6x1x1, items, viewModel, stateHolder,
        )(this, it)
    }
    // The extra trailing item exists only when expanded is true.
    if (expanded) scope.item { SearchSuggestionsListSearchSuggestionsListClosure6x1x1(viewModel)(this) }
    // The second list is dropped entirely when there is no save-icon handler, even if showRecent
    // is true.
    if (showRecent && saveIconInteraction != null) {
        scope.items(recentItems.size) {
            SearchSuggestionsListSearchSuggestionsListLambdaLambdaInlinedItemsWithSemanticsIndexedDefaultClosure15x14x3(
                Modifier, SearchSuggestionsListSearchSuggestionsListClosure6x1x6x1x1, recentItems, viewModel, saveIconInteraction,
            )(this, it)
        }
    }
    return Unit
}

@Composable
internal fun SearchSuggestionsListHeader(
    modifier: Modifier,
    title: String,
    searchSuggestionsInterface: ISearchSuggestionsInterface,
    shouldShowDelete: Boolean,
) {
    // SpaceBetween keeps the title at the start and the clear-all action at the end of the row.
    Row(modifier.testTag("search_suggestions_header"), horizontalArrangement = Arrangement.SpaceBetween) {
        FuseText(text = title, color = color212121, fontSize = 14.sp, maxLines = 1)
        // When shouldShowDelete is false, only the title is drawn and nothing calls onDismiss.
        if (shouldShowDelete) {
            FuseText(
                modifier = Modifier.testTag("search_suggestions_clear_all").clickable { searchSuggestionsInterface.onDismiss() },
                text = stringResource(R.string.clear_all),
                color = black000000,
                fontSize = 14.sp,
            )
        }
    }
}
