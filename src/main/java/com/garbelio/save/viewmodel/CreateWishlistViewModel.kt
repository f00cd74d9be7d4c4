/*
 * Runs a web-view screen whose start address comes from the "wish_list_url" navigation argument.
 * Construction sets that link and an empty title, and every other dependency goes unchanged to
 * TVGBaseWebViewModel. The hosting UI must call attachWebView to build the web view and start
 * tracking. It must also call initSnackBarHostState before it reads snackBarHostStateFlow. Toolbar
 * updates from the page go to IToolbarRepository rather than being held here.
 */
package com.garbelio.save.viewmodel

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.SavedStateHandle
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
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

/**
 * Hilt supplies every constructor argument. Only jsInterface and toolbarRepository are kept as
 * properties, and the rest are passed by name to the base class.
 */
@HiltViewModel
class CreateWishlistViewModel @Inject constructor(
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
), TVGWebViewInterface, IToolbarDispatcher {

    // Holds the host state that backs snackBarHostStateFlow. It is lateinit, so reading either
    // property before initSnackBarHostState throws UninitializedPropertyAccessException.
    private lateinit var snackBarHostStateMutableStateFlow: MutableStateFlow<SnackbarHostState>
    // This is the read-only view of the snackbar host state that the UI collects. It is
    // reassigned, not updated, on each initSnackBarHostState call.
    lateinit var snackBarHostStateFlow: StateFlow<SnackbarHostState>

    // checkNotNull throws IllegalStateException when the saved state has no non-null
    // "wish_list_url" string. Creating this view model therefore requires that argument.
    init {
        // Update the base link.
        updateLink(checkNotNull(savedStateHandle.get<String>("wish_list_url")))
        // Setting the title.
        getTitleData().setValue("")
    }

    // Each call builds a new MutableStateFlow and a new read-only view. Collectors already holding
    // the old snackBarHostStateFlow keep the old state, so call it once before collecting.
    fun initSnackBarHostState(state: SnackbarHostState) {
        snackBarHostStateMutableStateFlow = MutableStateFlow(state)
        snackBarHostStateFlow = snackBarHostStateMutableStateFlow.asStateFlow()
    }

    // context is used only to build the view. This view model is passed in both of the last two
    // createWebView positions. The view is handed to the base through setWebView before
    // initTracking runs.
    override fun attachWebView(context: Context) {
        // Creating a web view.
        val webView = createWebView(jsInterface, context, this, this)
        setWebView(webView)
        // Getting the tracking data.
        initTracking()
    }

    // Implements IToolbarDispatcher by forwarding the state unchanged. The repository, not this
    // view model, keeps the current toolbar state.
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value = value)
    }
}
