/*
 * Shows a session-error card until a remembered boolean flag turns true, then shows the settings
 * navigation graph in its place. The flag and the view model are passed to the card's content
 * builder. The first time the card appears, an analytics event is sent that carries the view
 * model's error message. The other parameters are only forwarded to SettingsMenuGraph.
 */
package com.garbelio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.garbelio.IOnSessionError
import com.garbelio.analytics.data.VeryServicesAnalyticsEvent
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.fuse.theme.white
import com.garbelio.navigation.SettingsMenuGraph

@Composable
fun SessionErrorScreen(viewModel: IOnSessionError,
                       requestUserConsentUseCase: IRequestUserConsentUseCase,permissionRequestUseCase: IPermissionRequestUseCase,chooserResultLauncher: IFileChooserResultLauncher,biometrics: IBiometricsAuthenticator,restartActivityIntent: () -> Unit) {
    // Starts false so the error card shows first; remember keeps the value across recompositions.
    val showError = remember { mutableStateOf(false) }

    if (!showError.value) {
            // The constant key runs the tracking once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(true) {
                // If errorMessage is "timeout", the label becomes
                // "Failed_to_initialise_session_due_to_connection_issues__timeout".
                viewModel.trackEvent(VeryServicesAnalyticsEvent("Session_Error_Screen", label = "Failed_to_initialise_session_due_to_connection_issues__"+viewModel.errorMessage))
            }
            Card(modifier = Modifier.fillMaxWidth(), RoundedCornerShape(10.dp), elevation = 20.dp) {
                // The content builder gets viewModel and showError, and the resulting lambda runs
                // with the ConstraintLayout scope as its receiver.
                ConstraintLayout(
                    modifier = Modifier.background(white),
                    content = { SessionErrorSessionErrorScreenInvokeInlinedConstraintLayoutClosure2x2(viewModel, showError)(this) },
                )
            }
    } else {
        // Dynamic colours are always on here; every other argument is passed through unchanged.
        SettingsMenuGraph(
            requestUserConsentUseCase = requestUserConsentUseCase,
            permissionRequestUseCase = permissionRequestUseCase,
            chooserResultLauncher = chooserResultLauncher,
            biometrics = biometrics,
            dynamicColors = true,restartActivityIntent = restartActivityIntent
        )
    }
}
