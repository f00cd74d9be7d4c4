/*
 * Runs a sign-in web page inside a web view and turns the URLs it visits into native navigation.
 * The URL is read from saved state in init. attachWebView builds the web view with this object as
 * its URL interface. handleInternalUrl then checks each URL in a fixed order and hands it to one
 * handler. The registration, sign-in, login-redirect and transaction handlers close modals, pop
 * back stacks or open new modal routes on the modal and main nav controllers from the base class.
 * isCancelPath and isRegistrationPath test initUrl rather than the current page URL.
 */
package com.garbelio.login.viewmodel

import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.login.usecase.CompleteRegistrationUseCase
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.ui.createWebView
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Extends the shared web view model and also acts as its web view URL interface and toolbar
 * dispatcher. Most of the injected dependencies go straight to the base class; only the ones kept
 * as properties are used here.
 */
@HiltViewModel
class SignInWebViewModel
@Inject
constructor(
    private val sessionRepository: SessionRepository,
    private val jsInterface: WebViewJSInterface,
    private val configRepository: IConfigurationRepository,
    savedStateHandle: SavedStateHandle,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    private val analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IAddToBasketBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val completeRegistrationUseCase: CompleteRegistrationUseCase,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    getSorryPageContentUseCase: GetSorryPageContentUseCase,
    firebaseRemoteDataSource: IFeatureRemoteDataSource,
) : TVGBaseWebViewModel(
    configRepository = configRepository,
    customWebTabHandler = customWebTabHandler,
    localConfiguration = localConfiguration,
    sessionInterceptor = sessionInterceptor,
    analyticsService = analyticsService,
    consentManager = consentManager,
    bottomSheetRepository = bottomSheetRepository,
    applicationStatusModel = applicationStatusModel,
    sessionRepository = sessionRepository,
    network = network,
    biometricsFlowHandler = biometricsFlowHandler,
    checkPathIsDepartmentUseCase = checkPathIsDepartmentUseCase,
    navigationRepository = navigationRepository,
    downloadFileUseCase = downloadFileUseCase,
    getHelpContentFromIdUseCase = getHelpContentFromIdUseCase,
    getSorryPageContentUseCase = getSorryPageContentUseCase,
    firebaseRemoteDataSource = firebaseRemoteDataSource,
),
    TVGWebViewInterface,
    IToolbarDispatcher {

    // checkNotNull throws if the "url" key is missing from saved state, and the cast throws if the
    // value is not a String.
    init {
        val url = checkNotNull(savedStateHandle.get<Any>("url")) as String
        // A full URL is used as it is, while a bare path such as /signin is appended to
        // localConfiguration.apiUrl.
        val finalUrl =
            if (URLUtil.isValidUrl(url)) url
            else "${localConfiguration.apiUrl}$url"
        updateLink(finalUrl)
        // Clears the title so no title from earlier content is shown on this page.
        getTitleData().value = ""
    }

    // This is a plain case-sensitive substring test, so "help" anywhere in the URL matches,
    // including inside a query parameter.
    private fun isHelpUrl(url: String) = url.contains("help")

    private fun redirectToLogin() {
        logDebug(logTag(), "redirectToLogin")
        // Modals are closed before navigating, so the login screen does not open on top of this
        // sign-in modal.
        navigationRepository.closeAllModals()
        getModalNavController()?.navigate("login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}")
    }

    // Runs on viewModelScope, so the use case and the navigation after it stop if the view model
    // is cleared first.
    private fun onRegistrationComplete(redirectUrl: String) {
        logDebug(logTag(), "registrationComplete redirectUrl: $redirectUrl")
        viewModelScope.launch {
            val signedIn = completeRegistrationUseCase.execute(redirectUrl)
            // signedIn is only logged; modals are closed and navigation goes ahead whatever the
            // use case returned.
            logDebug(logTag(), "registrationComplete signedIn $signedIn")
            navigationRepository.closeAllModals()
            // With an empty redirect, the modals are closed and nothing new is opened.
            if (redirectUrl.isNotEmpty()) {
                if (configRepository.configurationModel.isLoginPath(redirectUrl)) {
                    getModalNavController()?.navigate(buildSignInModalUrl(redirectUrl))
                } else {
                    getModalNavController()?.navigate(buildModalUrl(redirectUrl))
                }
            }
        }
    }

    private fun onSignInComplete(redirectUrl: String) {
        logDebug(logTag(), "signInComplete redirectUrl: $redirectUrl")
        // If no user is signed in, the event is sent with an empty customer id.
        val customerId = sessionRepository.user?.loggedInProfileID ?: ""
        analyticsService.sendAnalyticsEvent(LoginAnalyticsEvent("web_form", customerId))
        // The checks run in order: home, then basket, then any URL that is not my-account. A
        // my-account URL falls to else and only pops this modal.
        when {
            configRepository.configurationModel.isHomePath(redirectUrl) -> {
                getModalNavController()?.popBackStack()
                navigateToHome()
            }
            configRepository.configurationModel.isBasketUrlPath(redirectUrl) -> {
                getModalNavController()?.popBackStack()
                navigateToBasket()
            }
            !configRepository.configurationModel.isMyAccountUrl(redirectUrl) -> {
                // The login route is popped inclusively from both stacks so that Back from the
                // redirect target does not return to login.
                getModalNavController()?.popBackStack(
                    "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
                    inclusive = true,
                )
                getMainNavController()?.popBackStack(
                    "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}",
                    inclusive = true,
                )
                getModalNavController()?.navigate(buildModalUrl(redirectUrl))
            }
            else -> getModalNavController()?.popBackStack()
        }
    }

    fun closeAllModals() = navigationRepository.closeAllModals()

    // Compares the URL this model was opened with, not the page now shown in the web view.
    fun isCancelPath() = configRepository.configurationModel.isCancelAction(initUrl)

    fun isRegistrationPath() = configRepository.configurationModel.isRegistrationPath(initUrl)

    // The web view gets this object as both its view model and its URL interface, so navigations
    // inside it come back to handleInternalUrl.
    override fun attachWebView(context: Context) {
        setWebView(
            webView = createWebView(
                jsInterface = jsInterface,
                context = context,
                viewModel = this,
                webViewInterface = this,
            ),
        )
        // Tracking starts only after setWebView has stored the web view.
        initTracking()
    }

    // Always returns false, so login navigation is never taken over here.
    override fun navigateToLogin(url: String) = false

    // Branch order matters. Registration success is checked before transactions and login
    // redirects, and any URL that is not a login path counts as sign-in complete. Returning true
    // means the URL was handled natively.
    override fun handleInternalUrl(url: String): Boolean = when {
        configRepository.configurationModel.isSuccessfulRegistrationPath(url) -> {
            onRegistrationComplete(url)
            true
        }
        // This branch returns navigateToTransaction's result, which is always true.
        configRepository.configurationModel.isTransactionUrl(url) -> navigateToTransaction(url)
        configRepository.configurationModel.isWebUrlLoginRedirectPath(url) -> {
            redirectToLogin()
            true
        }
        !configRepository.configurationModel.isLoginPath(url) -> {
            onSignInComplete(url)
            true
        }
        // This branch is reached only for login-path URLs, since every other URL was taken by the
        // sign-in branch above. It opens the help page's path and query as a modal.
        isHelpUrl(url) -> {
            getModalNavController()?.navigate(buildModalUrl(url.pathAndParameters()))
            true
        }
        else -> if (configRepository.configurationModel.isLoginPath(url)) false else super.handleInternalUrl(url)
    }

    override fun navigateToTransaction(url: String): Boolean {
        // Closing every modal first leaves the transaction page as the only modal open.
        navigationRepository.closeAllModals()
        getModalNavController()?.navigate(buildModalUrl(url.pathAndParameters()))
        return true
    }

    override fun setToolbarState(value: ToolbarState) {
        // Passes the state to the shared toolbar repository unchanged.
        toolbarRepository.setToolbarState(value)
    }
}
