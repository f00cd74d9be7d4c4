/*
 * Refreshes the view model on every Boolean emitted and ignores the value itself.
 */
package com.garbelio.search.search.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsViewModelParseSearchResultClosure1x2x1(private val viewModel: SearchResultsViewModel) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) = handleSearchResult(value)

  suspend fun handleSearchResult(value: Boolean) {
    viewModel.refresh()
  }
}
