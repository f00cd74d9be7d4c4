/*
 * Settings menu composable that takes consent, permission, file chooser and biometric dependencies
 * plus a restart callback; dynamicColors defaults to true, so callers may omit it.
 */
package com.garbelio.navigation

import androidx.compose.runtime.Composable
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.permissions.IPermissionRequestUseCase

@Composable
internal fun SettingsMenuGraph(
    requestUserConsentUseCase: IRequestUserConsentUseCase,
    permissionRequestUseCase: IPermissionRequestUseCase,
    chooserResultLauncher: IFileChooserResultLauncher,
    biometrics: IBiometricsAuthenticator,
    dynamicColors: Boolean = true,
    restartActivityIntent: () -> Unit,
) {
    // Composes no content.
}
