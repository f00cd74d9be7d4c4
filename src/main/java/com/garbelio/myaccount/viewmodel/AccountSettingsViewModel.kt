/*
 * Backs an account settings screen by exposing biometrics opt-in, font-scale lock, notification
 * opt-in and dialog text as MutableStateFlows that the UI reads, and by updating them when the
 * matching toggle or setter is called. The font-scale lock persists through a SharedPreferences
 * delegate, while the biometrics opt-in is read from and cleared in SessionRepository.
 * Notification state combines a system-level check with an Airship check. It is re-read on
 * navigation tracking and after opt-in changes. toggleBiometrics(true) authenticates through
 * whatever authenticator registerBiometrics last stored on the flow handler.
 */
package com.garbelio.myaccount.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.sdks.AirshipSdk
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.biometrics.BiometricsValidationMode
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.fuse.R
import com.garbelio.login.usecase.SignOutUseCase
import com.garbelio.platform.utils.context.getAreNotificationsEnabled
import com.garbelio.platform.utils.context.launchNotificationSettings
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val signOutUseCase: SignOutUseCase,
    private val biometricsFlowHandler: BiometricsFlowHandler,
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService,
    private val appPreferences: SharedPreferences,
    private val context: Context
) : ViewModel(), IToolbarDispatcher {

    /**
     * Reads and writes go through the delegate under this key, defaulting to false, so assigning
     * fontScale also persists it.
     */
    private var fontScale by SharedPreferencesDelegate(
        appPreferences,
        "ACCESSIBILITY_FONT_SCALE_LOCKED", false
    )

    private val airshipSdk = AirshipSdk()

    val biometricsOptedInFlow = MutableStateFlow(false)
    /**
     * Read once at construction and kept in sync only by setFontScaleState.
     */
    val fontScaleFlow = MutableStateFlow(fontScale)

    /**
     * Not refreshed on its own when the user changes system settings. Only
     * trackLoginSecurityNavigation and setNotificationsOptIn re-read it.
     */
    val notificationsEnabledFlow = MutableStateFlow(areNotificationsEnabled())

    val navController get() = navigationRepository.mainNavigationController

    private var pendingAction: () -> Unit = { }
    /**
     * Each Triple holds string resource IDs in title, message, button order. Initializers run in
     * declaration order, so fontScale and sessionRepository are already available here.
     */
    val signOutMessageFlow = MutableStateFlow(buildSignOutMessage())
    val fontScaleMessageFlow = MutableStateFlow(buildFontScaleMessage())

    fun trackLoginSecurityNavigation() {
        // Re-reading before sending the event lets the screen reflect changes the user made in
        // system settings before returning.
        notificationsEnabledFlow.value = areNotificationsEnabled()
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                screen = "Login & Security",
                "",
                activity = null,
            )
        )
    }

    fun registerBiometrics(biometrics: IBiometricsAuthenticator) {
        biometricsFlowHandler.biometrics = biometrics
        refreshBiometricsOptIn()
    }

    private fun refreshBiometricsOptIn() {
        biometricsOptedInFlow.value = sessionRepository.biometricsOptedIn
    }

    fun setPendingAction(action: () -> Unit) {
        pendingAction = action
    }

    fun signOutUser() {
        logDebug(logTag(), "signOutUser")
        viewModelScope.launch {
            // Nav stacks are reset only when execute reports success, and a false result leaves
            // the state untouched.
            if (signOutUseCase.execute()) {
                signOutUseCase.handleSuccessfulSignOut()
                navigationRepository.resetNavStacks()
            }
        }
    }

    private fun areNotificationsEnabled(): Boolean {
        // Both checks must pass. For example, if the system allows notifications but Airship has
        // them off, the result is false.
        return context.getAreNotificationsEnabled()  && airshipSdk.areNotificationsEnabled()
    }

    private fun buildSignOutMessage(): Triple<Int, Int, Int> {
        // Chooses the touch ID variant when the session repository asks for it.
        // updateBiometricsState rebuilds this after each biometrics toggle.
        return if (sessionRepository.checkShowTouchIDSignOutMessage()) {
            Triple(
                R.string.touch_id_sign_out_dialog_title,
                R.string.touch_id_sign_out_dialog_message,
                R.string.touch_id_sign_out_dialog_button
            )
        } else {
            Triple(
                R.string.account_settings_dialog_title,
                R.string.sign_out_dialog_message,
                R.string.sign_out_dialog_button
            )
        }
    }

    private fun buildFontScaleMessage(): Triple<Int, Int, Int> {
        return if (fontScale) {
            Triple(
                R.string.account_settings_dialog_title,
                R.string.font_scale_locked_dialog_message,
                R.string.font_scale_locked_dialog_button
            )
        } else {
            Triple(
                R.string.account_settings_dialog_title,
                R.string.font_scale_unlocked_dialog_message,
                R.string.font_scale_unlocked_dialog_button
            )
        }
    }

    fun toggleBiometrics(state: Boolean) {
        if (state) {
            viewModelScope.launch {
                biometricsFlowHandler.biometrics.authenticate(
                    BiometricsValidationMode.AUTHORISE_MODE, "", ""
                )
                updateBiometricsState(true)
            }
        } else {
            // Turning biometrics off happens synchronously: the session flag is cleared first, so
            // the sign-out message rebuilt in updateBiometricsState reads the new state.
            sessionRepository.biometricsOptedIn = false
            biometricsOptedInFlow.value = false
            updateBiometricsState(false)
        }
    }

    fun restartActivity() {
        viewModelScope.launch {
            navigationRepository.restartActivity()
        }
    }

    private fun updateBiometricsState(state: Boolean) {
        biometricsOptedInFlow.value = state
        signOutMessageFlow.value = buildSignOutMessage()
    }

    /**
     * Assigning fontScale first matters because buildFontScaleMessage reads it. For example, with
     * state true the flow gets the locked message and button.
     */
    fun setFontScaleState(state: Boolean) {
        fontScale = state
        fontScaleFlow.value = state
        fontScaleMessageFlow.value = buildFontScaleMessage()
    }

    fun setNotificationsOptIn(state: Boolean) {
        if (state) {
            // The opt-in event is sent only when Airship is not already enabled. If system
            // notifications are off, the user is sent to the system settings screen.
            if (!airshipSdk.areNotificationsEnabled()) {
                analyticsService.sendAnalyticsEvent(
                    PushOptInAnalyticsEvent(true),
                )
            }
            if (!context.getAreNotificationsEnabled()) {

                context.launchNotificationSettings()
            }
        } else {
            // Opting out only records the event and changes neither setting, so the refresh below
            // can still read true.
            analyticsService.sendAnalyticsEvent(
                PushOptInAnalyticsEvent(false),
            )
        }
        // Re-read immediately, so after launching system settings this may still be false until
        // trackLoginSecurityNavigation runs again.
        notificationsEnabledFlow.value = areNotificationsEnabled()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
