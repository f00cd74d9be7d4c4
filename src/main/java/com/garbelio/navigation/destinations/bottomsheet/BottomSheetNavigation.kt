/*
 * Registers the debug settings destination on the navigation graph under the route
 * "debugMenuBottomSheet". Each dependency the caller passes in (consent, permission, file chooser,
 * biometrics and the restart callback) goes unchanged to SettingsMenuGraph. The destination adds
 * no arguments or transitions of its own.
 */
package com.garbelio.navigation.destinations.bottomsheet

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.navigation.SettingsMenuGraph

fun NavGraphBuilder.debugSettingsGraph(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    permissionRequestUseCase: IPermissionRequestUseCase,
    chooserResultLauncher: IFileChooserResultLauncher,
    biometrics: IBiometricsAuthenticator,
    restartActivityIntent: () -> Unit,
) {
    // The lambda captures the builder's parameters, so every composition of this destination uses
    // the instances passed when the graph was built.
    composable(
        route = "debugMenuBottomSheet"
    ) {
        SettingsMenuGraph(
            requestUserConsentUseCase = requestUserConsentUseCase,
            permissionRequestUseCase = permissionRequestUseCase,
            chooserResultLauncher = chooserResultLauncher,
            biometrics = biometrics,
            restartActivityIntent = restartActivityIntent,
        )
    }
}
