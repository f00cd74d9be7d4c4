package com.garbelio

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects error dismissal events and clears errors in the view model.
 */
internal class MainActivityOnCreateClosure2x1(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A false emission is ignored; only true dismisses the error.
        if (value) {
            activity.mainViewModel.dismissError()
        }
    }
}
