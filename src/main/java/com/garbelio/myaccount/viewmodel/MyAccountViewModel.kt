/*
 * Runs the account web page: it takes the start URL from remote configuration, builds a web view
 * that reports back to this instance, and passes each URL's secure-screen flag and the toolbar
 * state to their repositories. Sign-out runs in viewModelScope and reports Empty, Success or Error
 * through signOutStateFlow. messageIdsFlow carries the string resources for the sign-out dialog,
 * and a host-supplied refresh callback runs each time the page reports ready.
 */
package com.garbelio.myaccount.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.viewModelScope

import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.cui.CUIActivity
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.fuse.R
import com.garbelio.login.usecase.SignOutUseCase
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.navigation.singleNavigate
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

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyAccountViewModel @Inject constructor(
    private val jsInterface: WebViewJSInterface,
    private val configRepository: IConfigurationRepository,
    private val sessionRepository: SessionRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IAddToBasketBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    private val signOutUseCase: SignOutUseCase,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val navigationRepository: INavigationRepository,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    getSorryPageContentUseCase: GetSorryPageContentUseCase,
    firebaseRemoteDataSource: IFeatureRemoteDataSource,
) : TVGBaseWebViewModel(
    configRepository = configRepository,
    localConfiguration = localConfiguration,
    customWebTabHandler = customWebTabHandler,
    sessionInterceptor = sessionInterceptor,
    analyticsService = analyticsService,
    consentManager = consentManager,
    checkPathIsDepartmentUseCase = checkPathIsDepartmentUseCase,
    bottomSheetRepository = bottomSheetRepository,
    applicationStatusModel = applicationStatusModel,
    sessionRepository = sessionRepository,
    network = network,
    biometricsFlowHandler = biometricsFlowHandler,
    navigationRepository = navigationRepository,
    downloadFileUseCase = downloadFileUseCase,
    getHelpContentFromIdUseCase = getHelpContentFromIdUseCase,
    getSorryPageContentUseCase = getSorryPageContentUseCase,
    firebaseRemoteDataSource = firebaseRemoteDataSource
),
    TVGWebViewInterface,
    ISecureScreenDispatcher,
    IToolbarDispatcher {
    init {
        // Kotlin runs init blocks and property initializers in source order, so this runs before
        // the fields below. The URL is read once for each instance.
        initUrl = configRepository.configurationModel.myAccountUrl
    }

    // Starts as a no-op so onPageReady can invoke it before any host calls setRefreshCallback.
    // Only one callback is kept, and a new one replaces the old.
    private var refreshCallback: () -> Unit = { noOpCallback() }

    // Set at construction and rebuilt on every page ready, so the dialog follows the session's
    // current Touch ID flag.
    private val signOutMessageIdsState = MutableStateFlow(buildSignOutMessageIds())
    val messageIdsFlow = signOutMessageIdsState

    // Empty is both the first value and the value every sign-out attempt resets to.
    private val signOutState = MutableStateFlow<SignOutViewState>(SignOutViewState.Empty)
    val signOutStateFlow = signOutState

    companion object {
        private const val ACCOUNT_ACTIVITY_REQUEST = 5
    }

    // These are plain substring checks, so a URL with "account" anywhere in its host, path or
    // query counts as secure. For example, .../my-account/orders matches.
    private fun isSecureScreenUrl(url: String) =
        url.contains("account") ||
            url.contains("ways-to-pay.page") ||
            url.contains("credit-cards-and-loans.page") ||
            url.contains("eletters.store.example")

    // Both branches keep the order title, message, confirm label, because a Triple has no names
    // and readers take the IDs by position.
    private fun buildSignOutMessageIds(): Triple<Int, Int, Int> =
        if (sessionRepository.checkShowTouchIDSignOutMessage()) {
            Triple(
                R.string.sign_out_touch_id_title,
                R.string.sign_out_touch_id_message,
                R.string.sign_out_touch_id_confirm,
            )
        } else {
            Triple(
                R.string.sign_out_title,
                R.string.sign_out_message,
                R.string.sign_out_confirm,
            )
        }

    override fun shouldOverrideUrl(url: String): Boolean {
        // This runs first, so the secure flag follows every URL passed in, even ones the sign-out
        // check below then claims.
        setSecureScreenState(value = isSecureScreenUrl(url))
        // After a successful sign-out, the base class never sees further URLs. This returns true
        // for them until signOutUser resets the state.
        if (signOutStateFlow.value == SignOutViewState.Success) {
            return true
        }
        return super.shouldOverrideUrl(url)
    }

    override fun onPageReady() {
        // The strings are rebuilt before the host callback runs, so a callback that reads
        // messageIdsFlow sees the current set.
        signOutMessageIdsState.value = buildSignOutMessageIds()
        refreshCallback.invoke()
    }

    override fun onScrollChanged(
        top: Int,
        left: Int,
    ) {
        navigationRepository.activity?.apply {
            startActivityForResult(Intent(this, CUIActivity::class.java), ACCOUNT_ACTIVITY_REQUEST)
        }
    }

    override fun onScreenTracked(screenName: String) {
        // Only an exact match navigates. If mainNavigationController is null, the safe call skips
        // navigation.
        if (screenName == "security") {
            viewModelScope.launch {
                navigationRepository.mainNavigationController?.singleNavigate("account_settings_screen")
            }
        }
    }

    private fun handleSuccessfulSignOut() {
        // Fire-and-forget: signOutUser does not wait for this coroutine, so the nav-stack reset
        // and the Success state can come before it finishes.
        viewModelScope.launch {
            signOutUseCase.handleSuccessfulSignOut()
        }
    }

    private fun noOpCallback() = Unit

    override fun attachWebView(context: Context) {
        // This instance is passed as both viewModel and webViewInterface, so the web view's
        // callbacks reach it in both roles.
        val webView =
            createWebView(
                jsInterface = jsInterface,
                context = context,
                viewModel = this,
                webViewInterface = this,
            )
        setWebView(webView = webView)
        initTracking()
    }

    // Checks the base class's current pageUrl, the last page it recorded, rather than initUrl.
    fun isMyAccountPage(): Boolean = configRepository.configurationModel.isMyAccountUrl(pageUrl)

    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    fun signOutUser() {
        logDebug(logTag(), "signOutUser")
        // Resetting first lets a retry emit a fresh change. StateFlow ignores a write equal to its
        // current value, so a second Error would otherwise reach no collector.
        signOutState.value = SignOutViewState.Empty
        viewModelScope.launch {
            // Only the Boolean from execute picks the branch. If execute throws, the state stays
            // at Empty.
            if (signOutUseCase.execute()) {
                handleSuccessfulSignOut()
                // The navigation stacks are cleared before Success is published, so observers that
                // react to Success find them already reset.
                navigationRepository.resetNavStacks()
                signOutState.value = SignOutViewState.Success
            } else {
                signOutState.value = SignOutViewState.Error
            }
        }
    }

    // Marks a redirect as pending and leaves the navigation to the web view.
    override fun navigateToAccount(): Boolean {
        setRedirectPending(redirectPending = true)
        return false
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value = value)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
