package com.garbelio.search.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.garbelio.search.search.viewmodel.SearchResultsViewModel

internal class SearchResultsScreenSearchResultsScreenClosure2x6(
    private val viewModel: SearchResultsViewModel,
    private val firstState: State<Any?>,
    private val secondState: State<Any?>,
    private val thirdState: State<Any?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchPreGridContent(
            viewModel,
            firstState,
            secondState,
            thirdState
        )
    }
}
