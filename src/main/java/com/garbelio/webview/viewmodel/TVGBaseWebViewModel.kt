/*
 * Hosts an Android WebView inside a native app shell and decides, for each URL it is asked to
 * load, whether the web view loads it, in-app navigation handles it, or another app opens it. The
 * web view client and chrome client callbacks feed page start, load start, progress, title and
 * error events in. Loading, title, toolbar, error and download state go out to the UI as StateFlow
 * and LiveData. Routing rests on the configuration status model's path checks and on the main and
 * modal nav controllers held by the navigation repository. The web view is attached with
 * setWebView, reached through null-safe calls everywhere, and torn down in onCleared.
 */
package com.garbelio.webview.viewmodel

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.solraren.android.api.CsWebViewManager
import com.garbelio.analytics.data.WebNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.IConsentManager
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.chooser.IFileChooserResultLauncher
import com.garbelio.domain.download.DownloadStatus
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.domain.extensions.getAllDeepLinkSubParts
import com.garbelio.domain.extensions.getPath
import com.garbelio.domain.extensions.hasParameter
import com.garbelio.domain.extensions.comparePaths
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.extensions.removeProductFunctionParameter
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.domain.utils.DeepLinkProcessor
import com.garbelio.domain.utils.RouteInto
import com.garbelio.domain.utils.UniversalLinkProcessor
import com.garbelio.domain.utils.containsRegex
import com.garbelio.domain.utils.isVeryIe
import com.garbelio.platform.extension.containsMultiple
import com.garbelio.platform.extension.matchesEndecaCondition
import com.garbelio.platform.extension.matchesProductCondition
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.platform.navigation.buildCategoryScreenUrl
import com.garbelio.platform.navigation.buildCreateWishListPath
import com.garbelio.platform.navigation.buildLoginPathWithRedirectUrl
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.navigation.buildSignInModalUrl
import com.garbelio.platform.navigation.buildWishListItemsPath
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.context.dismissKeyboard
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGBaseWebViewInterface
import com.garbelio.webview.core.TVGWebChromeInterface
import com.garbelio.webview.model.ShareButtonWebEvent
import com.garbelio.webview.model.ToolbarModel
import com.garbelio.webview.model.WebViewErrorState
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Open base class: subclasses override the empty hooks and the open navigate and handle methods to
 * change routing. Constructor parameters without val are copied into the private fields below.
 */
