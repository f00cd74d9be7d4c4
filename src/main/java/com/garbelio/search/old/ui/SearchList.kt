/*
 * Renders the search list from two flows supplied by the callback. Live suggestions take
 * precedence, and recent searches appear only while there are no suggestions. The chosen list, its
 * header text and a recent-searches flag are recomputed on each recomposition and passed to both
 * the header and every row. Tapping the column or the list clears keyboard focus. An empty chosen
 * list shows a placeholder instead.
 */
package com.garbelio.search.old.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.search.R

@Composable
fun SearchList(callback: SearchSuggestionInteractionInterface) {
    // Each emission from either flow triggers recomposition, which re-runs the list selection
    // below.
    val suggestions by callback.getSuggestions().collectAsState()
    val recentSearches by callback.getRecentSearches().collectAsState()

    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    val listState = rememberLazyListState()

    val listToShow: List<SearchSuggestion>
    val listHeaderText: String
    val isListForRecentSearches: Boolean
    if (suggestions.isEmpty()) {
        // No suggestions, so show recent searches.
        listToShow = recentSearches
        listHeaderText = stringResource(R.string.recent_searches_header)
        isListForRecentSearches = true
    } else {
        listToShow = suggestions
        listHeaderText = stringResource(R.string.suggestions_header)
        isListForRecentSearches = false
    }

    when {
        listToShow.isNotEmpty() -> Column (
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null // disables default ripple
                ) {
                    focusManager.clearFocus()
                },
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isVisible is true only in recent-searches mode, so the header's behaviour follows
            // the same flag the rows receive.
            SearchListHeader(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                text = listHeaderText,
                callback = callback,
                isVisible = isListForRecentSearches
            )
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .testTag("search_list")
                    .clickable { focusManager.clearFocus() }
            ) {
                items(listToShow) { listItem ->
                    SearchListItem(modifier = Modifier.padding(top = 24.dp), listItem, callback, isListForRecentSearches)

                    // This uses equality, not position: if an earlier item equals the last one,
                    // the spacer is also drawn after it, e.g. [a, b, a] gives two spacers.
                    if (listItem == listToShow.last()) {
                        Spacer(modifier = Modifier.height(350.dp))
                    }
                }
            }
        }
        else -> EmptySearchPlaceholder()
    }
}
