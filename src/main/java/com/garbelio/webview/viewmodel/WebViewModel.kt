/*
 * Backs a web page screen. It reads the required "url" argument, URL-decodes it, resolves relative
 * paths against the API base URL and hands the result to updateLink. It then builds the WebView
 * when attachWebView is called. Link, tracking and navigation behaviour come from
 * TVGBaseWebViewModel, which receives every constructor dependency except jsInterface and
 * savedStateHandle.
 */
package com.garbelio.webview.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.SavedStateHandle
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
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
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

/**
 * Silences the StaticFieldLeak lint check for this class, which creates a WebView from a Context
 * in attachWebView.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class WebViewModel @Inject constructor(
	configRepository: IConfigurationRepository,
	private val jsInterface: WebViewJSInterface,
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
	navigationRepository: INavigationRepository,
	downloadFileUseCase: IDownloadFileUseCase,
	getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
	getSorryPageContentUseCase: GetSorryPageContentUseCase,
	firebaseRemoteDataSource: IFeatureRemoteDataSource,
) :
	TVGBaseWebViewModel(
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
	), TVGWebViewInterface {
	// Holds the still-encoded argument; only the decoded copy reaches updateLink.
	private var url: String = ""

	init {
		// checkNotNull throws IllegalStateException when the argument is missing, so creating this
		// view model without a url fails.
		val urlString = checkNotNull(savedStateHandle.get<String>("url"))
		url = urlString
		// URLDecoder also turns "+" into a space, and it throws IllegalArgumentException on a
		// malformed escape such as "%zz".
		val decodedUrl = URLDecoder.decode(url, StandardCharsets.UTF_8.toString())
		// Relative paths are resolved against the API base URL
		if (!URLUtil.isValidUrl(url) && !url.contains("https") && !url.contains("www.")) {
			// The test reads the encoded url, but the decoded one is appended. Example:
			// "%2Fdeals%3Fpage%3D2" passes the test and becomes apiUrl + "/deals?page=2", while
			// "https%3A%2F%2F..." contains "https" and takes the else branch.
			updateLink(localConfiguration.apiUrl + decodedUrl)
		}
		else {
			// Absolute or www addresses are passed on decoded, without the API base URL.
			updateLink(decodedUrl)
		}
	}

	override fun attachWebView(context: Context) {
		// This view model fills both callback parameters of createWebView, and tracking starts
		// only after setWebView has stored the view.
		setWebView(createWebView(jsInterface, context, this, this))
		initTracking()
	}
}
