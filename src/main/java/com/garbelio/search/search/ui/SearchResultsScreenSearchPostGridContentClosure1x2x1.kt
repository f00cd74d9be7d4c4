/*
 * Forwards a two-value selection callback to the view model: the boolean becomes the filtering
 * flag and the index becomes the product amount.
 */
package com.garbelio.search.search.ui

import com.garbelio.search.search.viewmodel.SearchResultsViewModel

internal class SearchResultsScreenSearchPostGridContentClosure1x2x1(
    private val viewModel: SearchResultsViewModel,
) : (Int, Boolean) -> Unit {
    override fun invoke(selectedIndex: Int, selectedItem: Boolean) {
        viewModel.setIsFiltering(isFiltering = selectedItem)
        viewModel.setProductAmount(selectedIndex)
    }
}
