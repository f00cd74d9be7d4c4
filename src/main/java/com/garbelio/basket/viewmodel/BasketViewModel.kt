/*
 * Drives the basket web view on top of the shared web view model. On creation it points the base
 * model at the configured basket link, sets the title and starts watching session status, turning
 * a timeout into a login redirect only while the screen is focused. Each page start begins or
 * resumes the basket session. Login-checkout URLs are sent to the same redirect path, and toolbar
 * changes are forwarded to the toolbar repository.
 */
package com.garbelio.basket.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.saved.ISaveForLaterRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.platform.navigation.buildLoginPathWithRedirectUrl
import com.garbelio.platform.utils.IExternalWebContentHandler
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

@HiltViewModel
class BasketViewModel @Inject constructor(
    private val jsInterface: WebViewJSInterface,
    private val configRepository: IConfigurationRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    private val basketRepository: BasketRepository,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IAddToBasketBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    sessionRepository: SessionRepository,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val toolbarRepository: IToolbarRepository,
    navigationRepository: INavigationRepository,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    getSorryPageContentUseCase: GetSorryPageContentUseCase,
    private val saveForLaterRepository: ISaveForLaterRepository,
    firebaseRemoteDataSource: IFeatureRemoteDataSource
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
    firebaseRemoteDataSource = firebaseRemoteDataSource
),
    TVGWebViewInterface,
    IToolbarDispatcher {

    init {
        // The starting link comes from configuration, and the title is written straight into the
        // base model's title state.
        updateLink(configRepository.configurationModel.basketUrl)
        getTitleData().value = "Basket"
        viewModelScope.launch {
            // This collection lives in viewModelScope, so it keeps running while the screen is
            // paused until the view model is cleared; the visible flag is what suppresses
            // redirects in that time.
            sessionRepository.sessionStatus.collect { sessionStatus ->
                when (sessionStatus) {
                    is SessionStatus.TimedOut -> {
                        // Only redirect to login while the basket screen is in the foreground.
                        if (visible) {
                            // The login path is built from the timed-out request, so the redirect
                            // carries that request along.
                            val loginPath = buildLoginPathWithRedirectUrl(
                                sessionStatus.request
                            )
                            processLoginRedirect(loginPath)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // Starts false, so a timeout that arrives before the first ON_RESUME causes no redirect; it is
    // private and written only here and in setFocused.
    private var visible = false
    fun setFocused(isVisible: Boolean) {
        visible = isVisible
    }

    // The view model is passed twice because it fills two callback roles for the factory;
    // initTracking runs only after the new web view has been handed to the base class.
    override fun attachWebView(context: Context) {
        setWebView(
            createWebView(
                jsInterface,
                context,
                this,
                this
            )
        )
        initTracking()
    }

    override fun onPageStarted(url: String) {
        super.onPageStarted(url)
        // Every page start launches its own coroutine, so several navigations can call
        // startOrResumeSession several times, and page loading does not wait for any of them.
        viewModelScope.launch {
            basketRepository.startOrResumeSession()
        }
    }

    override fun navigateToBasket(): Boolean {
        // Returning false reports that no basket navigation was handled here.
        return false
    }

    override fun handleInternalUrl(url: String): Boolean {
        // When configuration marks the URL as a login-checkout path, the redirect is processed and
        // true stops further handling; for example, a checkout URL that matches goes to
        // processLoginRedirect, while any other URL falls back to the base rules.
        return if (configRepository.configurationModel.isLoginCheckoutPath(url)) {
            processLoginRedirect(url)
            true
        } else {
            super.handleInternalUrl(url)
        }
    }

    override fun onLoadingChanged(added: Boolean) {
        // The added flag is ignored, so both the start and the end of a loading change reset the
        // save-for-later sync time.
        saveForLaterRepository.resetSyncTime()
    }

    override fun setToolbarState(value: ToolbarState) {
        // Satisfies IToolbarDispatcher by passing the state unchanged to the toolbar repository.
        toolbarRepository.setToolbarState(value)
    }
}
