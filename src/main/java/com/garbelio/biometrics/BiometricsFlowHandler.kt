/*
 * Drives biometric sign-in and authorisation. It asks the injected authenticator for an attempt
 * result, then navigates, opens the login modal or syncs the stored token depending on the outcome
 * and the mode. The biometrics property is assigned from outside. presentBiometricAuthentication
 * returns silently when biometrics is unassigned or reports itself unavailable. All navigation
 * goes through the modal nav controller, so when that controller is null the navigation steps do
 * nothing.
 */
package com.garbelio.biometrics

import com.garbelio.domain.extensions.isValidRedirectPath
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.navigation.buildLoginPathWithRedirectUrl
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.IApplicationStatusModel
import javax.inject.Inject

class BiometricsFlowHandler @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val deviceStatusModel: IDeviceStatusModel,
    private val applicationStatusModel: IApplicationStatusModel,
    private val navigationRepository: INavigationRepository
) : IBiometricsFlowHandler {

    /**
     * Assigned after construction; the isInitialized check guards each use.
     */
    override lateinit var biometrics: IBiometricsAuthenticator

    override suspend fun presentBiometricAuthentication(
        mode: BiometricsValidationMode,
        redirect: String,
        originator: String,
        onSignInCompleteAction: (() -> Unit)?
    ) {
        if (!::biometrics.isInitialized || !biometrics.isAvailable()) return
        when (val result = biometrics.authenticate(mode, redirect, originator)) {
            is BiometricsAttemptResult.SUCCESS -> {
                // Every success clears the sign-out message flag, whatever the mode.
                sessionRepository.biometricsSignOutMessage = false
                when (mode) {
                    BiometricsValidationMode.SIGN_IN_MODE -> {
                        navigateAfterSignIn(result.redirect, onSignInCompleteAction)
                        // Runs after navigation, so token saving or onboarding follows the
                        // redirect or the completion callback.
                        syncBiometricToken()
                    }
                    BiometricsValidationMode.AUTHORISE_MODE ->
                        when (deviceStatusModel.biometricCapability) {
                            BiometricCapability.NONE -> Unit
                            BiometricCapability.FINGERPRINT -> R.string.biometrics_fingerprint
                            BiometricCapability.FACE -> R.string.biometrics_face
                            BiometricCapability.MULTIPLE -> R.string.biometrics_multiple
                        }
                }
            }
            is BiometricsAttemptResult.FAIL ->
                if (mode == BiometricsValidationMode.SIGN_IN_MODE) {
                    // A plain failure opens login with biometricFailed false, and RESET passes
                    // true; in authorise mode neither outcome navigates.
                    presentLoginFlow(redirect, biometricFailed = false)
                }
            is BiometricsAttemptResult.RESET ->
                if (mode == BiometricsValidationMode.SIGN_IN_MODE) {
                    presentLoginFlow(redirect, biometricFailed = true)
                }
            is BiometricsAttemptResult.CANCEL -> Unit
        }
    }

    override suspend fun launchAuthentication(redirect: String, onSignInCompleteAction: (() -> Unit)?) {
        // Biometrics is tried only when the device supports it and the session uses biometric
        // login; otherwise the password login opens directly, and an empty originator is passed.
        if (isBiometricLoginAvailable()) {
            presentBiometricAuthentication(BiometricsValidationMode.SIGN_IN_MODE, redirect, "", onSignInCompleteAction)
        } else {
            presentLoginFlow(redirect, biometricFailed = false)
        }
    }

    fun showBiometricOnboarding() {
        // Onboarding is shown only when the application status model asks for it.
        if (applicationStatusModel.shouldShowBiometricPrompt()) {
            navigationRepository.modalNavController?.navigate("biometrics_onboarding_route")
        }
    }

    private fun presentLoginFlow(redirect: String = "redirect_url", biometricFailed: Boolean = false) {
        logDebug(logTag(), "BioMetricsFlowHandler -> presentLoginFlow redirectUrl = $redirect && biometricFailed = $biometricFailed")
        val loginPath = buildLoginPathWithRedirectUrl(redirect, biometricFailed)
        navigationRepository.modalNavController?.run {
            // Skips navigation when the login route is already the current destination, so a
            // second login screen is not stacked.
            if (currentDestination?.route != loginPath) {
                navigate(loginPath)
            }
        }
    }

    private fun navigateAfterSignIn(redirectPath: String, onSignInCompleteAction: (() -> Unit)?) {
        // A valid redirect path wins over the callback, and the stored requesting path is cleared
        // after navigating; with neither, nothing happens.
        if (redirectPath.isValidRedirectPath()) {
            navigationRepository.modalNavController?.navigate(buildModalUrl(redirectPath))
            sessionRepository.setRequestingPath("")
        } else if (onSignInCompleteAction != null) {
            onSignInCompleteAction()
        }
    }

    private fun syncBiometricToken() {
        sessionRepository.user?.run {
            // Token sync applies only to a user who is not recreating, on a biometric-capable
            // device, with a non-empty token.
            if (!recreating && deviceStatusModel.supportsBiometrics && token.isNotEmpty()) {
                when {
                    // The first matching branch wins: opted in for false saves the token, while
                    // opted in for true with an empty encrypted token shows onboarding.
                    sessionRepository.isTouchOptedIn(loggedInProfileID, false) -> sessionRepository.saveToken()
                    sessionRepository.isTouchOptedIn(loggedInProfileID, true) &&
                            sessionRepository.getEncryptedToken().isEmpty() -> showBiometricOnboarding()
                }
            }
        }
    }

    fun isBiometricLoginAvailable() =
        (deviceStatusModel.supportsBiometrics && sessionRepository.biometricLoginInUse())
}
