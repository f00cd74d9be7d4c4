/*
 * No-argument callback that forwards each call to the view model's navigateBack and keeps no state
 * of its own.
 */
package com.garbelio.search.search.ui

import com.garbelio.search.search.viewmodel.SearchResultsViewModel

internal class SearchResultsScreenSearchResultsScreenClosure2x4x1x1(private val viewModel: SearchResultsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigateBack()
    }
}
