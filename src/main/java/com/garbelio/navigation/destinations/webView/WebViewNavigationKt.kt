package com.garbelio.navigation.destinations.webView

import androidx.navigation.NavGraphBuilder

import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.permissions.IPermissionRequestUseCase

fun NavGraphBuilder.addWebGraph( requestUserConsentUseCase: IRequestUserConsentUseCase, biometrics: IBiometricsAuthenticator, permissionRequestUseCase: IPermissionRequestUseCase) {
  // Registers no destinations.
}