open class TVGBaseWebViewModel(
    configRepository: IConfigurationRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    private val sessionInterceptor: SessionInterceptor,
    private val analyticsService: AnalyticsService,
    private val consentManager: IConsentManager,
    private val bottomSheetRepository: IAddToBasketBottomSheetRepository,
    private val applicationStatusModel: ApplicationStatusModel,
    private val sessionRepository: SessionRepository,
    network: INetworkUtils,
    private val biometricsFlowHandler: BiometricsFlowHandler,
    private val checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val navigationRepository: INavigationRepository,
    internal val downloadFileUseCase: IDownloadFileUseCase,
    private val getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    private val getSorryPageContentUseCase: GetSorryPageContentUseCase,
    private val firebaseRemoteDataSource: IFeatureRemoteDataSource,
) : ViewModel(),
    TVGBaseWebViewInterface,
    TVGWebChromeInterface {

    //dependencies
    private val externalWebContentHandler: IExternalWebContentHandler = customWebTabHandler
    /**
     * configurationStatus is read once from configRepository.configurationModel at construction,
     * so this class keeps that object even if the repository later exposes a different one.
     */
    private val localConfiguration: ILocalConfiguration = localConfiguration
    private var networkUtils: INetworkUtils = network
    private var configurationStatus: IConfigurationStatusModel = configRepository.configurationModel

    /**
     * The page treated as current. onPageChanging and updateLink set it. The retry button reloads
     * it, and configureToolbar, navigateToTransaction, navigateToModal and onError's basket check
     * read it.
     */
    var pageUrl: String = ""
    /**
     * Compared with sessionRepository.currentLoginTime in hasSessionExpired. resetSessionTime
     * moves it forward.
     */
    private var sessionStartTime: Long = System.currentTimeMillis()
    /**
     * Last URL reported to analytics in onPageStarted, so an event is sent only when the started
     * URL differs from the previous one.
     */
    private var lastUrl: String = ""
    private var defaultAction: () -> Unit = {}
    /**
     * Starts empty. Only titles that pass isDisplayableTitle are posted to it.
     */
    private var titleData: MutableLiveData<String> = MutableLiveData("")
    private var downloadStatusData: MutableLiveData<DownloadStatus> =
        MutableLiveData(DownloadStatus.Empty)
    /**
     * Built on the first getHeaders call and reused after that. It holds a single Version-Number
     * entry.
     */
    private val headers by lazy { createDefaultHeaders() }
    /**
     * Starts true, so the UI shows loading until onPageStarted, hideLoading or onError sets it
     * false.
     */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val loadingStateFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    private var interactive: Boolean = true
    /**
     * Set by onError and cleared by onPageLoadStarted and onErrorOccurred. While it is set,
     * onPageStarted does not post Healthy and onProgressChanged does not request the page HTML.
     */
    private var hasError: Boolean = false
    /**
     * Lets onError redirect to the basket URL once. onPageStarted re-arms it for each page.
     */
    private var basketRedirectAllowed: Boolean = true
    private var pageTitle: String = ""
    /**
     * init sets its first value: no back navigation and no icons.
     */
    private val toolbarData: MutableLiveData<ToolbarModel> = MutableLiveData()
    private val toolbarState: LiveData<ToolbarModel> = toolbarData
    private val errorStateData: MutableLiveData<WebViewErrorState> =
        MutableLiveData(WebViewErrorState.Healthy)
    private val errorState: LiveData<WebViewErrorState> = errorStateData
    /**
     * One-shot flag set through setRedirectPending. onPageLoadStarted reads and clears it, and
     * clears the web view history when it was set.
     */
    private var redirectPending: Boolean = false

    /**
     * Null until setWebView is called and again after onCleared. Every use goes through a safe
     * call, so those calls do nothing while it is null.
     */
    private var webView: WebView? = null
    /**
     * getDefaultUrl checks that this is initialized before reading it, but shouldOverrideUrl's
     * sorry-page branch reads it directly, so it must be assigned before that branch can run.
     */
    lateinit var initUrl: String
    /**
     * requestConsentUseCase is read by openPrivacyCenter, and the next field by
     * onPermissionRequest. Reading either before assignment throws
     * UninitializedPropertyAccessException. fileChooserResultLauncher is checked before use.
     */
    lateinit var requestConsentUseCase: IRequestUserConsentUseCase
    lateinit var permissionRequestUseCase: IPermissionRequestUseCase
    lateinit var fileChooserResultLauncher: IFileChooserResultLauncher

    init {
        // An empty title never passes isDisplayableTitle, so this call posts nothing and titleData
        // keeps its empty start value.
        onTitleChanged("")
        toolbarData.value = ToolbarModel(false, ToolbarEndIcon.NONE, ToolbarStartIcon.NONE)
    }

    /**
     * May return null. Every caller reaches the controller through a safe call, so navigation is
     * skipped when no controller is set.
     */
    open fun getMainNavController(): NavHostController? = navigationRepository.mainNavigationController

    open fun onScreenTracked(screenName: String) {}

    /*
     Records the URL about to be loaded and flags the page as loading.
     */
    open fun onPageChanging(url: String) {
        logDebug(logTag(), "Page changing to $url")
        pageUrl = url
        loadingState.value = true
    }

    /**
     * Sets both the retry target and the back fallback used by getDefaultUrl. It does not load the
     * link.
     */
    fun updateLink(link: String) {
        pageUrl = link
        initUrl = link
    }

    open fun onLoadingChanged(added: Boolean) {}

    fun setInteractive(isInteractive: Boolean) {
        interactive = isInteractive
    }

    open fun onProductCardSelected(productCardData: ProductCardData) {}

    /**
     * Evaluates JavaScript in the page that passes universal_variable.product and amp.jsonCache,
     * each turned to JSON, to window.Android.productVariable. It relies on those page globals and
     * on a JavaScript interface named Android being present in the page.
     */
    fun injectProductVariables() {
        this.webView?.loadUrl(
            "javascript:" +
                "window.Android.productVariable(" +
                "JSON.stringify(universal_variable.product)," +
                "JSON.stringify(amp.jsonCache)" +
                ");",
        )
    }

    /**
     * The recommendations are always stored first. The bottom sheet is then requested only on the
     * product screen route, or on a wish list route when isVeryIe() is true. On any other route
     * the data is stored but no sheet is shown.
     */
    open fun addedToBasket(recommendations: ProductRecommendations) {
        logDebug(logTag(), "Added to Basket")
        viewModelScope.launch {
            bottomSheetRepository.setAddedToBasketData(recommendations)
            getCurrentNavController()?.let { navController ->
                if (navController.currentDestination?.route == "product_screen?productId={productId}?productUrl={productUrl}") {
                    bottomSheetRepository.setShowBottomSheetFlow(true)
                } else if (isVeryIe() && navController.currentDestination?.route?.containsMultiple(
                        listOf(
                            "wish_list_items",
                            "wish_list_url"
                        )
                    ) == true
                ) {
                    bottomSheetRepository.setShowBottomSheetFlow(true)
                }
            }
        }
    }

    /**
     * Returns true when the URL is handled here and the web view must not load it. Checks run in
     * this order: sorry page, basket override, external scheme, internal route. For example,
     * "tel:123" is caught by handleExternalScheme, which opens the dialer and makes this return
     * true. Returning false lets the web view load the URL and turns the loading state on.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return if (configurationStatus.isSorryPagePath(url)) {
            showSorryPage()
            // Puts pageUrl back to the starting URL, so the retry button reloads that instead of
            // the sorry path.
            pageUrl = initUrl
            updateToolbar(url, hasBackHistory())
            true
        } else if (configurationStatus.shouldOverrideBasketUrl(url)) {
            // The configured basket URL is loaded in place of the requested one and passes through
            // onPageLoadStarted like any other load.
            webView?.loadUrl(configurationStatus.basketUrl)
            true
        } else if (!handleExternalScheme(url) && !handleInternalUrl(url)) {
            loadingState.value = true
            false
        } else {
            true
        }
    }

    /**
     * The icons come from configureToolbar, which reads pageUrl; the url argument is not used in
     * this base version. canGoBack only sets the model's first field before configureToolbar runs.
     */
    open fun updateToolbar(url: String, canGoBack: Boolean) {
        toolbarData.value = ToolbarModel(
            canGoBack,
            ToolbarEndIcon.NONE,
            ToolbarStartIcon.NONE,
        ).configureToolbar()
    }

    /**
     * Posts Healthy only when no error is pending, so the start of the blank page that onError
     * loads does not clear the error screen. Loading is switched off here, and
     * basketRedirectAllowed is re-armed for this page. A basket URL that should be overridden is
     * replaced and not reported to analytics; any other URL is reported once per change.
     */
    override fun onPageStarted(url: String) {
        if (hasError.not()) {
            errorStateData.postValue(
                WebViewErrorState.Healthy,
            )
        }
        loadingState.value = false
        basketRedirectAllowed = true
        if (configurationStatus.shouldOverrideBasketUrl(url)) {
            webView?.loadUrl(configurationStatus.basketUrl)
        } else if (url != lastUrl) {
            analyticsService.sendAnalyticsEvent(WebNavigationAnalyticsEvent(url))
            lastUrl = url
        }
    }

    /**
     * Home URLs are stopped and routed natively. For every other URL the error flag is cleared,
     * the URL is recorded, and the consent manager is attached again on each load. History is
     * cleared when a redirect was pending, or when basket.page loads after an earlier page, so
     * back cannot return to pages before it. The cache is cleared for end point paths, and the
     * toolbar is refreshed.
     */
    override fun onPageLoadStarted(url: String) {
        if (handleHomeUrl(url)) {
            webView?.stopLoading()
            return
        }
        hasError = false
        onPageChanging(url)
        webView?.let { consentManager.attachToWebView(it) }
        // consumeRedirectPending is the left operand, so it runs and resets the flag on every
        // load, whatever the basket check would give.
        if (consumeRedirectPending() ||
            (webView?.url?.isNotEmpty() == true && url.contains("basket.page"))
        ) {
            webView?.clearHistory()
        }
        if (isEndPointPath(url)) {
            // With false, only the in-memory cache is cleared and files on disk are kept.
            webView?.clearCache(false)
        }
        updateToolbar(url, hasBackHistory())
    }

    open fun onScrollChanged(top: Int, left: Int) {}

    fun setWebView(webView: WebView?) {
        this.webView = webView
    }

    /**
     * Final, so subclasses cannot bypass the title filter.
     */
    final override fun onTitleChanged(title: String) {
        if (isDisplayableTitle(title)) {
            titleData.postValue(title)
        }
    }

    open fun getUserAgent(): String {
        return localConfiguration.userAgentWeb
    }

    open fun onShareButtonClicked(shareObj: ShareButtonWebEvent) {}

    fun getCurrentWebView(): WebView? {
        return webView
    }

    /**
     * Wires both trackers into the current web view. It does nothing if setWebView has not been
     * called yet.
     */
    fun initTracking() {
        webView?.let { webView ->
            CsWebViewManager.injectEventTrackingInterface(webView)
            analyticsService.initiateWebEventTracking(webView)
        }
    }

    open fun onPageReady() {}

    /**
     * Only camera capture can be granted. Any request without RESOURCE_VIDEO_CAPTURE is denied at
     * once. Otherwise the CAMERA runtime permission is asked for through the use case, and the
     * request is answered when that coroutine finishes.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        if (!request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            request.deny()
            return
        }
        viewModelScope.launch {
            val permissionState = permissionRequestUseCase.invoke(
                Manifest.permission.CAMERA,
                true,
                false,
            )
            if (permissionState == PermissionState.Granted) {
                // Grants video capture only, so a request for both video and audio gets video
                // alone.
                request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            } else {
                request.deny()
            }
        }
    }

    /**
     * The content loads asynchronously and is shown through onError. If the use case returns null,
     * no error state is posted.
     */
    open fun showSorryPage() {
        viewModelScope.launch {
            getSorryPageContentUseCase.execute()?.let { sorryPageContentData ->
                onError(
                    sorryPageContentData,
                )
            }
        }
    }

    protected fun isRouteActive(route: String): Boolean {
        // toString() turns a missing controller or destination into the text "null", so the
        // substring check then returns false for the routes used in this class.
        return this.getCurrentNavController()?.currentBackStackEntry?.destination?.route.toString()
            .contains(route)
    }

    fun hasLoadError(): Boolean {
        return hasError
    }

    open fun handleHomeUrl(url: String): Boolean {
        return if (configurationStatus.isHomePath(url)) {
            navigateToHome()
            true
        } else {
            false
        }
    }

    /**
     * Does nothing when no launcher has been assigned.
     */
    override fun launchFileChooser(
        intent: Intent,
        callback: ValueCallback<Array<Uri>>,
    ) {
        if (::fileChooserResultLauncher.isInitialized) {
            this.fileChooserResultLauncher.launch(intent, callback)
        }
    }

    fun openAppUrl(link: String) {
        // Only app-scheme URLs reach processAppUrlInternal; any other link is only logged.
        if (configurationStatus.isAppUrl(link)) {
            processAppUrlInternal(link)
        } else {
            logDebug(logTag(), "$link not an acceptable App Internal URL")
        }
    }

    open fun resetSessionTime() {
        sessionStartTime = System.currentTimeMillis()
    }

    override fun getErrorState(): LiveData<WebViewErrorState> = errorState

    open fun openPrivacyCenter() {
        logDebug(logTag(), "Open Privacy Preference Center")
        requestConsentUseCase.requestConsent(true)
        analyticsService.sendConsentEvent("UpdateConsentRequested")
    }

    open fun hideLoading() {
        loadingState.value = false
    }

    override fun goBack() {
        // Picks where to go. If the URL contains ".jsp", it is set to null and history is used. If
        // the URL is empty or a login or transaction history page, the default URL is used.
        // Otherwise the current URL is reloaded. For example, on a "/basket/basket.jsp" page
        // history is skipped and getDefaultUrl is loaded; on a "/product.page" URL that same page
        // is loaded again.
        var url: String? = webView?.url
        if (!url.isNullOrEmpty() && url.contains(".jsp")) {
            url = null
        } else if (url.isNullOrEmpty() || url.contains("login.page") || url.contains("transactionHistory.page")) {
            url = getDefaultUrl()
        }
        if (url == null) {
            // Even when history exists, a basket jsp page never steps back; it falls through to
            // the default URL.
            if (webView?.canGoBack() == true && webView?.url?.contains("basket/basket.jsp") == false) {
                webView?.goBackOrForward(-1)
            } else {
                webView?.loadUrl(getDefaultUrl())
            }
        } else {
            webView?.loadUrl(url)
        }
    }

    open fun onPageFinished() {}

    // The error screen's retry button
    fun onErrorOccurred() {
        // The flag is cleared before the reload so that onPageStarted can post Healthy for the
        // retried page.
        hasError = false
        errorStateData.value = WebViewErrorState.Healthy
        webView?.loadUrl(pageUrl)
    }

    fun getLoadingStateFlow(): StateFlow<Boolean> = loadingStateFlow

    /**
     * True only when the web view shows a non-empty URL and hasSessionExpired reports an expired
     * session.
     */
    override fun canNavigateBack(): Boolean {
        webView?.let {
            if (it.url?.isNotEmpty() == true && hasSessionExpired()) {
                return true
            }
        }
        return false
    }

    open fun getDefaultUrl(): String {
        // Returns an empty string when initUrl was never set.
        return if (::initUrl.isInitialized) {
            initUrl.ensureSecure().removeProductFunctionParameter()
        } else {
            ""
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Asks for the page HTML at progress 60, 70, 80, 90 and 100. 50 is excluded because the
        // test is strictly greater, and values such as 55 are skipped. Reported progress values
        // can be skipped or repeated, so the number of requests per load varies.
        if (newProgress > 50 && newProgress.rem(10) == 0) {
            if (hasLoadError().not()) {
                requestPageHtml()
            }
        }
    }

    protected open fun navigateToAccount(): Boolean {
        navigationRepository.safeNavigateToMainDestination(
            AccountDestination,
            changeTab = true,
        )
        return true
    }

    open fun processAppUrlInternal(url: String): Boolean {
        // Every occurrence of "sdgapp" is replaced with the configured scheme before the URL is
        // checked again.
        val internalUrl = url.replace("sdgapp", localConfiguration.urlScheme)
        // Routing runs in a coroutine while true is returned at once, so the caller treats the URL
        // as handled even when the consent banner check stops all navigation.
        viewModelScope.launch {
            if (consentManager.shouldShowBanner2().not()) {
                // App-scheme URLs go to the deep link processor; anything else is treated as a
                // universal link.
                val routeInfo: RouteInto = if (configurationStatus.isAppUrl(internalUrl)) {
                    DeepLinkProcessor().getRouteFromDeepLink(
                        internalUrl,
                        checkPathIsDepartmentUseCase,
                        getHelpContentFromIdUseCase,
                        firebaseRemoteDataSource,
                        navigationRepository,
                    )
                } else {
                    UniversalLinkProcessor().getRouteFromUniversalLink(
                        internalUrl,
                        checkPathIsDepartmentUseCase,
                    )
                }

                if (routeInfo.route.isNotEmpty()) {
                    when (routeInfo.route) {
                        HomeDestination.route -> {
                            navigateToHome()
                        }
                        AccountDestination.route -> {
                            navigateToAccount()
                        }
                        else -> {
                            val navController = if (routeInfo.isModal) {
                                getModalNavController()
                            } else {
                                getMainNavController()
                            }
                            // apply runs only on a non-null controller, so even the
                            // changeTabBuilder branch, which navigates through the repository, is
                            // skipped when the chosen controller is null.
                            navController?.apply {
                                if (routeInfo.changeTabBuilder) {
                                    navigationRepository.safeNavigateToMainDestination(
                                        routeInfo.destination,
                                        changeTab = true,
                                    )
                                } else {
                                    navigate(routeInfo.route)
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * A department without sections opens the product screen for its URL. Otherwise it opens the
     * category screen by name and dimension.
     */
    internal fun navigateToDepartmentScreen(department: Department) {
        getMainNavController()?.singleNavigate(
            if (department.sections.isEmpty()) {
                buildProductScreenUrl(productUrl = department.url)
            } else {
                buildCategoryScreenUrl(department.name, department.dimension)
            },
        )
    }

    private fun navigateToWishList(url: String): Boolean {
        // Skipped while the wish list items screen or the added-to-basket modal is already on the
        // back stack. Returning false then lets the web view load the URL itself.
        if (!isRouteActive("wish_list_items") &&
            !isRouteActive("addedToBasketModal")
        ) {
            // The tab switch has to come first so that the items path is pushed onto the
            // save-for-later tab.
            navigateToSaveForLater()
            getMainNavController()?.navigate(buildWishListItemsPath(url))
            return true
        }
        return false
    }

    private fun navigateToSaveForLater(): Boolean {
        navigationRepository.safeNavigateToMainDestination(
            SaveForLaterDestination,
            changeTab = true,
        )
        return true
    }

    private fun navigateToCreateWishList(url: String): Boolean {
        navigateToSaveForLater()
        getMainNavController()?.navigate(buildCreateWishListPath(url))
        return true
    }

    protected open fun navigateToBasket(): Boolean {
        navigationRepository.safeNavigateToMainDestination(
            BasketDestination,
            changeTab = true,
        )
        return true
    }

    /**
     * Returns false while a product screen is active, so the web view loads the product URL in
     * place.
     */
    open fun navigateToProduct(url: String): Boolean {
        return if (!isRouteActive("product_screen")) {
            getMainNavController()?.singleNavigate(buildProductScreenUrl(productUrl = url))
            true
        } else {
            false
        }
    }

    protected open fun navigateToTransaction(url: String): Boolean {
        // Checks the current pageUrl, not the target. If the current page is already a transaction
        // page, this returns false and the web view loads the target there; otherwise the target's
        // path and parameters open in the modal.
        return if (!configurationStatus.isTransactionUrl(pageUrl)) {
            getModalNavController()?.singleNavigate(
                buildModalUrl(url.pathAndParameters()),
            )
            true
        } else {
            false
        }
    }

    /**
     * A logged-in user gets a timeout that carries the redirect, and the first-launch flag is set.
     * Anyone else goes through the biometrics flow, which refreshes the current page in its
     * callback. The coroutine is launched and true is returned at once.
     */
    open fun processLoginRedirect(redirect: String): Boolean {
        logDebug(logTag(), "processRequiresLoginRedirectPath -> $redirect")
        viewModelScope.launch {
            if (sessionRepository.sessionStatus.value is SessionStatus.LoggedIn) {
                localConfiguration.isFirstLaunchPerSession = true
                sessionRepository.timedOut(redirect)
            } else {
                biometricsFlowHandler.launchAuthentication(redirect) {
                    refreshCurrentPage()
                }
            }
        }
        return true
    }

    protected open fun navigateToLogin(url: String): Boolean {
        // An app-scheme web link opens the sign-in modal with its deep link parts joined by "/".
        // Any other web link opens it with its path and parameters. A URL that is not a web link
        // goes to the main login route with the full URL as its redirect.
        if (configurationStatus.isWebLink(url)) {
            if (configurationStatus.isAppUrl(url)) {
                getModalNavController()?.navigate(
                    buildSignInModalUrl(url.getAllDeepLinkSubParts().joinToString("/")),
                )
            } else {
                getModalNavController()?.navigate(
                    buildSignInModalUrl(url.pathAndParameters()),
                )
            }
        } else {
            getMainNavController()?.navigate(
                buildLoginPathWithRedirectUrl(url),
            )
        }

        return true
    }

    protected open fun navigateToModal(url: String): Boolean {
        // Same guard as navigateToTransaction: when the current page is already a modal path, the
        // web view loads the URL in place.
        if (!configurationStatus.isModalPath(pageUrl)) {
            getModalNavController()?.singleNavigate(
                buildModalUrl(url),
            )
            return true
        }
        return false
    }

    /**
     * Returns true without navigating, so help paths are neither opened nor loaded by the web
     * view.
     */
    private fun navigateToHelp(): Boolean = true

    /**
     * The first matching branch wins, so order matters: a URL that is both a login redirect path
     * and a modal path is handled as a login redirect. Returning true stops the web view from
     * loading the URL.
     */
    protected open fun handleInternalUrl(url: String): Boolean {
        logDebug(logTag(), "checkInternalUrl $url")
        return when {
            configurationStatus.isWebUrlLoginRedirectPath(url) -> {
                // Outside the main activity, the modal is closed before the redirect is processed.
                if (!this.navigationRepository.isMainActivity) {
                    this.navigationRepository.modalNavigateBack()
                }
                processLoginRedirect(url)
            }

            // Login paths are intercepted only when they contain "/account/"; other login paths
            // load in the web view.
            configurationStatus.isLoginPath(url) && url.contains("/account/") -> {
                navigateToLogin(
                    url = url,
                )
            }

            configurationStatus.isHelpPath(url) -> {
                navigateToHelp()
            }

            configurationStatus.isHomePath(url) -> {
                navigateToHome()
            }

            configurationStatus.isTransactionUrl(url) -> {
                navigateToTransaction(
                    url = url,
                )
            }

            configurationStatus.isBasketUrlPath(url) -> {
                navigateToBasket()
            }

            configurationStatus.isMyAccountUrl(url) -> {
                navigateToAccount()
            }

            configurationStatus.isAppUrl(url) -> {
                processAppUrlInternal(url)
            }

            configurationStatus.isWishlistPath(url) -> {
                navigateToSaveForLater()
            }

            configurationStatus.isWishListItemsPath(url) -> {
                navigateToWishList(
                    url = url,
                )
            }

            configurationStatus.isCreateWishlistPath(url) -> {
                navigateToCreateWishList(
                    url = url,
                )
            }

            configurationStatus.isModalPath(url) -> {
                navigateToModal(
                    url = url,
                )
            }

            // Block-listed URLs and one fixed host are opened externally.
            configurationStatus.isWebUrlBlockListed(url) || url.contains("eletters.retailer.example") -> {
                openExternalContent(url)
            }

            isPdfUrl(url) -> {
                openPdfExternally(url)
            }

            url.matchesProductCondition() -> {
                navigateToProduct(
                    url = url,
                )
            }

            // Starts an asynchronous department check but returns false, so the web view keeps
            // loading the URL meanwhile.
            url.matchesEndecaCondition() -> {
                processEndecaUrl(url)
                false
            }

            else -> false
        }
    }

    private fun processEndecaUrl(url: String) {
        viewModelScope.launch {
            // take(1) collects only the first emission, and the closure class handles it with this
            // view model and the URL.
            checkPathIsDepartmentUseCase.execute(
                url.getPath(),
            ).take(1).collect(TVGBaseWebViewModelProcessEndecaUrlClosure1x1(this@TVGBaseWebViewModel, url))
        }
    }

    /**
     * Always returns true, and also does so when the repository throws a NullPointerException.
     */
    open fun navigateToHome(): Boolean {
        try {
            navigationRepository.safeNavigateToMainDestination(
                HomeDestination,
                changeTab = true,
            )
        } catch (e: NullPointerException) {
        }
        return true
    }

    private fun openExternalContent(openUrl: String): Boolean {
        externalWebContentHandler.openExternalWebContent(openUrl)
        return true
    }

    private fun openExternalUrl(sourceURL: String) {
        externalWebContentHandler.openExternalWebContent(sourceURL)
    }

    private fun openPdfExternally(url: String): Boolean {
        openExternalUrl(sourceURL = url)
        return true
    }

    private fun handleExternalScheme(url: String): Boolean {
        return when {
            url.contains("market://") -> {
                val marketIntentQuery: String? = url.split("?").getOrNull(1)
                val constructUrl =
                    StringBuilder(localConfiguration.appStoreURL)
                if (marketIntentQuery != null && marketIntentQuery.isNotEmpty()) {
                    constructUrl.append("&$marketIntentQuery")
                }
                val uri = Uri.parse(constructUrl.toString())
                val storeIntent = Intent(Intent.ACTION_VIEW, uri)
                startIntentSafely(storeIntent)
                true
            }

            url.startsWith("tel:") -> {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startIntentSafely(intent)
                true
            }

            url.startsWith("mailto:") -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                startIntentSafely(intent)
                true
            }

            else -> try {
                handleSpecialUrl(URL(url), url)
            } catch (exception: MalformedURLException) {
                logError(logTag(), "Malformed URL", exception)
                false
            }
        }
    }

    /**
     * Opens externally any URL whose host contains a fixed statements host, or whose text contains
     * one fixed sample path. Every other URL is not handled here.
     */
    private fun handleSpecialUrl(urlIn: URL, url: String) = when {
        urlIn.host.contains("estatements.retailer.example") ||
            url.contains(
                "http://www.princexml.com/howcome/2016/samples/invoice/",
            ) -> {
            openExternalUrl(sourceURL = url)
            true
        }
        else -> {
            false
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from the web view's context, which need not be
     * an activity. Failures such as no app for the intent are caught and ignored. Nothing starts
     * while webView is null.
     */
    private fun startIntentSafely(intent: Intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            webView?.context?.startActivity(intent)
        } catch (exception: Exception) {
        }
    }

    private fun isDisplayableTitle(title: String): Boolean {
        // Rejects empty titles and titles that contain the web base URL, "Web", ":", "adis.ws" or
        // "error" in any case. For example, "My Basket" is shown, while "Error 404" and any title
        // containing "https:" are not.
        return title.isNotEmpty() && title.contains(localConfiguration.webUrl).not() &&
            title.contains("Web").not() &&
            title.contains(":").not() &&
            title.contains("adis.ws").not() &&
            !title.lowercase().contains("error")
    }

    private fun createDefaultHeaders(): HashMap<String, String> {
        // Capacity 1 fits its single header entry.
        val map = HashMap<String, String>(1)
        map["Version-Number"] =
            applicationStatusModel.installedVersionNumber.toString()
        return map
    }

    /**
     * Passes the innerHTML of the first body element to window.Android.showHTML, or an empty
     * string when the page has no body.
     */
    fun requestPageHtml() {
        webView?.loadUrl(
            "javascript:" +
                "(function (){" +
                "   let bodyElm = document.getElementsByTagName('body');" +
                "   if(bodyElm.length > 0) {" +
                "      window.Android.showHTML(bodyElm[0].innerHTML);" +
                "   } else {" +
                "      window.Android.showHTML('');" +
                "   }" +
                "}())",
        )
    }

    override fun onError(webError: WebError?) {
        try {
            // A basket page that should be overridden gets one redirect to the configured basket
            // URL instead of an error screen. The flag stops a second error on that redirect from
            // looping until onPageStarted re-arms it.
            if (basketRedirectAllowed && pageUrl.isNotEmpty() && configurationStatus.shouldOverrideBasketUrl(pageUrl)) {
                basketRedirectAllowed = false
                webView?.loadUrl(configurationStatus.basketUrl)
                return
            }
        } catch (e: Exception) {
        }
        hasError = true
        webView?.stopLoading()
        // Empties the current document so that the failed page's content is gone before the error
        // state is shown.
        webView?.loadUrl("javascript:document.open();document.close();")
        loadingState.value = false
        // When the network is reachable, an Error state with the message is posted, or "" when
        // there is none; otherwise a Network state is posted.
        errorStateData.postValue(
            if (networkUtils.isNetworkReachable()) {
                WebViewErrorState.Error(webError?.errorMessage ?: "")
            } else {
                WebViewErrorState.Network()
            },
        )
    }

    // Number of history steps back to the first non-redundant entry, or -1 if there is none.
    private fun findHistoryBackSteps(): Int {
        val webView = this.webView
        if (webView != null && webView.canGoBack()) {
            val historyList: WebBackForwardList = webView.copyBackForwardList()
            var stepsBack = 0
            // Walks back from the current index until an entry is not redundant compared with the
            // current URL. For example, with currentIndex 3, a redundant entry at 2 and a
            // non-redundant one at 1, it returns 2. Going past index 0 returns -1.
            do {
                stepsBack += 1
                if (stepsBack > historyList.currentIndex) {
                    return -1
                }
                val urlHistory = historyList.getItemAtIndex(historyList.currentIndex - stepsBack)
            } while (this.isRedundantHistoryEntry(urlHistory.originalUrl, this.webView?.url))
            if (historyList.size > stepsBack) {
                return stepsBack
            }
        }
        return -1
    }

    /**
     * Drives the toolbar back arrow and the choice between web history and the app back stack in
     * onBackRequested.
     */
    private fun hasBackHistory(): Boolean = findHistoryBackSteps() > -1

    open fun canGoBack(): Boolean = hasBackHistory()

    /**
     * When the current URL matches the pattern, every earlier entry with the same path adds one
     * step; the count starts at 1 and these entries need not be adjacent. For example, with
     * history [home, a.prd?x, a.prd?y] and the last one current, it steps back 2 to home. If the
     * count equals the list size, the app back stack is popped instead.
     */
    private fun goBackPastMatching(pattern: Regex) {
        val wbListObj: WebBackForwardList? = webView?.copyBackForwardList()
        val currentItem: WebHistoryItem? = wbListObj?.currentItem
        val currentURL: String? = currentItem?.url
        val redundant: Boolean = currentURL?.containsRegex(pattern) ?: false
        var i = 1
        if (wbListObj != null) {
            for (n in wbListObj.currentIndex - 1 downTo 0) {
                val itemAtIndex = wbListObj.getItemAtIndex(n)
                if (itemAtIndex?.url?.let {
                        it.hasSamePath(currentURL)
                    } == true && redundant
                ) {
                    i += 1
                }
            }
        }
        if (wbListObj?.size == i) {
            this.popBackStack()
        } else {
            webView?.goBackOrForward(-i)
        }
    }

    /**
     * Ignores force and delegates to refreshCurrentPage.
     */
    open fun reload(force: Boolean) = refreshCurrentPage()

    private fun refreshCurrentPage() {
        val url: String? = webView?.url
        // Only basket and product pages are refreshed: basket pages reload the configured basket
        // URL and product pages reload in place. Any other page is left as it is.
        if (url != null) {
            if (configurationStatus.isBasketUrlPath(url)) {
                webView?.loadUrl(configurationStatus.basketUrl)
            } else if (url.matchesProductCondition()) {
                webView?.reload()
            }
        }
    }

    /**
     * An entry counts as non-redundant only when it has no amendCommerceItemId or itemAdded
     * parameter, is not the add-to-cart form, is not the sorry page path, and has a different path
     * from the current URL. A null URL or any exception counts as redundant. For example,
     * "…/p/1?itemAdded=true" is redundant, so going back skips it.
     */
    private fun isRedundantHistoryEntry(historicalURL: String?, currentURL: String?): Boolean {
        var redundantURL = true
        if (historicalURL != null) {
            try {
                if (!historicalURL.hasParameter("amendCommerceItemId") && !historicalURL.hasParameter(
                        "itemAdded",
                    ) && !historicalURL.contains(
                        "/mobile/content/includes/product/productForm.jsp.addToCartForm",
                    ) && !configurationStatus.getWebServicePath("sorryPagePath").comparePaths(
                        historicalURL,
                    ) && !historicalURL.hasSamePath(
                        currentURL,
                    )
                ) {
                    redundantURL = false
                }
            } catch (exception: Exception) {
            }
        }
        return redundantURL
    }

    private fun String.hasSamePath(url: String?): Boolean {
        // Compares only the URI paths; host and query are ignored, so "/a/b?x=1" and "/a/b?x=2"
        // match.
        return url != null && Uri.parse(this).path == Uri.parse(url).path
    }

    private fun hasSessionExpired(): Boolean {
        val lastLoggedInAt = sessionRepository.currentLoginTime
        // Expired when there is no login time or the login came before sessionStartTime. For
        // example, with a session start of 1000, a login at 900 counts as expired and a login at
        // 1000 does not.
        return !(lastLoggedInAt != null && lastLoggedInAt >= sessionStartTime)
    }

    private fun getCurrentNavController(): NavHostController? {
        // The repository's modal flag decides which controller addedToBasket uses, and with it the
        // route checked there.
        return if (navigationRepository.isModal) {
            logDebug(logTag(), "getCurrentNavController: Modal")
            getModalNavController()
        } else {
            logDebug(logTag(), "getCurrentNavController: Main")
            getMainNavController()
        }
    }

    fun getModalNavController(): NavHostController? = navigationRepository.modalNavController

    /**
     * Returns the flag and clears it, so each set value triggers only one history clear.
     */
    fun consumeRedirectPending(): Boolean {
        val response = redirectPending
        redirectPending = false
        return response
    }

    protected fun setRedirectPending(redirectPending: Boolean) {
        this.redirectPending = redirectPending
    }

    open fun dismissKeyboard() {
        webView?.let { view ->
            view.context?.let {
                it.dismissKeyboard(view)
            }
        }
    }

    open fun popBackStack() {
        navigationRepository.popBackStack()
    }

    /**
     * The web view is stopped, cleared, blanked and paused before destroy, the last call made on
     * it. The reference is then dropped so no later call reaches the destroyed view.
     */
    override fun onCleared() {
        webView?.stopLoading()
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.loadUrl("about:blank")
        webView?.onPause()
        webView?.removeAllViews()
        webView?.destroy()
        webView = null
        super.onCleared()
    }

    override fun onBackRequested(force: Boolean) {
        // force, or no usable web history, skips the web history and pops the app back stack.
        if (hasBackHistory() && !force) {
            goBackPastMatching(
                pattern = ".*[.]prd.*".toRegex(),
            )
        } else {
            popBackStack()
        }
    }

    fun getTitleData() = titleData

    fun getDownloadStatusData() = downloadStatusData

    // The web view's download listener: the file goes to Downloads through the download manager
    fun downloadFile(url: String, contentDisposition: String?, mimeType: String?) {
        // The file name is guessed from the URL, content disposition and MIME type. Downloading is
        // set at once, before the coroutine starts the closure.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        downloadStatusData.value = DownloadStatus.Downloading
        viewModelScope.launch {
            TVGBaseWebViewModelDownloadFileClosure(this@TVGBaseWebViewModel, IDownloadFileUseCase.DownloadParams(fileName, url, fileName))(this)
        }
    }

    fun getHeaders(): Map<String, String> = headers

    open fun onProductSelected(product: ProductSummary) {}

    override fun getActivity() = navigationRepository.activity

    fun setBiometricsAuthenticator(biometrics: IBiometricsAuthenticator) {
        // Replaces the authenticator on the handler that processLoginRedirect calls for users who
        // are not logged in.
        biometricsFlowHandler.biometrics = biometrics
    }

    override fun getWebView(): WebView? {
        return webView
    }

    open fun getToolbarState(): LiveData<ToolbarModel> = this.toolbarState

    /**
     * Changes the model in place and returns it. Registration or cancel pages get CANCEL, and done
     * or password-sent pages get DONE. Any other page gets a back arrow when it is not an
     * account-found or my-account page and history exists, and CLOSE when it is a modal path or a
     * modal is open. A back-action page always gets the back arrow at the end, so a registration
     * page with a back action shows both CANCEL and BACK_ARROW.
     */
    private fun ToolbarModel.configureToolbar(): ToolbarModel {
        if (configurationStatus.isRegistrationPath(pageUrl) ||
            configurationStatus.isCancelAction(pageUrl)
        ) {
            this.toolbarEndIcon = ToolbarEndIcon.CANCEL
        } else if (
            configurationStatus.isDoneAction(pageUrl) ||
            configurationStatus.isPasswordLinkSent(pageUrl)
        ) {
            this.toolbarEndIcon = ToolbarEndIcon.DONE
        } else {
            if (!configurationStatus.isAccountFound(pageUrl) && !configurationStatus.isMyAccountUrl(pageUrl) && hasBackHistory()) {
                this.toolbarStartIcon = ToolbarStartIcon.BACK_ARROW
            }
            if (configurationStatus.isModalPath(pageUrl) || isModalOpen()) {
                this.toolbarEndIcon = ToolbarEndIcon.CLOSE
            }
        }

        if (configurationStatus.isBackAction(pageUrl)) {
            this.toolbarStartIcon = ToolbarStartIcon.BACK_ARROW
        }

        return this
    }

    private fun isModalOpen() = navigationRepository.isModal

    private fun isEndPointPath(url: String) = configurationStatus.isEndPointPath(url)

    /**
     * Checks the path as well as the raw URL, so "doc.pdf?x=1" counts as a PDF through its path.
     */
    private fun isPdfUrl(url: String) = url.endsWith(".pdf") || url.getPath().endsWith(".pdf")

    companion object
}
