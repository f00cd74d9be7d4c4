package com.garbelio.search.search.viewmodel

import com.garbelio.domain.networking.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsViewModelFetchTaggstarMessagesClosure1x1(private val viewModel: SearchResultsViewModel) : FlowCollector<Resource<Map<*, *>>> {
  override suspend fun emit(resource: Resource<Map<*, *>>) = handleTaggstarMessages(resource)

  suspend fun handleTaggstarMessages(resource: Resource<Map<*, *>>) {
    if (resource is Resource.Success) {
      resource.data?.let { viewModel.taggstarMessages.value = it }
    }
  }
}
