/*
 * Backs the screen shown after biometrics are declined. It reads the device's biometric
 * capability, reports the decline to analytics, and either closes itself or replaces itself with
 * the biometrics onboarding route in the modal nav controller.
 */
package com.garbelio.login.viewmodel

import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.login.ui.biometrics.IBiometricsDeclineInfoScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BiometricsDeclineInfoViewModel
@Inject
constructor(
    private val deviceStatusModel: IDeviceStatusModel,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService
) : BaseModalViewModel(navigationRepository), IBiometricsDeclineInfoScreen {

    fun getBiometricCapability(): BiometricCapability {
        // Read from the device status model on each call, not cached.
        return deviceStatusModel.biometricCapability
    }

    // Only sends the analytics event; it does not navigate or close the modal.
    override fun onNotNow() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                screen = "Biometrics Declined Screen"
            )
        )
    }

    override fun onEnableBiometrics() {
        val navController = navigationRepository.modalNavController
        if (navController != null) {
            // Popping first replaces this screen with onboarding instead of stacking on top of it;
            // with no modal nav controller nothing happens.
            navController.popBackStack()
            navController.navigate("biometrics_onboarding_route")
        }
    }

    override fun onClose() {
        popBackStack()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
