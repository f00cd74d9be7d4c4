/*
 * Backs a search results product grid: it holds the search term, the page model, the products, the
 * filters and the loading states as StateFlows for the UI, and it fetches pages through a
 * repository chosen by the current tab. Control starts in init, which picks the repository,
 * decodes the term, builds the sort orders and calls fetchResults. Each response goes through
 * handleSearchResponse into applySearchContent, which recomputes totals and bounds and may request
 * tagstar messages, unless a redirect URL sends the user to a product screen. The paging, sort and
 * amount methods change fields of the one PageModel inside _pageModel in place rather than
 * assigning a new value, and then refetch. The "skip_screen_view_events" flag is set by
 * openFilters and consumed by trackScreenView, so returning from filters sends no screen view
 * event.
 */
package com.garbelio.search.search.viewmodel

import android.content.Context

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.Coil
import coil.ImageLoader

import com.squareup.moshi.Moshi
import com.garbelio.analytics.data.EmptySearchResultAnalyticsEvent
import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.SearchResultsAnalyticsEvent
import com.garbelio.analytics.data.SelectSearchItemEvent
import com.garbelio.analytics.data.consent.ConsentSDK
import com.garbelio.analytics.data.search.mapToEntity
import com.garbelio.analytics.data.search.mapToSearchResultProduct
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.data.product.Filter
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.extensions.cacheableImage
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.model.search.SearchContent
import com.garbelio.domain.model.search.SortOption
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.saved.ISaveForLaterRepository
import com.garbelio.domain.repository.search.search.ISearchResultsRepository
import com.garbelio.domain.repository.search.taggstar.ITaggstarRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.HomeDestination
import com.garbelio.platform.navigation.ShopDestination
import com.garbelio.platform.navigation.buildFiltersScreenURL
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.collections.equalsIgnoreOrder
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logInfo
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.navigation.singleNavigate
import com.garbelio.platform.utils.navigation.singlePopBackStack
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.model.PlpRecsDTO
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import garbelio.criteo.viewmodel.CriteoInitInterface

/**
 * Two ISearchResultsRepository instances are injected under the "home" and "shop" qualifiers, and
 * initRepositoryForTab picks one of them as repository.
 */
