/*
 * Implements IAuthenticationRequired for a screen shown when sign-in is needed. Biometric
 * authentication starts automatically on the first screen shown in a session, and again whenever
 * signIn is called. Toolbar, secure-screen and navigation requests are forwarded to their
 * repositories. Screen analytics are sent for every tracked screen except the first.
 * registerBiometrics stores the authenticator on the same flow handler that signIn launches.
 */
package com.garbelio.myaccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.biometrics.IBiometricsFlowHandler
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.login.ui.IAuthenticationRequired
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AuthRequiredViewModel @Inject constructor(
    private val biometricsFlowHandler: IBiometricsFlowHandler,
    private val sessionInterceptor: SessionInterceptor,
    private val localConfiguration: ILocalConfiguration,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val analyticsService: AnalyticsService,
    private val navigationRepository: INavigationRepository,
) : ViewModel(), IAuthenticationRequired {

    override fun signIn() {

        viewModelScope.launch {
            biometricsFlowHandler.launchAuthentication()
        }
    }

    override fun onScreenShown() {
        // signIn only launches a coroutine, so the flag is cleared before authentication finishes.
        // A repeated onScreenShown in the same session will not start another attempt.
        if (localConfiguration.isFirstLaunchPerSession) {
            signIn()
            localConfiguration.isFirstLaunchPerSession = false
        }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun navigateBack() {
        navigationRepository.safeNavigateToMainDestination(HomeDestination, true, false)
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }
    /**
     * Kept per ViewModel instance. For example, trackScreen("A") then trackScreen("B") sends only
     * "B".
     */
    private var isFirstScreen = true

    override fun trackScreen(screen: String) {
        if (!isFirstScreen) {
            analyticsService.sendAnalyticsEvent(
                NativeNavigationAnalyticsEvent(
                    screen = screen,
                )
            )
        }
        isFirstScreen = false
    }

    override fun showHelp() {
        // If the main navigation controller is null, the safe call skips navigation and nothing
        // happens.
        navigationRepository.mainNavigationController?.singleNavigate("help_section_route")
    }

    /**
     * Returns the interceptor's current sessionStatus at call time.
     */
    fun getSessionStatus() = sessionInterceptor.sessionStatus

    fun registerBiometrics(biometrics: IBiometricsAuthenticator) {
        biometricsFlowHandler.biometrics = biometrics
    }
}
