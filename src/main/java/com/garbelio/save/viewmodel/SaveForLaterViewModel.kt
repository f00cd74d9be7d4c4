/*
 * Runs the saved-items web screen. Its address comes from savedListUrl in the configuration
 * repository's model, and its title is fixed at construction to "Saved Items". Other dependencies
 * pass unchanged to TVGBaseWebViewModel. attachWebView builds the view with this view model as its
 * interface and toolbar dispatcher, then starts tracking. Every loading-change callback from the
 * base resets the saved-items repository's sync time, and toolbar updates go to
 * IToolbarRepository.
 */
package com.garbelio.save.viewmodel

import android.content.Context
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.saved.ISaveForLaterRepository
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

/**
 * Unlike the wishlist screen, this one takes no SavedStateHandle. It also keeps
 * saveForLaterRepository, which only onLoadingChanged uses.
 */
@HiltViewModel
class SaveForLaterViewModel @Inject constructor(
    private val jsInterface: WebViewJSInterface,
    configRepository: IConfigurationRepository,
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
    private val saveForLaterRepository: ISaveForLaterRepository,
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

    // savedListUrl is read once from configurationModel here. A later configuration change does
    // not update the link through this view model.
    init {
        // Update the base link.
        updateLink(configRepository.configurationModel.savedListUrl)
        // Setting the title.
        getTitleData().setValue("Saved Items")
    }

    // The order is the same as in the wishlist screen: build the view with jsInterface and this
    // view model, register it through setWebView, then call initTracking.
    override fun attachWebView(context: Context) {
        // Creating a web view.
        val webView = createWebView(jsInterface, context, this, this)
        setWebView(webView)
        // Getting the tracking data.
        initTracking()
    }

    // The added flag is ignored. Any loading change, in either direction, calls resetSyncTime
    // once, so one page load that reports both states resets it twice.
    override fun onLoadingChanged(added: Boolean) {
        saveForLaterRepository.resetSyncTime()
    }

    /**
     * The set setToolbarState will be transferred to the tool bar repository.
     *
     * @param value current ToolbarState.
     */
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value = value)
    }
}
