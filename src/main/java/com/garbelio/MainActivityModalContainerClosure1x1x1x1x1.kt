/*
 * Serves as the composable content lambda for a navigation destination. It takes the animated
 * content scope and the back stack entry but uses neither. Every argument that MainScreen receives
 * is read from the activity each time this composes.
 */
package com.garbelio

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.garbelio.ui.MainScreen

/**
 * Renders the main screen for the modal container's navigation destination.
 */
internal class MainActivityModalContainerClosure1x1x1x1x1(
    private val activity: MainActivity,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Sign-in state is unwrapped to its current value here, while the other arguments are
        // passed as the activity holds them.
        MainScreen(
            activity.biometrics,
            activity.connectionSettingsUseCase,
            activity.signInViewState.value,
            activity.errorVisibleState,
            activity.mainScreenViewModel,
            activity.mainViewModel,
            activity.requestUserConsentUseCase,
            activity.permissionRequestUseCase,
            activity.fileChooserResultLauncher,
        )
    }
}
