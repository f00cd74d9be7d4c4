package com.garbelio

import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects loading state changes and updates the splash screen.
 */
internal class MainActivityOnCreateClosure4x1(
    private val activity: MainActivity,
) : FlowCollector<LoadingState> {

    override suspend fun emit(value: LoadingState) {
        val isInitiating = activity.mainViewModel.isInitiating()
        // The emitted loading state is not read; each emission only re-checks isInitiating.
        activity.keepSplashOnScreen = isInitiating
    }
}
