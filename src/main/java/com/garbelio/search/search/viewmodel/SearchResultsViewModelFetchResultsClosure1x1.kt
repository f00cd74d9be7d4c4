/*
 * Passes every search resource to handleSearchResponse with true, then updates state by type:
 * Loading sets the loading state, Success records whether this is a first load, and Error changes
 * nothing more.
 */
package com.garbelio.search.search.viewmodel

import com.garbelio.domain.model.search.SearchContent
import com.garbelio.domain.networking.Resource
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsViewModelFetchResultsClosure1x1(private val viewModel: SearchResultsViewModel) : FlowCollector<Resource<SearchContent?>> {
  override suspend fun emit(resource: Resource<SearchContent?>) = handleResource(resource)

  suspend fun handleResource(resource: Resource<SearchContent?>) {
    viewModel.handleSearchResponse(resource, true)
    when (resource) {
      is Resource.Error -> Unit
      is Resource.Loading -> {
        viewModel._loadingState.value = LoadingState.LOADING
      }
      is Resource.Success -> {
        // A result with no filters counts as a first load; null data leaves the flag as it was.
        resource.data?.let { viewModel._isFirstLoad.value = it.filters.isEmpty() }
      }
    }
  }
}
