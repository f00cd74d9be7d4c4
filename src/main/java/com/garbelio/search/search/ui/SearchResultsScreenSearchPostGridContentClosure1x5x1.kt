/*
 * Callback with no arguments that asks the view model to move back to the previous page of
 * results.
 */
package com.garbelio.search.search.ui

import com.garbelio.search.search.viewmodel.SearchResultsViewModel

internal class SearchResultsScreenSearchPostGridContentClosure1x5x1(
    private val viewModel: SearchResultsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.goToPreviousPage()
    }
}
