/*
 * Drives the sign-in screen by turning typed credentials into a sign-in attempt and its outcome
 * into UI state and modal navigation. At construction it reads the biometric_failed and
 * redirect_url arguments from saved state and stores any decoded redirect path in the session
 * repository. signInWithCredentials trims and validates input, then either publishes per-field
 * error resource ids or runs the sign-in use case in viewModelScope. Each returned SignInStatus is
 * mapped to a view state, a modal prompt or a navigation route. The last status is kept in a
 * field, so onSignInSuccess can read the Complete status's redirect path after the login route is
 * popped.
 */
package com.garbelio.login.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.IBiometricsFlowHandler
import com.garbelio.domain.extensions.isValidRedirectPath
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.utils.isVeryIe
import com.garbelio.login.R
import com.garbelio.login.ui.IAuthenticationRequired
import com.garbelio.login.ui.login.ILoginPage
import com.garbelio.login.usecase.SignInWithCredentialsUseCase
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val signInUseCase: SignInWithCredentialsUseCase,
    private val configurationStatusModel: IConfigurationStatusModel,
    private val applicationStatusModel: IApplicationStatusModel,
    private val biometricsFlowHandler: IBiometricsFlowHandler,
    private val analyticsService: AnalyticsService,
    private val sessionRepository: SessionRepository,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val navigationRepository: INavigationRepository,
) : ViewModel(), IAuthenticationRequired, ILoginPage {

    /**
     * Keys for field errors and for updateCredentialField; only IDENTIFICATION and POSTCODE are
     * kept in the credentials pair, so PASSWORD edits are never stored here.
     */
    enum class Credential {
        IDENTIFICATION,
        PASSWORD,
        POSTCODE,
    }

    /**
     * Written inside the coroutine in attemptSignIn and read later by onSignInSuccess; null until
     * the first attempt returns.
     */
    private var signInStatus : SignInStatus? = null
    private val mutableViewState = MutableStateFlow<SignInViewState>(SignInViewState.Empty)
    val viewState: StateFlow<SignInViewState> = mutableViewState.asStateFlow()

    private val mutableModalState = MutableStateFlow<SecurityPromptModal>(SecurityPromptModal.Empty)
    val modalState: StateFlow<SecurityPromptModal> = mutableModalState.asStateFlow()

    /**
     * Maps each invalid field to the string resource id of its message; an empty map means no
     * field shows an error.
     */
    private val mutableFieldErrors = MutableStateFlow<Map<Credential, Int>>(mapOf())

    /**
     * Pair of (identification, postcode), seeded from remembered credentials; the first element is
     * blanked when identification fails validation or an account number is required, while the
     * postcode is kept.
     */
    private val mutableCredentials =
        MutableStateFlow<Pair<String, String>>(sessionRepository.getRememberedCredentials())
    val credentials: StateFlow<Pair<String, String>> = mutableCredentials.asStateFlow()

    val fieldErrors: StateFlow<Map<Credential, Int>> = mutableFieldErrors.asStateFlow()

    private val mutableSecureScreen = MutableStateFlow<Boolean>(false)
    val secureScreen: StateFlow<Boolean> = mutableSecureScreen.asStateFlow()

    init {
        mutableModalState.value = SecurityPromptModal.Empty
        mutableFieldErrors.value = mapOf()

        // checkNotNull throws IllegalStateException if the argument is missing, so every route
        // into this screen must supply biometric_failed.
        val biometricFailed = checkNotNull(savedStateHandle.get<Boolean>("biometric_failed"))
        if (biometricFailed) {
            mutableModalState.value = SecurityPromptModal.InvalidBiometrics
        }

        val redirectUrl: String = checkNotNull(savedStateHandle.get<String>("redirect_url"))
        // The unfilled route placeholder means no redirect was requested
        if (redirectUrl != "redirect_url") {
            // The argument arrives URL-encoded, e.g. "%2Fbills%2Fpay" decodes to "/bills/pay"
            // before it is stored as the requesting path.
            val path = URLDecoder.decode(redirectUrl, StandardCharsets.UTF_8.toString())
            sessionRepository.setRequestingPath(path)
        }


        applyIeSecureScreen()
    }

    private fun attemptSignIn(credentials: SignInCredentials) {
        // Set synchronously before launching, so the UI shows progress before the suspending call
        // starts.
        mutableViewState.value = SignInViewState.Loading

        viewModelScope.launch {
            // The result is stored in the field rather than a local, so onSignInSuccess can still
            // read it afterwards.
            signInStatus = signInUseCase.signIn(credentials)
            logDebug(logTag(), "attemptSignIn status $signInStatus")

            // The !! casts rely on signInStatus having just been assigned in this coroutine; a
            // null result matches the empty branch and leaves the view state at Loading.
            when (signInStatus) {
                is SignInStatus.PasswordUpdate -> {
                    mutableViewState.value = SignInViewState.SignInStatusChanged(signInStatus!!)
                    openPasswordPage()
                }
                is SignInStatus.DOBRequired->{
                    mutableViewState.value = SignInViewState.SignInStatusChanged(signInStatus!!)
                    navigateToDobScreen()
                }
                is SignInStatus.AccountNumberRequired -> {
                    // The prompt carries the status's message and reason plus the account-number
                    // resource; the identification is then blanked so the user can enter an
                    // account number, while the postcode is kept.
                    mutableModalState.value = SecurityPromptModal.Message(
                        (signInStatus as SignInStatus.AccountNumberRequired).message,
                        (signInStatus as SignInStatus.AccountNumberRequired).reason,
                        R.string.sign_in_account_number_prompt
                    )
                    mutableViewState.value = SignInViewState.Error(signInStatus!!)
                    mutableCredentials.value = Pair("", credentials.postcode)
                }
                is SignInStatus.MultipleAccounts -> {
                    mutableViewState.value = SignInViewState.SignInStatusChanged(signInStatus!!)
                    // Like the other modal navigations here, nothing happens if modalNavController
                    // is null.
                    navigationRepository.modalNavController?.navigate("sign_in_multi_acc_route")
                }
                is SignInStatus.Complete -> {
                    // The modal is cleared before onSignInSuccess, so no prompt from an earlier
                    // attempt stays open after login.
                    mutableViewState.value = SignInViewState.Success(signInStatus!!)
                    mutableModalState.value = SecurityPromptModal.Empty
                    onSignInSuccess()
                }
                null -> { }
                else -> mutableViewState.value = SignInViewState.Error(signInStatus!!)
            }
        }
    }

    /**
     * Builds a fresh map on each call, so errors from an earlier attempt drop out once their
     * fields become valid. When a Message modal is showing, for example after
     * AccountNumberRequired, the identification error uses the prompt variant of the text.
     */
    private fun validateCredentials(credentials: SignInCredentials) {
        val fieldErrors = mutableMapOf<Credential, Int>()

        if (!credentials.isIdentificationValid()) {
            fieldErrors.put(
                Credential.IDENTIFICATION,
                if (mutableModalState.value is SecurityPromptModal.Message) R.string.sign_in_identification_error_with_prompt else R.string.sign_in_identification_error
            )
            mutableCredentials.value = Pair("", credentials.postcode)
        }
        if (!credentials.isPasswordValid()) {
            fieldErrors.put(Credential.PASSWORD, R.string.sign_in_password_error)
        }

        if (!credentials.isPostcodeValid()) {
            fieldErrors.put(Credential.POSTCODE, R.string.sign_in_postcode_error)
        }
        // Publishes a read-only copy rather than the map being built.
        mutableFieldErrors.value = fieldErrors.toMap()
    }


    private fun sendForgottenPasswordEvent() {
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "Log In - Register Tab",
                "Real Estate",
                "forgotten password"
            ))
    }

    /**
     * Both URLs come from remote configuration and are turned into modal routes by
     * buildSignInModalUrl.
     */
    private fun getForgottenAccountNumberUrl(): String = configurationStatusModel
        .forgottenAccountNumberURL

    private fun getPasswordUrl(): String = configurationStatusModel
        .passwordURL


    private fun applyIeSecureScreen() {
        mutableSecureScreen.value = isVeryIe()
    }

    /**
     * Only navigates when the application status asks for the biometric prompt; otherwise it does
     * nothing. onSignInSuccess calls it as its last step.
     */
    override fun signIn() {

        if (applicationStatusModel.shouldShowBiometricPrompt()) {
            val modalNavController = navigationRepository.modalNavController
            modalNavController?.navigate("biometrics_onboarding_route")
        }
    }

    override fun signInWithCredentials(
        identification: String,
        password: String,
        postcode: String,
        shouldHidePostCode: Boolean,
    ) {
        // Sent before validation, so every tap is counted, whether the input is valid or not.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent("Log In - Register Tab", "Real Estate", "sign in")
        )

        // Trimming means stray spaces neither fail validation nor reach the use case.
        val credentials = SignInCredentials(
            identification.trim(),
            password.trim(),
            postcode.trim(),
            shouldHidePostCode,
        )

        // Stale errors are cleared before a valid attempt; invalid input never reaches the use
        // case.
        if (credentials.validCredentials) {
            mutableFieldErrors.value = mapOf()
            attemptSignIn(credentials)
        } else {
            validateCredentials(credentials)
        }
    }


    /**
     * Editing a field removes only that field's error. The other errors stay until the next
     * submission.
     */
    override fun updateCredentialField(credential: Credential, value: String) {
        val errors = fieldErrors.value.toMutableMap()
        if (errors.containsKey(credential)) {
            errors.remove(credential)
            mutableFieldErrors.value = errors.toMap()
        }

        when (credential) {
            Credential.IDENTIFICATION -> {
                mutableCredentials.value = Pair(value, mutableCredentials.value.second)
            }

            Credential.POSTCODE -> {
                mutableCredentials.value = Pair(mutableCredentials.value.first, value)
            }

            else -> Unit
        }
    }

    /**
     * Returns the remote-config invalidatedBiometricsMessage, not the user's entered
     * identification, which lives in the credentials pair.
     */
    override val identification: String get() = configurationStatusModel
        .invalidatedBiometricsMessage

    override fun clearViewState() {
        mutableViewState.value = SignInViewState.Empty
    }

    override fun openPasswordPage() {
        val passwordRoute: String = buildSignInModalUrl(getPasswordUrl())
        logDebug("ModalRoute", passwordRoute)
        navigationRepository.modalNavController?.navigate(passwordRoute)
        // The analytics event is sent even when no modal controller was available to navigate.
        sendForgottenPasswordEvent()

    }

    /**
     * Only records an analytics event; no navigation happens here.
     */
    override fun navigateBack() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent("Sign In Tab")
        )
    }
    fun navigateToDobScreen() {
        val modalNavController = navigationRepository.modalNavController
        modalNavController?.navigate("sign_in_dob_route")
    }


    fun navigateHome() {
        navigationRepository.safeNavigateToMainDestination(HomeDestination, true, false)
    }

    override fun onScreenShown() {
        // Uses the IAuthenticationRequired default body of onScreenShown.
        super<IAuthenticationRequired>.onScreenShown()
    }

    fun onSignInSuccess() {
        logDebug(
            logTag(),
            "SignInViewModel -> signInSuccess -> RedirectUrl"
        )

        // Pops the login route inclusively, so the login screen leaves the modal back stack; the
        // string must match the registered route pattern exactly.
        navigationRepository.modalNavController?.popBackStack(
            "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
            true
        )
          // Only a Complete status carries a redirect path; any other status skips the redirect.
          if (signInStatus != null && signInStatus is SignInStatus.Complete) {
               val redirectPath = (signInStatus as SignInStatus.Complete).redirectPath
                logDebug(logTag(), "RedirectPath =  $redirectPath")

             // Invalid paths are ignored. After navigating, the stored requesting path is reset to
             // an empty string.
             if (redirectPath.isValidRedirectPath()) {
                navigationRepository.modalNavController?.navigate((buildModalUrl(redirectPath)))
                sessionRepository.setRequestingPath("")
            }
        }
        // Runs after any redirect, so the biometrics onboarding route, when enabled, is pushed on
        // top of it.
        signIn()
    }

    override fun onForgotAccountNumber() {
        val ieAccountReminderUrl: String = buildSignInModalUrl(getForgottenAccountNumberUrl())
        logDebug("ModalRoute", ieAccountReminderUrl)
        // The reminder route is opened only when a modal controller exists.
        navigationRepository.modalNavController?.run {
            singleNavigate(ieAccountReminderUrl)
        }
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun showHelp() {
        // no implementation required.
    }

    override fun trackScreen(screen: String) {
        // Sends the screen name as the middle field, with the other two fields empty.
        analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent("", screen, ""))
    }
}
