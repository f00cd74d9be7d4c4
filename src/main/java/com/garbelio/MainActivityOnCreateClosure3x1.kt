package com.garbelio

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles session state changes and triggers appropriate actions.
 */
internal class MainActivityOnCreateClosure3x1(
    private val activity: MainActivity,
) : FlowCollector<SessionState> {

    override suspend fun emit(value: SessionState) {
        val isInitiating = activity.mainViewModel.isInitiating()
        // Refreshed on every emission, before the state is checked.
        activity.keepSplashOnScreen = isInitiating

        // Any state other than Created or Error only updates the splash flag.
        if (value == SessionState.Created) {
            activity.mainViewModel.trackFirebaseAbTest()

            activity.onBoardingViewModel.checkForUpdates()

            // Trigger home screen content load
            activity.triggerHomeScreenContent()

            // Observe deep link actions
            activity.observeDeepLink()
        } else if (value == SessionState.Error) {
            activity.mainViewModel.setLoadingFailed()
        }
    }
}
