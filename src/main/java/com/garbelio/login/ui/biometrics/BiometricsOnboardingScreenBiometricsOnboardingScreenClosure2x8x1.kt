/*
 * Zero-argument callback that forwards each call to the held screen's onContinue.
 */
package com.garbelio.login.ui.biometrics

internal class BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x8x1(
    private val screen: IBiometricsOnboardingScreen
) : () -> Unit {
    override fun invoke() {
        screen.onContinue()
    }
}
