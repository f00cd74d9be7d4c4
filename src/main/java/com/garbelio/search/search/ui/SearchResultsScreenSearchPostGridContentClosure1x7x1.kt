/*
 * Callback that takes a page index and passes it unchanged to the view model's goToPage, with no
 * range check here.
 */
package com.garbelio.search.search.ui

import com.garbelio.search.search.viewmodel.SearchResultsViewModel

internal class SearchResultsScreenSearchPostGridContentClosure1x7x1(
    private val viewModel: SearchResultsViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.goToPage(index)
    }
}
