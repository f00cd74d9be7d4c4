/*
 * Contract for the biometric flow handler; the implementation skips authentication until
 * biometrics is assigned, and the defaults let launchAuthentication run with no arguments.
 */
package com.garbelio.biometrics

interface IBiometricsFlowHandler {
    suspend fun presentBiometricAuthentication(
        mode: BiometricsValidationMode,
        redirect: String,
        originator: String,
        onSignInCompleteAction: (() -> Unit)? = null
    )

    var biometrics: IBiometricsAuthenticator
    suspend fun launchAuthentication(redirect: String = "", onSignInCompleteAction: (() -> Unit)? = null)
}
