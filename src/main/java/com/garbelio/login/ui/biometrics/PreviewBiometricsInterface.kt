/*
 * Implements IBiometricsOnboardingScreen with empty bodies, including the methods inherited
 * through IAuthenticationRequired. This lets the screen run without any real behavior behind it.
 */
package com.garbelio.login.ui.biometrics

import com.garbelio.domain.model.toolbar.ToolbarState

class PreviewBiometricsInterface : IBiometricsOnboardingScreen {
    override fun setSecureScreenState(value: Boolean) {}

    override fun navigateBack() {}

    override fun setToolbarState(value: ToolbarState) {}

    override fun showHelp() {}

    override fun trackScreen(screen: String) {}

    override fun onContinue() {}

    override fun onSkip() {}

    override fun onClose() {}

    override fun signIn() {}
}
