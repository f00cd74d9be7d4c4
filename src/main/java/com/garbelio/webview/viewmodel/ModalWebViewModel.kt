/*
 * Backs a web page shown as a modal. It resolves the page address from saved navigation state,
 * builds the WebView, and answers the page's callbacks by closing modals, updating the toolbar and
 * asking for consent. Every constructor dependency except jsInterface and savedStateHandle is
 * forwarded to TVGBaseWebViewModel, which owns the link, title and tracking state. This class
 * keeps only the raw address, a snackbar host and its message. setSnackBarHostState must run
 * before openPrivacyCenter can show a snackbar.
 */
package com.garbelio.webview.viewmodel

import android.content.Context
import android.webkit.URLUtil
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ModalWebViewModel @Inject constructor(
	private val jsInterface: WebViewJSInterface,
	configRepository: IConfigurationRepository,
	savedStateHandle: SavedStateHandle,
	customWebTabHandler: IExternalWebContentHandler,
	private val localConfiguration: ILocalConfiguration,
	sessionInterceptor: SessionInterceptor,
	private val analyticsService: AnalyticsService,
	consentManager: IConsentManager,
	bottomSheetRepository: IAddToBasketBottomSheetRepository,
	applicationStatusModel: ApplicationStatusModel,
	private val sessionRepository: SessionRepository,
	network: INetworkUtils,
	biometricsFlowHandler: BiometricsFlowHandler,
	checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
	private val toolbarRepository: IToolbarRepository,
	private val navigationRepository: INavigationRepository,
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
TVGWebViewInterface, IToolbarDispatcher {
	// Raw address as read from saved state; the resolved form goes to updateLink and is not stored
	// here.
	private var url: String = ""
	// Replaced wholesale by setSnackBarHostState; both snackbar properties are lateinit, so
	// reading either before that call throws UninitializedPropertyAccessException.
	private lateinit var snackBarHostStateMutableStateFlow: MutableStateFlow<SnackbarHostState>
	lateinit var snackBarHostStateFlow: StateFlow<SnackbarHostState>

	init {
		// get<Any>(...).toString() never yields null: a missing key becomes the text "null", which
		// then fails every check below and is treated as a relative path.
		url = savedStateHandle.get<Any>("url").toString()
		// Relative paths are resolved against the API base URL
		updateLink(if (!URLUtil.isValidUrl(url) && !url.contains("https") && !url.contains("www.")) {
			localConfiguration.apiUrl + url
		}
		else {
			url
		})
		// Clears the inherited title data, so the modal starts with no title.
		getTitleData().value = ""
	}

	// Text of the snackbar shown when openPrivacyCenter's consent request returns false; the
	// JvmName accessors expose it to Java as setSnackBarMessage and getSnackBarMessage.
	var snackBarMessage = ""
		@JvmName("setSnackBarMessage")
		set(message) {
			field = message
		}
		@JvmName("getSnackBarMessage")
		get() = field

	fun setSnackBarHostState(state: SnackbarHostState) {
		// Each call creates a fresh flow, so a collector still holding an earlier
		// snackBarHostStateFlow does not see the new host state.
		snackBarHostStateMutableStateFlow = MutableStateFlow(state)
		snackBarHostStateFlow = snackBarHostStateMutableStateFlow.asStateFlow()
	}

	override fun attachWebView(context: Context) {
		// This view model fills both callback parameters of createWebView, and initTracking runs
		// only after setWebView has stored the view.
		setWebView(createWebView(jsInterface, context, this, this))
		initTracking()
	}

	override fun openPrivacyCenter() {
		// showSnackbar suspends, so it is launched in viewModelScope; the consent event below is
		// sent whether the request returned true or false.
		if (!requestConsentUseCase.requestConsent(true)) {
			viewModelScope.launch {
				snackBarHostStateFlow.value.showSnackbar(snackBarMessage)
			}
		}
		analyticsService.sendConsentEvent("UpdateConsentRequested")
	}

	override fun processLoginRedirect(redirect: String): Boolean {
		// Marks the next launch as first of the session, passes the redirect target to the session
		// timeout handling, then closes every modal, not only this one. It always returns true, so
		// the redirect is always reported as handled.
		localConfiguration.isFirstLaunchPerSession = true
		sessionRepository.timedOut(redirect)
		navigationRepository.closeAllModals()
		return true
	}

	override fun popBackStack() {
		// Closes a single modal, unlike processLoginRedirect, which calls closeAllModals.
		navigationRepository.closeModal()
	}

	override fun setToolbarState(value: ToolbarState) {
		// Toolbar changes requested by the page are handed straight to toolbarRepository.
		toolbarRepository.setToolbarState(value)
	}

	override fun reload(force: Boolean) {
		// Only delegates, so reload behaves exactly as in the base class.
		super.reload(force)
	}
}
