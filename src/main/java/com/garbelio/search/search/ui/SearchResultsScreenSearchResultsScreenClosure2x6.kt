/*
 * Composable slot lambda that renders SearchPreGridContent with the view model and three State
 * holders captured at construction.
 */
package com.garbelio.search.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garbelio.domain.model.search.PageModel

import com.garbelio.search.search.viewmodel.SearchResultsViewModel

internal class SearchResultsScreenSearchResultsScreenClosure2x6(
    private val viewModel: SearchResultsViewModel,
    private val firstState: State<String>,
    private val secondState: State<PageModel>,
    private val thirdState: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The holders are passed unread, so any value read, and the recomposition it triggers,
        // happens inside the callee rather than in this slot.
        SearchPreGridContent(
            viewModel,
            firstState,
            secondState,
            thirdState
        )
    }
}