@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    @Named("shop") private val shopRepository: ISearchResultsRepository,
    @Named("home") private val homeRepository: ISearchResultsRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val tagstarRepository: ITaggstarRepository,
    firebaseRemoteConfig: IFeatureRemoteDataSource,
    private val jsonParser: Moshi,
    private val errorReporter: IErrorStateReporter,
    private var consentManager: OneTrustConsentManager,
    internal val saveForLaterRepository: ISaveForLaterRepository,
    private val constructorSdk: IConstructorSdk,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val configurationStatusModel: IConfigurationStatusModel,
) : ViewModel(), ISearchResultsInterface, IToolbarDispatcher, CriteoInitInterface {
    /**
     * Set by initRepositoryForTab to "home", "shop" or "" before anything reads it, and passed to
     * the filters screen URL.
     */
    private lateinit var location: String
    /**
     * An unknown tab falls back to homeRepository, so this is always assigned by the end of init.
     */
    lateinit var repository: ISearchResultsRepository
    private val imageLoader = Coil.imageLoader(context)
    /**
     * Supplied by the UI; while it is null, resetScrollPositions does nothing.
     */
    var gridState: LazyGridState? = null
    private var attributes: Map<String, Any>? = mutableMapOf()
    private var previousQuery = ""
    private val _products = MutableStateFlow<List<ProductCardData>?>(emptyList())
    override val products: StateFlow<List<ProductCardData>?> get() = _products
    /**
     * Goes back to LOADING on every fetch, while _pageLoadingState is set to LOADING only in
     * initRepositoryForTab, so the latter tracks the first load.
     */
    internal val _loadingState = MutableStateFlow(LoadingState.LOADING)
    override val loadingState: StateFlow<LoadingState> get() = _loadingState
    private val _pageLoadingState = MutableStateFlow(LoadingState.LOADING)
    override val pageLoadingState: StateFlow<LoadingState> get() = _pageLoadingState
    private val _searchTerm = MutableStateFlow("")
    override val searchTerm: StateFlow<String> get() = _searchTerm
    /**
     * Taken from the latest applied content and sent with item selection events so they refer to
     * the result set that was shown.
     */
    private var resultId: String? = null
    private val _pageModel = MutableStateFlow(PageModel())
    override val pageModel: StateFlow<PageModel> get() = _pageModel
    private val _filters = MutableStateFlow(emptyList<Filter>())
    private val _isFiltering = MutableStateFlow(false)
    override val isFiltering: StateFlow<Boolean> get() = _isFiltering
    internal val _isFirstLoad = MutableStateFlow(false)
    override val isFirstLoad: StateFlow<Boolean> get() = _isFirstLoad
    /**
     * Set true whenever fresh content with filters is applied, and set from outside through
     * setFetching.
     */
    override val _isFetching: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isFetching: StateFlow<Boolean> get() = _isFetching

    /**
     * The last id list sent to tagstarRepository; an equal set in any order skips the request.
     */
    private var taggstarIds: List<String> = emptyList()
    internal val _taggstarMessages = MutableStateFlow<Map<String, Any>>(emptyMap())
    override val taggstarMessages: StateFlow<Map<String, Any>> get() = _taggstarMessages
    /**
     * Parsed once in init from the "plp_recs" remote config JSON; empty when parsing fails.
     */
    private val _recommendedLayout = MutableStateFlow(emptyList<String>())
    override val recommendedLayout: StateFlow<List<String>> get() = _recommendedLayout

    /**
     * Opens the product screen for the redirect and pops the search results route inclusively, so
     * Back does not return to the results. With no main controller, nothing happens.
     */
    private fun navigateToRedirect(redirect: String) {
        navigationRepository.mainNavigationController?.navigate(
            buildProductScreenUrl(
                productUrl = redirect
            )
        ) {
            popUpTo(
                "search_results_screen?searchTerm={searchTerm}"
            ) {
                inclusive = true
            }
        }
    }

    /**
     * A JSON result that is null, or has no layout, gives an empty list; any exception, such as
     * malformed JSON, is logged and also gives an empty list.
     */
    private fun parseRecommendedLayout(raw: String?): List<String> {
        return try {
            val jsonAdapter = jsonParser.adapter(PlpRecsDTO::class.java)
            jsonAdapter.fromJson(raw)?.layout ?: emptyList()
        } catch (e: Exception) {
            logError(logTag(), Throwable("Parse error", e))
            emptyList()
        }
    }

    /**
     * fetchCacheResult calls this with the default trackAnalytics = false, so re-applying the
     * cache never sends search results analytics.
     */
    internal fun handleSearchResponse(response: Resource<SearchContent?>, trackAnalytics: Boolean = false) {
        val currentPageModel = _pageModel.value
        when (response) {
            is Resource.Success -> {
                // Content is treated as a real result only when it has filters; with no filters,
                // the repository's cached result (if any) is shown instead and an empty search
                // event is sent. Null data skips both branches.
                response.data?.let { data ->
                    if (data.filters.isNotEmpty()) {
                        if (trackAnalytics) {
                            sendSearchResultsAnalytics(data)
                        }
                        applySearchContent(data)
                        _isFetching.value = true
                    } else {
                        repository.getCachedResult().data?.let {
                            applySearchContent(it)
                        }
                        analyticsService.sendAnalyticsEvent(
                            EmptySearchResultAnalyticsEvent(searchTerm = _searchTerm.value)
                        )
                    }
                }
                // The redirect is checked whatever the filters were; when one exists, the loading
                // states stay as they were because the screen is being left.
                val redirectUrl = response.data?.redirectUrl
                if (!redirectUrl.isNullOrEmpty()) {
                    navigateToRedirect(redirectUrl)
                } else {
                    _loadingState.value = LoadingState.LOADED
                    _pageLoadingState.value = LoadingState.LOADED
                }
            }

            is Resource.Error -> {
                // Both states fail, then the first emission of contentFailedToLoad() is handed to
                // the collector; take(1) ends the collection after it.
                _loadingState.value = LoadingState.FAILED
                _pageLoadingState.value = LoadingState.FAILED
                viewModelScope.launch {
                    errorReporter.contentFailedToLoad().take(1)
                        .collect(SearchResultsViewModelParseSearchResultClosure1x2x1(this@SearchResultsViewModel))
                }
            }

            is Resource.Loading -> _loadingState.value = LoadingState.LOADING
        }
    }

    /**
     * A missing controller, entry or flag counts as false, so the event is sent. When the flag is
     * true, it is reset to false, so only one screen view after the filters screen is skipped.
     */
    override fun trackScreenView() {
        val skipEvents = navigationRepository.mainNavigationController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.getStateFlow("skip_screen_view_events", false)
            ?.value ?: false
        if (skipEvents) {
            logInfo(logTag(), "Returned from filter screen -> Skip Search PLP screenView event")
            navigationRepository.mainNavigationController
                ?.currentBackStackEntry
                ?.savedStateHandle
                ?.set("skip_screen_view_events", false)
        } else {
            logInfo(logTag(), "Sending Search PLP screenView event")
            analyticsService.sendAnalyticsEvent(
                NativeNavigationAnalyticsEvent(
                    screen = "Search PLP " + _searchTerm.value
                )
            )
        }
    }

    /**
     * Launched and then switched to Dispatchers.IO, so refresh returns before the sync finishes.
     */
    private fun syncSavedProducts() {
        viewModelScope.launch {
            withContext(Dispatchers.IO, SearchResultsViewModelSyncSavedProductsClosure1x1(this@SearchResultsViewModel))
        }
    }

    /**
     * scrollToItem suspends, which is why it runs in a launched coroutine.
     */
    private fun resetScrollPositions() {
        viewModelScope.launch {
            gridState?.scrollToItem(0)
        }
    }

    /**
     * amount is the number of filter options across all filters, not the number of products. For
     * example, filters with 3 and 5 options give 8. The SDK event then reuses the entity's term,
     * numProducts and line item productGroupIds.
     */
    private fun sendSearchResultsAnalytics(searchContent: SearchContent) {
        val pageModel = _pageModel.value
        val totalFiltered = searchContent.filters.sumOf { it.filterOptions.size }

        val entity = searchContent.mapToEntity(
            term = _searchTerm.value,
            pageModel = pageModel,
            amount = totalFiltered
        )

        analyticsService.sendAnalyticsEvent(SearchResultsAnalyticsEvent(entity))

        constructorSdk.searchResultEvent(
            searchTerm = entity.searchTerm,
            resultCount = entity.numProducts,
            productIds = entity.lineItems.map { it.productGroupId.toString() }.toTypedArray()
        )
    }

    /**
     * Re-handles the repository's cached result without analytics; refresh uses it after restoring
     * the stored page model.
     */
    private fun fetchCacheResult() {
        viewModelScope.launch {
            val response = repository.getCachedResult()
            handleSearchResponse(
                response = response
            )
        }
    }

    /**
     * LOADING is set before the launch so the UI changes at once. take(1) means only the first
     * emission of the repository flow is handled per call.
     */
    internal fun fetchResults() {
        _loadingState.value = LoadingState.LOADING

        viewModelScope.launch {
            repository.getSearchResults(
                query = _searchTerm.value,
                pageModel = _pageModel.value
            ).take(1).collect(SearchResultsViewModelFetchResultsClosure1x1(this@SearchResultsViewModel))
        }
    }


    /**
     * Reads _products, so it has to run after applySearchContent has stored the new list. Ids are
     * the non-empty catalogueIds. No ids, or the same set as last time (for example [a, b] after
     * [b, a]), skips the fetch. The ids are stored before every emission of the fetch is
     * collected.
     */
    private fun fetchTaggstarMessages() {
        viewModelScope.launch {
            val itemIds = _products.value?.mapNotNull { item -> item.catalogueId.takeIf { !item.catalogueId.isNullOrEmpty() } }?.toMutableList()
            val ids = itemIds?.mapNotNull { it }?.toMutableList() ?: mutableListOf()
            if (ids.isEmpty() || ids.equalsIgnoreOrder(taggstarIds)) return@launch
            taggstarIds = ids
            tagstarRepository.fetchTaggstar(taggstarIds)
                .collect(SearchResultsViewModelFetchTaggstarMessagesClosure1x1(this@SearchResultsViewModel))
        }
    }

    /**
     * The last 1-based position on the page, for example page 3 at 24 per page gives 72. It is not
     * capped at totalAmount.
     */
    private fun calculateEndIndex(currentPageNumber: Int, currentProductAmount: Int): Int =
        currentPageNumber * currentProductAmount

    /**
     * The first 1-based position on the page, for example page 3 at 24 per page gives 49.
     */
    private fun calculateStartIndex(currentPageNumber: Int, currentProductAmount: Int): Int =
        ((currentPageNumber - 1) * currentProductAmount) + 1

    /**
     * totalAmount has to be stored before calculateTotalPages reads it, and _products before
     * fetchTaggstarMessages reads it. The bounds come from the page number and amount already in
     * the page model.
     */
    private fun applySearchContent(result: SearchContent) {
        val pageModel = _pageModel.value

        pageModel.amountToggleParameters.totalAmount = result.totalAmount
        _products.value = result.products
        _filters.value = result.filters
        pageModel.totalPages = calculateTotalPages(
            totalAmount = pageModel.amountToggleParameters.totalAmount,
            productAmount = pageModel.currentProductAmount
        )
        _products.value
        pageModel.amountToggleParameters.minimumBounds = calculateStartIndex(
            currentPageNumber = pageModel.currentPageNumber,
            currentProductAmount = pageModel.currentProductAmount
        )
        pageModel.amountToggleParameters.maximumBounds = calculateEndIndex(
            currentPageNumber = pageModel.currentPageNumber,
            currentProductAmount = pageModel.currentProductAmount
        )

        // Messages are requested only when the consent manager allows the tagstar service.
        if (hasTaggstarConsent()) {
            fetchTaggstarMessages()
        }

        resultId = result.resultId
    }

    /**
     * Prefetches the image four positions ahead. Viewing index 10 enqueues index 14 only if the
     * list has at least 15 items, so nothing is prefetched near the end.
     */
    override fun onProductViewed(product: ProductCardData, index: Int) {
        super.onProductViewed(product, index)

        val products: List<ProductCardData>? = _products.value;
        // Preload the image of the product a few positions further down the grid
        val threshold = 4
        val nextIndex = index + threshold
        val next: ProductCardData? = if (products != null && nextIndex < products.size ) products[nextIndex] else null;

        if (next != null) {
            viewModelScope.launch {
                imageLoader.enqueue(next.imageUrl.cacheableImage(context));
            }
        }
    }

    /**
     * Navigation needs a non-null id, but both analytics events and the SDK call are sent anyway,
     * with "" as the product id when it is missing.
     */
    override fun onProductClicked(product: ProductCardData) {
        product.id?.let {
            navigationRepository.mainNavigationController?.singleNavigate(
                buildProductScreenUrl(productId = it)
            )
        }

        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = "search_results",
                label = "search_results_product"
            )
        )

        analyticsService.sendAnalyticsEvent(
            SelectSearchItemEvent(
                searchProduct = product.mapToSearchResultProduct()
            )
        )

        constructorSdk.searchItemSelected(
            itemName = product.description,
            productId = product.id ?: "",
            variationId = product.variationId,
            searchTerm = _searchTerm.value,
            sectionName = "Products",
            resultID = resultId
        )
    }


    override fun navigateBack() {
        navigationRepository.mainNavigationController?.popBackStack()
    }

    /**
     * The skip flag goes on the current entry before the filters open on the modal controller, so
     * trackScreenView finds it on return.
     */
    override fun openFilters() {
        navigationRepository.mainNavigationController?.currentBackStackEntry?.savedStateHandle?.set("skip_screen_view_events", true)
        navigationRepository.modalNavController?.singleNavigate(
            buildFiltersScreenURL(
                location = location
            )
        )
    }

    /**
     * On the last page nothing happens. For example, page 5 of 5 stays put and no request is made.
     */
    override fun goToNextPage() {
        with(_pageModel.value) {
            if (currentPageNumber < totalPages) {
                currentPageNumber += 1
                resetScrollPositions()
                fetchResults()
            }
        }
    }

    /**
     * On page 1 nothing happens; otherwise the page goes down one, the grid scrolls to the top and
     * results are refetched.
     */
    override fun goToPreviousPage() {
        with(_pageModel.value) {
            if (currentPageNumber > 1) {
                currentPageNumber -= 1
                resetScrollPositions()
                fetchResults()
            }
        }
    }

    /**
     * Unlike next and previous, this takes the page as given, without comparing it to totalPages.
     */
    override fun goToPage(page: Int) {
        _pageModel.value.currentPageNumber = page
        resetScrollPositions()
        fetchResults()
    }

    /**
     * Goes back to page 1 because the page bounds depend on the amount; the scroll is reset only
     * when the grid was not already on page 1.
     */
    override fun setProductAmount(amount: Int) {
        if (_pageModel.value.currentPageNumber != 1) {
            resetScrollPositions()
        }
        _pageModel.value.currentProductAmount = amount
        _pageModel.value.currentPageNumber = 1
        fetchResults()
    }

    /**
     * Restarts at page 1 under the new order but leaves the scroll position as it is.
     */
    override fun setSortOrder(selected: NativePLPSortOrder) {
        _pageModel.value.selectedSortOrder = selected
        _pageModel.value.currentPageNumber = 1
        fetchResults()
    }

    /**
     * Only with products already shown does this swap in the repository's page model (a new value,
     * so pageModel emits) and re-apply the cached result; saved products are synced in every case.
     */
    override fun refresh() {
        val productsList = _products.value
        if (productsList.isNullOrEmpty().not()) {
            _pageModel.value = repository.getSearchPageModel()
            fetchCacheResult()
        }

        syncSavedProducts()
    }

    override fun popBackStack() {
        navigationRepository.mainNavigationController?.singlePopBackStack()
    }

    fun setIsFiltering(isFiltering: Boolean) {
        _isFiltering.value = isFiltering
    }

    override fun setToolbarState(toolbarState: ToolbarState) {
        toolbarRepository.setToolbarState(
            toolbarState
        )
    }

    /**
     * Uses the remote config list, or, if that is empty, one entry per SortOption with localized
     * labels. The first entry becomes the selected order.
     */
    private fun buildSortOrders() {
        val sortOrders: List<NativePLPSortOrder> = configurationStatusModel.nativePLPSortOrder
            .ifEmpty {
                SortOption.entries.map {
                    NativePLPSortOrder(
                        displayName = context.getString(it.displayName),
                        sortBy = it.sortBy,
                        sortOrder = it.sortOrder,
                        accessibilityLabel = context.getString(it.displayName)
                    )
                }
            }

        _pageModel.value.sortOrders = sortOrders
        _pageModel.value.selectedSortOrder = sortOrders[0]
    }

    override fun setFetching(value: Boolean) {
        _isFetching.value = value
    }

    /**
     * Ceiling division. For example, 50 items at 24 per page give 2 + 1 = 3, 48 give 2 and 0 give
     * 0; an amount of zero or less gives 1.
     */
    fun calculateTotalPages(totalAmount: Int, productAmount: Int): Int {
        if (productAmount <= 0) {
            return 1
        }

        return (totalAmount / productAmount) + (if (totalAmount % productAmount > 0) 1 else 0)
    }

    companion object


    /**
     * Clearing the chosen repository's cache keeps an earlier search's cached result from being
     * applied to this one.
     */
    private fun initRepositoryForTab() {
        this.location = when {
            navigationRepository.isTab(HomeDestination) -> "home"
            navigationRepository.isTab(ShopDestination) -> "shop"
            else -> ""
        }
        repository = when (location) {
            "home" -> homeRepository
            "shop" -> shopRepository
            else -> homeRepository
        }
        repository.clearCache()
        _pageLoadingState.value = LoadingState.LOADING
    }

    private fun hasTaggstarConsent(): Boolean = consentManager.isAllowed(ConsentSDK.TaggStarService.id)
    override val productMap: MutableMap<String, ProductCardData> = mutableMapOf()

    /**
     * The repository has to be chosen before fetchResults reads it. Without a saved "searchTerm",
     * no sort orders are built and nothing is fetched. A term that fails URL decoding is used raw.
     */
    init {
        initRepositoryForTab()
        savedStateHandle.get<String>("searchTerm")?.let { encodedTerm ->
            val decodedTerm = try {
                URLDecoder.decode(encodedTerm, StandardCharsets.UTF_8.toString())
            } catch (e: Exception) {
                encodedTerm
            }
            _searchTerm.value = decodedTerm
            buildSortOrders()
            fetchResults()
        }

        _recommendedLayout.value = parseRecommendedLayout(firebaseRemoteConfig.getJson("plp_recs"))

        // Sent once each time this view model is created.
        analyticsService.sendAnalyticsEvent(event = ExperimentationAnalyticsEvent(ids = listOf("appSearchPlpVariant")))
    }
}
