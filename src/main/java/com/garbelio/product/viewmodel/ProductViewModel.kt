/*
 * Drives a product page shown in a web view. It turns the navigation arguments into a starting
 * link, follows the URL as the page changes, and reacts to page and JavaScript events by
 * navigating, sharing, syncing saved items and asking for camera permission. Most behaviour comes
 * from TVGBaseWebViewModel; this class overrides its hooks and adds product-specific steps.
 * currentUrl is the shared state: init seeds it, onPageChanging updates it, and getDefaultUrl and
 * onProductCardSelected read it. productCardData is stored by onProductCardSelected and read later
 * by onLoadingChanged when syncing with the save-for-later repository.
 */
package com.garbelio.product.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.webkit.URLUtil

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.domain.extensions.removeProductFunctionParameter
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.domain.repository.modal.IAddToBasketBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.saved.ISaveForLaterRepository
import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.platform.extension.matchesEndecaCondition
import com.garbelio.platform.extension.matchesProductCondition
import com.garbelio.platform.extension.getProductID
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.product.usecase.ShareProductUseCase
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.model.ShareButtonWebEvent
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Implements TVGWebViewInterface and IToolbarDispatcher itself, so the same instance is handed to
 * the web view as both its view model and its event interface. Toolbar state set from the page
 * goes straight to the toolbar repository.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class ProductViewModel @Inject constructor(
    private val jsInterface: WebViewJSInterface,
    savedStateHandle: SavedStateHandle,
    configRepository: IConfigurationRepository,
    localConfiguration: ILocalConfiguration,
    private val basketRepository: IBasketRepository,
    customWebTabHandler: IExternalWebContentHandler,
    sessionInterceptor: SessionInterceptor,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    private val bottomSheetRepository: IAddToBasketBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    private val shareProductUseCase: ShareProductUseCase,
    sessionRepository: SessionRepository,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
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
), TVGWebViewInterface, IToolbarDispatcher {

    // Set only by setSnackBarHostState. Both properties are lateinit, so reading
    // snackBarHostStateFlow before that call throws UninitializedPropertyAccessException.
    private lateinit var snackBarHostStateMutableStateFlow: MutableStateFlow<SnackbarHostState>
    lateinit var snackBarHostStateFlow: StateFlow<SnackbarHostState>

    /* -------------------------------------------------------
     * State
     * ------------------------------------------------------- */
    private var productCardData: ProductCardData? = null

    var productId: String = ""

    // Has no value until the last step of init, so nothing during init may read it, including the
    // overridden getDefaultUrl.
    private var currentUrl: String

    /* -------------------------------------------------------
     * Initialization
     * ------------------------------------------------------- */
    init {

        // checkNotNull throws IllegalStateException if the navigation arguments lack productId. An
        // empty string is allowed and simply skips this step.
        val productIdFromURL =
            checkNotNull(savedStateHandle.get<String>("productId"))

        productIdFromURL.apply {
            if (isNotEmpty()) {
                // Adds the .prd suffix only when it is missing. For example, productId 12345
                // becomes apiUrl followed by 12345.prd, while abc.prd is appended unchanged.
                val targetUrl = if (!productIdFromURL.contains(".prd")) {
                    "${localConfiguration.apiUrl}$this.prd"
                }
                else {
                    "${localConfiguration.apiUrl}$this"
                }
                updateLink(targetUrl)
            }
        }

        // productUrl must likewise be present. When both arguments are non-empty, updateLink is
        // called twice: first for the productId link, then for this path.
        val productPath = checkNotNull(savedStateHandle.get<String>("productUrl"))
        productPath.apply {
            if (isNotEmpty()) {
                // Criteo links are loaded as they are; other product paths may arrive URL-encoded
                if (isCriteoUrl(this)) {
                    updateLink(this)
                } else {
                    var decodedProductPath =
                        try {
                        // If decoding throws, for example on a malformed percent escape, the raw
                        // path is used instead.
                        URLDecoder.decode(this, StandardCharsets.UTF_8.toString())
                    } catch (e: Exception) {
                        this
                    }

                    // The leading slash is dropped so the relative path is appended to apiUrl
                    // without it. For example, %2Fshop%2Fitem.prd decodes to /shop/item.prd, which
                    // becomes shop/item.prd and then apiUrl plus shop/item.prd.
                    if (decodedProductPath.first() == '/') {
                        decodedProductPath = decodedProductPath.drop(1)
                    }

                    // Relative paths are resolved against the API URL.
                    val targetUrl = if (!URLUtil.isValidUrl(decodedProductPath)) {
                        "${localConfiguration.apiUrl}$decodedProductPath"
                    } else {
                        decodedProductPath
                    }

                    updateLink(targetUrl)
                }
            }
        }
        // Calls the base implementation directly, because this class's getDefaultUrl override
        // reads currentUrl, which is still unassigned at this point.
        currentUrl = super.getDefaultUrl()
    }

    override fun attachWebView(context: Context) {
        setWebView(
            com.garbelio.webview.ui.createWebView(
                jsInterface = jsInterface,
                context = context,
                viewModel = this,
                webViewInterface = this
            )
        )
        // Tracking is initialised only after setWebView has stored the newly created web view.
        initTracking()
    }

    private fun isCriteoUrl(url: String): Boolean {
        // Matches the substring anywhere in the URL, including in query parameters.
        return url.contains("criteo.com")
    }

    // Runs the base handling first. The page HTML is requested only when no load error is
    // recorded, and product variables are injected only for URLs containing .prd.
    override fun onPageStarted(url: String) {
        super.onPageStarted(url)
        if (!hasLoadError()) {
            requestPageHtml()
        }

        if (url.contains(".prd")) {
            injectProductVariables()
        }
    }

    // Each call creates a new flow rather than updating the old one, so collectors of a previously
    // read snackBarHostStateFlow do not see the new host state.
    fun setSnackBarHostState(state: SnackbarHostState) {
        snackBarHostStateMutableStateFlow = MutableStateFlow(state)
        snackBarHostStateFlow = snackBarHostStateMutableStateFlow.asStateFlow()
    }

    override fun onShareButtonClicked(shareObj: ShareButtonWebEvent) {
        logDebug(logTag(), "Share Product")
        // The result is processed as two branches. A failure launches a coroutine that passes this
        // view model and that coroutine's scope to ProductViewModelShareProductClosure1x1x1;
        // success does nothing here.
        shareProductUseCase.invoke(viewModelScope, shareObj) {
            it.process(
                fnL = { failure ->
                    viewModelScope.launch {
                        ProductViewModelShareProductClosure1x1x1(this@ProductViewModel)(this)
                    }
                },
                fnR = { }
            )
        }
    }

    // Runs after every page load. It asks for the camera permission, then opens the try-on route
    // on the modal navigation controller when the result is Granted, or the plain route for any
    // other state. If modalNavController is null, no navigation happens.
    override fun onPageFinished() {
        viewModelScope.launch {
            val result = permissionRequestUseCase(
                Manifest.permission.CAMERA,
                false,
                true
            )
            when (result) {
                PermissionState.Granted -> {
                    navigationRepository.modalNavController?.navigate(
                        "selverel_try_on_screen"
                    )
                }
                else -> {
                    navigationRepository.modalNavController?.navigate(
                        "selverel_screen"
                    )
                }
            }
        }
    }

    override fun addedToBasket(recommendations: ProductRecommendations) {
        // The basket session is started or resumed first, inside the same coroutine, so the base
        // handling of the recommendations runs only after that call returns.
        viewModelScope.launch {
            basketRepository.startOrResumeSession()
            super.addedToBasket(recommendations)
        }
    }

    /* -------------------------------------------------------
     * Navigation & Actions
     * ------------------------------------------------------- */
    override fun navigateToHome() : Boolean {
        // Pops the view model's own back stack when canNavigateBack allows it, otherwise the main
        // navigation controller's. Either way, the base navigateToHome result is returned.
        if (canNavigateBack()) {
            popBackStack()
        } else {
            navigationRepository.mainNavigationController?.popBackStack()
        }

        return super.navigateToHome()
    }

    override fun onPageChanging(url: String) {
        super.onPageChanging(url)
        // Keeps currentUrl in step with the page, so getDefaultUrl and onProductCardSelected use
        // the latest URL.
        currentUrl = url
    }

    override fun navigateToProduct(url: String): Boolean {
        // Opens a separate product screen only when all three hold: no product_screen route is
        // active, the current page URL meets the Endeca condition, and the target URL meets the
        // product condition. A null web view or URL fails the check.
        if (!isRouteActive("product_screen") &&
            getCurrentWebView()?.url?.matchesEndecaCondition() == true &&
            url.matchesProductCondition())
        {
            getMainNavController()?.singleNavigate(
                route = buildProductScreenUrl(productUrl = url)
            )
            // true reports that this method navigated; every other path returns false.
            return true
        }
        return false
    }

    override fun onLoadingChanged(added: Boolean) {
        // Does nothing when save-for-later is disabled, or when onProductCardSelected has not
        // stored a card with a non-empty id.
        if (!saveForLaterRepository.isSaveForLaterEnabled()) return

        productCardData
            ?.takeIf { !it.id.isNullOrEmpty() }
            ?.let {
                viewModelScope.launch {
                    // Repository calls run on the IO dispatcher, and added chooses between adding
                    // and removing the stored card as a synced item.
                    withContext(Dispatchers.IO) {
                        if (added) {
                            saveForLaterRepository.addSyncedItem(it)
                        } else {
                            saveForLaterRepository.removeSyncedItem(it)
                        }
                    }

                }
            }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun onProductCardSelected(productCardData: ProductCardData) {
        if (productCardData.id.isNullOrEmpty()) {
            // A card without an id takes the product id parsed from currentUrl, and the passed
            // object is changed in place. If no id can be parsed, the card is not stored and any
            // previously stored card remains.
            currentUrl.getProductID().apply {
                this.takeIf { this.isNotEmpty() }?.let { id ->
                    productCardData.id = id
                    this@ProductViewModel.productCardData = productCardData
                }
            }
        } else {
            this.productCardData = productCardData
        }
    }

    override fun onProductSelected(product: ProductSummary) {
        // Only logs; nothing is saved here.
        logDebug(logTag(), "saveRecentlyViewed")
    }

    /* -------------------------------------------------------
     * Helpers & Formatters
     * ------------------------------------------------------- */
    override fun getDefaultUrl() =
        currentUrl
            .ensureSecure()
            .removeProductFunctionParameter()

    companion object
}
