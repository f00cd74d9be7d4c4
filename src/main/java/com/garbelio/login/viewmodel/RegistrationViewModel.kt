/*
 * Handles the registration page's callbacks. Finishing registration only records an analytics
 * event. Pressing back moves the modal navigation controller to a sign-in modal route, which is
 * built from the registration URL in the remote configuration status model.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.ViewModel

import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.login.ui.registration.IRegistrationPage
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * View model responsible of create new account.
 */
@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val navigationRepository: INavigationRepository,
    private val configurationStatusModel: IConfigurationStatusModel,
    private val analyticsService: AnalyticsService,
) : ViewModel(), IRegistrationPage {

    /**
     * This only records analytics: it does not navigate or change any state, so leaving the page
     * after registration is handled elsewhere.
     */
    override fun onRegistrationComplete() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Register Tab"))
    }

    override fun onBackPressed() {
        // The route is rebuilt on every back press from registerURL, so it follows whatever value
        // the configuration model holds at that moment.
        val modalRoute = (buildSignInModalUrl(configurationStatusModel.registerURL))
        logDebug("ModalRoute", modalRoute)
        val navController = navigationRepository.modalNavController
        // If no modal navigation controller is registered, the back press is silently ignored.
        if (navController != null) {
            navController.singleNavigate(modalRoute)
        }
    }
}
