/*
 * Suspend block that ignores its coroutine scope and syncs products through the view model's
 * saveForLaterRepository.
 */
package com.garbelio.search.search.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class SearchResultsViewModelSyncSavedProductsClosure1x1(private val viewModel: SearchResultsViewModel) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.saveForLaterRepository.syncProducts()
  }
}
