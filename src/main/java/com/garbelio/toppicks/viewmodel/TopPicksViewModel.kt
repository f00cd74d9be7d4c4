/*
 * Drives the Top Picks screen. On creation it collects the home content stream and turns each
 * result into a loading state, the first recommendation's products and that recommendation's name,
 * all exposed as state flows. A failure holds the stream until the error reporter emits once, then
 * restarts collection. Product views are remembered by id. Clicks navigate to the product screen
 * and send an analytics event, and toolbar changes pass straight to the toolbar repository.
 */
package com.garbelio.toppicks.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.homescreen.mapToEntity
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.toppicks.usecase.GetProductsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
internal class TopPicksViewModel @Inject constructor(
    private val getProductsUseCase: GetProductsUseCase,
    private val errorReporter: IErrorStateReporter,
    private val navigationRepository: INavigationRepository,
    private val toolbarRepository: IToolbarRepository,
    private val analyticsService: AnalyticsService
) : ITopPicksInteractionInterface,
    IToolbarDispatcher,
    ViewModel() {

    /**
     * Handle to the running collection so restartContent can cancel it before launching another;
     * replaced on every loadContent call.
     */
    private var loadJob: Job? = null

    /**
     * Products seen so far, keyed by id; only the first product reported for an id is kept, and
     * products without an id are never stored.
     */
    override val productMap: MutableMap<String, ProductCardData> = mutableMapOf()

    /**
     * Starts as an empty list and becomes null whenever a result carries no data or no
     * recommendations.
     */
    private val productsFlow = MutableStateFlow<List<ProductCardData>?>(emptyList())
    private val sectionTitleFlow = MutableStateFlow("")
    private var lastTitle = ""
    /**
     * Starts at LOADING so the screen shows progress before the first result arrives.
     */
    private val loadingStateFlow = MutableStateFlow(LoadingState.LOADING)

    override val products: StateFlow<List<ProductCardData>?> get() = productsFlow
    override val sectionTitle: MutableStateFlow<String> get() = sectionTitleFlow
    override val observeState: StateFlow<LoadingState> get() = loadingStateFlow

    init {
        // Loading begins as soon as the view model is created, with no call needed from the
        // screen.
        loadContent()
    }

    private fun loadContent() {
        loadJob = viewModelScope.launch {
            // Every result updates all three flows; products and title are read from result.data
            // whatever the result type, so a Loading or Error result that carries data still
            // refreshes them.
            getProductsUseCase.getContent().collect { result ->
                when (result) {
                    is Resource.Error -> {
                        // While this branch waits for the reporter's single retry signal, the
                        // outer collector is suspended and handles no further results from the
                        // content stream.
                        loadingStateFlow.value = LoadingState.FAILED
                        // Reload once the error reporter signals a retry
                        errorReporter.contentFailedToLoad().take(1).collect { restartContent() }
                    }

                    is Resource.Loading -> {
                        loadingStateFlow.value = LoadingState.LOADING
                    }

                    is Resource.Success -> {
                        loadingStateFlow.value = LoadingState.LOADED
                    }
                }
                // Only the first recommendation is used; with two recommendations, the second
                // one's products are ignored.
                productsFlow.value = result.data?.recommendations?.firstOrNull()?.products?.map { it.mapToEntity() }
                sectionTitleFlow.value = result.data?.recommendations?.firstOrNull()?.name.toString()
            }
        }
    }

    /** Cancel the existing stream (if any) and start fetching again. */
    private fun restartContent() {
        // Cancelling first keeps two collectors from writing the same flows; when reached from the
        // error branch it cancels the coroutine that is currently running it.
        loadJob?.cancel()
        loadContent()
    }

    val mainNavController: NavHostController?
        get() = navigationRepository.mainNavigationController

    override fun onProductViewed(product: ProductCardData, index: Int) {
        val id = product.id
        if (id != null && id !in productMap) {
            productMap[id] = product
        }
    }

    override fun onProductClicked(product: ProductCardData) {
        logDebug("Top Picks View Model", "nav controller constructing screen url with ID: ${product.id}")
        // Navigation happens only when both the product id and the main nav controller are
        // present; otherwise the click is only logged and tracked.
        product.id?.let { productId ->
            mainNavController?.let { navController ->
                navController.singleNavigate(buildProductScreenUrl(productId))
            }
        }
        // Sent on every click, even when navigation was skipped.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = "top_picks_gallery",
                label = "top_picks_product"
            )
        )
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * Sends the screen-view event each time it is called; nothing in this class calls it.
     */
    fun trackScreenView() {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(screen = "Top Picks Screen")
        )
    }
}
