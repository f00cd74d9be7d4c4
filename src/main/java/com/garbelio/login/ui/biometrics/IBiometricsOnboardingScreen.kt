/*
 * Actions of the onboarding screen. Because onStart has an empty default body, implementers may
 * leave it out.
 */
package com.garbelio.login.ui.biometrics

import com.garbelio.login.ui.IAuthenticationRequired

interface IBiometricsOnboardingScreen : IAuthenticationRequired {

    fun onContinue()

    /**
     * User selected not now.
     */
    fun onSkip()

    fun onClose()

    fun onStart() {}
}
