/*
 * Suspend function object that, when invoked, asks the view model's save-for-later repository to
 * sync products; the given scope goes unused.
 */
package com.garbelio.search.suggestion.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class SearchSuggestionsViewModelSyncSavedProductsClosure1x1(
    private val model: SearchSuggestionsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.saveForLaterRepository.syncProducts()
    }
}
