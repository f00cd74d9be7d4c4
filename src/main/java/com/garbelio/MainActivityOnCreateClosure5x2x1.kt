/*
 * Lays out the activity's content area as one Box inside the scaffold padding, and its children
 * stack in order. First comes either the session error screen or the activity's modal container,
 * then the onboarding overlay, then the update prompt. The session state is fixed when the object
 * is built. The onboarding items, the visibility flag and the elevation are read from Compose
 * State objects, so changes to them recompose the overlay. The update type is collected from the
 * onboarding view model's flow on every composition.
 */
package com.garbelio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.onboarding.ui.AppUpdateScreen
import com.garbelio.ui.SessionErrorScreen

/**
 * The scaffold's content: the sorry page while the session failed, else the modal host with the main screen,
 * and the onboarding cards above it while they are shown, or the update prompt while an update is asked for.
 */
internal class MainActivityOnCreateClosure5x2x1(
    private val sessionState: SessionState,
    private val activity: MainActivity,
    private val onBoardingItems: State<List<OnBoardingItem>>,
    private val showOnBoarding: State<Boolean>,
    private val elevation: State<Float>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // The scaffold padding is applied once on the outer Box, so every child, the overlays
        // included, sits inside the bars.
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The error screen takes the place of the modal container rather than sitting over it;
            // its trailing lambda restarts the app.
            if (sessionState == SessionState.Error) {
                SessionErrorScreen(
                    activity.mainViewModel,
                    activity.requestUserConsentUseCase,
                    activity.permissionRequestUseCase,
                    activity.fileChooserResultLauncher,
                    activity.biometrics,
                ) { activity.restartApp() }
            } else {
                activity.ModalContainer()
            }
            // The overlay needs the flag to be on and at least one item, so an empty list hides it
            // even with the flag set. zIndex takes the current elevation, so the overlay's
            // stacking order against its siblings follows that value.
            AnimatedVisibility(
                visible = showOnBoarding.value && onBoardingItems.value.isNotEmpty(),
                modifier = Modifier.zIndex(elevation.value),
            ) { MainActivityOnCreateClosure5x2x1x1x4(activity)(this) }
            // Collected here rather than held in the constructor, so a new emission recomposes
            // just this read.
            val updateType = activity.onBoardingViewModel.updateTypeFlow.collectAsState().value
            // Any value other than NONE draws the prompt after the other children; the overlay's
            // zIndex still decides whether the prompt ends up on top.
            if (updateType != UpdateType.NONE) {
                AppUpdateScreen(updateType, activity.onBoardingViewModel)
            }
        }
    }
}
