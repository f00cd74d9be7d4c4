/*
 * Drives the web view that shows the wishlist page and passes most of its dependencies straight to
 * the shared web view model base class. At construction, it reads the page URL from saved
 * navigation arguments and hands it to updateLink. The Compose UI must call initSnackBarHostState
 * before it reads snackBarHostState, and attachWebView builds the web view with the JavaScript
 * interface and starts tracking. Each page start also launches a basket session start or resume,
 * and toolbar changes are forwarded to the toolbar repository.
 */
package com.garbelio.save.viewmodel

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WishlistItemsViewModel
    /**
     * Hilt supplies every argument; only jsInterface, toolbarRepository and basketRepository are
     * kept as properties here, and the rest go only to the base class.
     */
    @Inject
    constructor(
        private val jsInterface: WebViewJSInterface,
        configRepository: IConfigurationRepository,
        savedStateHandle: SavedStateHandle,
        customWebTabHandler: IExternalWebContentHandler,
        localConfiguration: ILocalConfiguration,
        sessionInterceptor: SessionInterceptor,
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
        private val basketRepository: BasketRepository,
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
            firebaseRemoteDataSource = firebaseRemoteDataSource
    ),
        TVGWebViewInterface,
        IToolbarDispatcher {

        init {
            // checkNotNull throws IllegalStateException when the "wish_list_url" argument is
            // absent, so every route that opens this screen must supply it.
            val wishListUrl = checkNotNull(savedStateHandle.get<String>("wish_list_url"))
            updateLink(wishListUrl)

            // The title data held by the base class starts blank for this screen.
            getTitleData().value = ""
        }

        // This is lateinit, so it exists only after initSnackBarHostState runs.
        private lateinit var snackBarHostStateMutableStateFlow: MutableStateFlow<SnackbarHostState>
        // Reading this before initSnackBarHostState throws UninitializedPropertyAccessException.
        // Each later call replaces it with a new flow, so collectors of the previous flow keep
        // seeing the old host state.
        lateinit var snackBarHostState: StateFlow<SnackbarHostState>

        /**
         * To pass the [snackBarHostState] from the composeUI down
         * the layer to trigger the SnackBar from the webView javascript
         */
        fun initSnackBarHostState(state: SnackbarHostState) {
            snackBarHostStateMutableStateFlow = MutableStateFlow(state)
            snackBarHostState = snackBarHostStateMutableStateFlow.asStateFlow()
        }

        /**
         * Creates the webView with the interface
         */
        override fun attachWebView(context: Context) {
            // createWebView receives the JavaScript interface and this view model twice, and
            // initTracking is called only after setWebView has stored the new web view.
            setWebView(createWebView(jsInterface, context, this, this))
            initTracking()
        }

        override fun onPageStarted(url: String) {
            // The base class handling runs first, and the basket call follows it.
            super.onPageStarted(url)
            // This runs on every page start, including reloads and in-page navigations that start
            // a page, and each call starts its own coroutine, which is cancelled when the view
            // model is cleared.
            viewModelScope.launch {
                basketRepository.startOrResumeSession()
            }
        }

        override fun setToolbarState(value: ToolbarState) {
            // This implements IToolbarDispatcher by passing the value straight to the repository;
            // no toolbar state is stored in this class.
            toolbarRepository.setToolbarState(value)
        }
    }
