/*
 * Drives the date-of-birth sign-in step. setDateOfBirth formats the chosen date, runs the DOB
 * sign-in use case in viewModelScope and publishes the result through viewState, which starts
 * Empty and goes through Loading. A completed sign-in clears the login screen from the modal back
 * stack, may open a valid redirect path and may then show biometric onboarding. A
 * multiple-accounts result opens the multi-account route. The screen also gets its year and day
 * pick lists, toolbar, analytics and back handlers from here.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.viewModelScope

import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.extensions.isValidRedirectPath
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.utils.DateUtils
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.login.usecase.SignInWithDOBUseCase
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.utils.collections.prepend
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.IApplicationStatusModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model responsible of signing in with the date of birth.
 */
@HiltViewModel
class SignInDOBViewModel @Inject constructor(
    private val dobSignInUseCase: SignInWithDOBUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val applicationStatusModel: IApplicationStatusModel,
    private val sessionRepository: SessionRepository
) : BaseModalViewModel(navigationRepository), ISignInDOBScreen {

    companion object {
        private const val BIOMETRIC_ONBOARDING_ROUTE = "biometrics_onboarding_route"
        /**
         * popBackStack matches this route pattern, placeholders included, so it must equal the
         * pattern the login screen is registered under.
         */
        private const val LOGIN_SCREEN_ROUTE =
            "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}"
        private const val SIGN_IN_MULTI_ACC_ROUTE = "sign_in_multi_acc_route"
    }

    /**
     * Only this class writes the state; the screen observes the read-only viewState.
     */
    private val mutableViewState = MutableStateFlow<SignInViewState>(SignInViewState.Empty)
    val viewState = mutableViewState.asStateFlow()

    private fun showBiometricPromptIfNeeded() {
        if (applicationStatusModel.shouldShowBiometricPrompt()) {
            navigationRepository.modalNavController?.navigate(BIOMETRIC_ONBOARDING_ROUTE)
        }
    }

    private fun handleSignInStatus(signInStatus: SignInStatus) {
        // This pops the login screen and everything above it, inclusive, before any redirect is
        // pushed, so going back does not return to login.
        navigationRepository.modalNavController?.popBackStack(LOGIN_SCREEN_ROUTE, inclusive = true)
        if ((signInStatus is SignInStatus.Complete)) {
            val redirectPath = signInStatus.redirectPath
            logDebug(logTag(), "RedirectPath =  $redirectPath")
            // Invalid redirect paths are skipped, and the stored requesting path is then left as
            // it is.
            if (redirectPath.isValidRedirectPath()) {
                navigationRepository.modalNavController
                    ?.navigate(buildModalUrl(signInStatus.redirectPath))
                // The requesting path is cleared only after navigating to it.
                sessionRepository.setRequestingPath("")
            }
        }
        // This runs whether or not a redirect happened. When it runs, the onboarding route is
        // pushed on top of any redirect route.
        showBiometricPromptIfNeeded()
    }

    // Years from the current one back 120 years, preceded by an empty entry.
    override fun getDobOptions(): List<String> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // For a current year Y the result is "", Y, Y-1 … Y-120, which is 122 entries with the
        // newest first.
        return currentYear
            .downTo(currentYear - 120)
            .map { it.toString() }.prepend("").toList()
    }

    override fun getDobFieldOptions(): List<String> {
        // This yields "", "01" … "31", 32 entries, so 9 becomes "09". Every month is offered 31
        // days, and nothing here checks a day against its month.
        return (1..31).map { day ->
            day.toString().padStart(2, '0')
        }.prepend("").toList()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun onContinue() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Sign In DOB Screen"))
    }

    override fun onDobSubmit() {
        // Resetting to Empty clears an earlier Error or Success, so the screen does not react to
        // it again.
        mutableViewState.value = SignInViewState.Empty
    }

    override fun onBack() {
        popBackStack()
    }

    private fun navigateToMultiAccount() {
        navigationRepository.modalNavController?.navigate(SIGN_IN_MULTI_ACC_ROUTE)
    }
    override fun setDateOfBirth(dob: Calendar) {
        // Loading is set before the coroutine starts, so the screen sees it at once.
        mutableViewState.value = SignInViewState.Loading
        viewModelScope.launch {
            try {
                // The date is sent as text in the service format. A formatting or use-case
                // exception goes to the catch below.
                val dobString = DateUtils.serviceFormatter.format(dob.time)
                val signInStatus = dobSignInUseCase.signInWithDob(dobString)
                logDebug(logTag(), "signInWithDOB status $signInStatus")
                when {
                    // These statuses are only published, and no navigation happens here.
                    signInStatus is SignInStatus.PasswordUpdate || signInStatus is SignInStatus.DOBRequired -> {
                        mutableViewState.value = SignInViewState.SignInStatusChanged(signInStatus)
                    }
                    signInStatus is SignInStatus.MultipleAccounts -> {
                        mutableViewState.value = SignInViewState.SignInStatusChanged(signInStatus)
                        // The state is published before navigating to the multi-account route.
                        navigateToMultiAccount()
                    }
                    signInStatus is SignInStatus.Complete -> {
                        mutableViewState.value = SignInViewState.Success(signInStatus)
                        // Success is published before the back stack changes and before any
                        // redirect or biometric prompt.
                        handleSignInStatus(signInStatus)
                    }
                    else -> {
                        // Any other status is published as an Error that carries that status.
                        mutableViewState.value = SignInViewState.Error(signInStatus)
                    }
                }
            } catch (error: Exception) {
                // Every exception, whatever its cause, is reported as ValidationError.
                mutableViewState.value = SignInViewState.Error(SignInStatus.ValidationError)
            }
        }
    }
}
