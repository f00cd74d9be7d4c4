/*
 * Drives the biometrics onboarding modal. Every exit path (continue, skip, close) first marks
 * onboarding as displayed in the application status model. Continue closes all modals and then
 * starts the biometric prompt through the flow handler, which holds whichever authenticator was
 * last set with registerAuthenticator. Skip swaps the modal for the decline info route and turns
 * off touch ID for the signed-in profile.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsValidationMode
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.biometrics.IBiometricsFlowHandler
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.login.ui.biometrics.IBiometricsOnboardingScreen
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BiometricsOnboardingViewModel
@Inject
constructor(
    private val deviceStatusModel: IDeviceStatusModel,
    private val statusModel: IApplicationStatusModel,
    private val biometricsFlowHandler: IBiometricsFlowHandler,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val navigationRepository: INavigationRepository,
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService
) : BaseModalViewModel(navigationRepository), IBiometricsOnboardingScreen {

    override fun onContinue() {
        statusModel.biometricsOnBoardingDisplayed(true)
        navigationRepository.closeAllModals()
        // signIn is called after closeAllModals, so the prompt is launched with no modal open.
        signIn()
    }

    override fun signIn() {
        // The prompt runs in viewModelScope, so it is cancelled if this view model is cleared
        // first.
        viewModelScope.launch {
            biometricsFlowHandler.presentBiometricAuthentication(BiometricsValidationMode.AUTHORISE_MODE, "", "Login & Security")
        }
    }

    fun getBiometricCapability(): BiometricCapability {
        return deviceStatusModel.biometricCapability
    }

    fun registerAuthenticator(biometrics: IBiometricsAuthenticator) {
        // Stored on the shared flow handler and stays there until another call replaces it.
        biometricsFlowHandler.biometrics = biometrics
    }

    override fun navigateBack() {
        navigationRepository.safeNavigateToMainDestination(HomeDestination, true, false)
    }

    // Help is a no-op on this screen.
    override fun showHelp() = Unit

    override fun onSkip() {
        statusModel.biometricsOnBoardingDisplayed(true)
        val navController = navigationRepository.modalNavController
        if (navController != null) {
            // Same swap as the decline screen's enable path: pop this destination, then open the
            // decline info route; skipped when there is no modal nav controller.
            navController.popBackStack()
            navController.navigate("biometrics_decline_info_route")
        }
        val user = sessionRepository.user
        // Touch ID is turned off only for a signed-in user; with no user this step is skipped
        // silently.
        if (user != null) {
            sessionRepository.setUserTouchID(user.loggedInProfileID, false)
        }
    }

    override fun onClose() {
        statusModel.biometricsOnBoardingDisplayed(true)
        navigationRepository.closeAllModals()
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun trackScreen(screen: String) {
        // The screen name is passed as both constructor arguments.
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                screen,
                screen
            )
        )
    }
}
