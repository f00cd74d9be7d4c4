/*
 * Builds the URL of a help page and drives it in a WebView, with the shared web behaviour
 * inherited from TVGBaseWebViewModel. On creation it reads a link segment from saved state, strips
 * its surrounding braces and prefixes the configured API URL to form initUrl. attachWebView
 * creates the WebView with the injected JS interface and this object, then starts tracking. The
 * overrides decline login and modal handling, pop the modal back stack for help deep links, and
 * send back and toolbar calls to the navigation and toolbar repositories.
 */
package com.garbelio.help.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.extensions.getDeepLinkHost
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
import com.garbelio.platform.extension.matches
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.navigation.singlePopBackStack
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
 * Most dependencies go straight to the base class; only the toolbar repository, navigation
 * repository and JS interface are kept as fields, because the overrides below use them.
 */
@HiltViewModel
class HelpWebViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val jsInterface: WebViewJSInterface,
    configRepository: IConfigurationRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration : ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IAddToBasketBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    sessionRepository: SessionRepository,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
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
    ), IToolbarDispatcher, TVGWebViewInterface {

    // initUrl is cleared first, then replaced; if "help_web_link" is absent from saved state,
    // construction fails with IllegalStateException and no URL is set.
    init {
        initUrl = ""
        val urlSegment = savedStateHandle.get<String>("help_web_link")
            ?: throw IllegalStateException("Required value was null.")

        // Strips a leading "{" and a trailing "}" from the link segment
        val regex = """^\{|\}$""".toRegex()
        // For example "{/help/returns}" becomes "/help/returns"; at most one brace is removed from
        // each end, and a segment without braces is unchanged.
        val cleanedUrlSegment = regex.replace(urlSegment, "")

        // The two parts are joined with no separator, so any slash between them must come from
        // apiUrl or the segment.
        initUrl = localConfiguration.apiUrl +cleanedUrlSegment
    }

    override fun attachWebView(context: Context) {
        // This view model is passed in two positions, and it implements both IToolbarDispatcher
        // and TVGWebViewInterface.
        setWebView(createWebView(
            jsInterface
            , context
            , this
            , this
        ))
        // Tracking starts only after the WebView has been set.
        initTracking()
    }

    // Returns false for every url, as navigateToModal below does.
    override fun navigateToLogin(url: String): Boolean = false

    override fun processAppUrlInternal(url: String): Boolean {
        // For a deep link whose host matches "help", the modal back stack is popped once in a
        // coroutine; if there is no modal nav controller, nothing is popped.
        if (url.getDeepLinkHost().matches("help")) {
            viewModelScope.launch {
                navigationRepository.modalNavController?.let {
                    it.singlePopBackStack()
                }
            }
        }
        // The base class still handles every url, including help links, and its result is what
        // this method returns.
        return super.processAppUrlInternal(url)
    }

    override fun navigateToModal(url: String): Boolean = false
    // Back navigation and toolbar state go straight to the navigation and toolbar repositories.
    override fun popBackStack() = navigationRepository.modalNavigateBack()
    override fun setToolbarState(value: ToolbarState) = toolbarRepository.setToolbarState(value)
}
