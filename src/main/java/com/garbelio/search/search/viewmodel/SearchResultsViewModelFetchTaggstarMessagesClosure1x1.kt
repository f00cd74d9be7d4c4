/*
 * Copies the map from each successful Resource into the view model's _taggstarMessages.
 */
package com.garbelio.search.search.viewmodel

import com.garbelio.domain.networking.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsViewModelFetchTaggstarMessagesClosure1x1(private val viewModel: SearchResultsViewModel) : FlowCollector<Resource<Map<String, Any>>> {
  override suspend fun emit(resource: Resource<Map<String, Any>>) = handleTaggstarMessages(resource)

  suspend fun handleTaggstarMessages(resource: Resource<Map<String, Any>>) {
    // Loading, Error and null data all keep the previous messages in place.
    if (resource is Resource.Success) {
      resource.data?.let { viewModel._taggstarMessages.value = it }
    }
  }
}
