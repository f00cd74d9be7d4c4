/*
 * Runs the multi-account sign-in modal. When the user picks an account, it calls the sign-in use
 * case in viewModelScope, keeps the returned status and publishes a matching view state through a
 * StateFlow. A completed sign-in removes the login route from the modal back stack and goes to a
 * valid redirect path. It may then open biometrics onboarding. Other screen callbacks forward to
 * analytics, the toolbar repository or the base class's popBackStack.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.viewModelScope

import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.extensions.isValidRedirectPath
import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.login.usecase.SignInWithMultiAccountUseCase
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.IApplicationStatusModel

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class SignInMultiAccountViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val multiAccountSignInUseCase: SignInWithMultiAccountUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val applicationStatusModel: IApplicationStatusModel,
    private val analyticsService: AnalyticsService
) : BaseModalViewModel(navigationRepository), ISignInMultiAccountScreen {

    /**
     * Holds the last sign-in result for navigateAfterSignIn. It stays null until the coroutine in
     * onAccountSelected returns, so an earlier call skips the redirect.
     */
    private var signInStatus: SignInStatus? = null
    private val mutableViewState: MutableStateFlow<SignInViewState> =
        MutableStateFlow(SignInViewState.Empty)

    /**
     * Read-only view of mutableViewState for the UI; it starts as Empty.
     */
    val viewState: StateFlow<SignInViewState> = mutableViewState.asStateFlow()

    // Creates a new flow holding the current account options on every call
    fun accountOptionsState() = MutableStateFlow(sessionRepository.accountOptions)

    private fun navigateToBiometricsOnboarding() {
        // show the biometrics onboarding when the biometric prompt should be shown
        if (applicationStatusModel.shouldShowBiometricPrompt()) {
            navigationRepository.modalNavController
                ?.navigate("biometrics_onboarding_route")
        }
    }

    override fun onAccountSelected(accountOption: AccountOption) {
        // Loading is set right away, before the coroutine starts, so the UI reacts before the
        // sign-in call returns.
        mutableViewState.value = SignInViewState.Loading
        viewModelScope.launch {
            signInStatus = multiAccountSignInUseCase.signInWithAccount(accountOption)
            logDebug(logTag(), "signInWithProfile status $signInStatus")
            // If the use case returns null, no branch runs and the view state stays Loading.
            signInStatus?.let { signInStatus ->
                when (signInStatus) {
                    is SignInStatus.PasswordUpdate,
                    is SignInStatus.DOBRequired,
                    is SignInStatus.MultipleAccounts,
                    -> {
                        // These statuses need more input from the user, so the status goes to the
                        // UI unchanged.
                        mutableViewState.value =
                            SignInViewState.SignInStatusChanged(signInStatus)
                    }
                    is SignInStatus.Complete -> {
                        // Success is published first; navigateAfterSignIn then reads the
                        // signInStatus property that was just set above.
                        mutableViewState.value = SignInViewState.Success(signInStatus)
                        navigateAfterSignIn()
                    }
                    else -> {
                        // Any status not matched above is reported as an error.
                        mutableViewState.value = SignInViewState.Error(signInStatus)
                    }
                }
            }
        }
    }

    /**
     * Removes the login route, with inclusive = true so the login screen itself goes too. It then
     * may navigate to the redirect, and checks biometrics last so onboarding opens on top of the
     * redirect screen.
     */
    fun navigateAfterSignIn() {
        // pop the login screen off the modal back stack
        navigationRepository.modalNavController?.popBackStack(
            "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
            inclusive = true,
            saveState = false
        )

        // navigate to the redirect path once the sign in is complete
        if (signInStatus is SignInStatus.Complete) {
            // The explicit cast is needed because signInStatus is a mutable property, which Kotlin
            // cannot smart-cast.
            val redirectPath = (signInStatus as SignInStatus.Complete).redirectPath
            logDebug(this.logTag(), "RedirectPath =  $redirectPath")
            if (redirectPath.isValidRedirectPath()) {
                navigationRepository.modalNavController?.navigate(buildModalUrl(redirectPath))
                // The requesting path is cleared only after a valid redirect has been navigated
                // to.
                sessionRepository.setRequestingPath("") // Set requesting path to empty
            }
        }
        navigateToBiometricsOnboarding()
    }

    override fun onSignInAnotherAccount() {
        // Only records an analytics event; no navigation happens here.
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                "Sign In Multi Acc Screen"
            )
        )
    }

    override fun onDismiss() {
        popBackStack()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
