/*
 * Collects each Resource emitted by a flow into the view model's loading state: a Success sets it
 * to LOADED, and anything else sets it to FAILED.
 */
package com.garbelio

import com.garbelio.domain.networking.Resource
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.FlowCollector

internal class MainViewModelGetNewHomeScreenContentClosure1x1(private val model: MainViewModel) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        handleResult(value)
    }

    suspend fun handleResult(result: Resource<*>) {
        when (result) {
            is Resource.Success<*> -> {
                model.loadingStateFlow.value = LoadingState.LOADED
            }

            else -> {
                model.loadingStateFlow.value = LoadingState.FAILED
            }
        }
    }
}
