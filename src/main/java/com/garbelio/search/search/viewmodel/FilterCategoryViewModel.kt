/*
 * Drives the filter category screen. It picks one of two injected search results repositories from
 * the saved "location" argument, seeds the page model and filters from that repository's cache,
 * and queries the repository again whenever a filter or department changes. Every response, cached
 * or remote, goes through handleSearchResponse, which updates the filter list, title, visibility
 * and loading state, and may send analytics. A collector on pageModel keeps filtersChanged and
 * hasDepartments in step with each new page model value. Errors put the screen into FAILED and
 * retry once the error reporter emits.
 */
package com.garbelio.search.search.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.EmptySearchResultAnalyticsEvent
import com.garbelio.analytics.data.SearchResultsAnalyticsEvent
import com.garbelio.analytics.data.search.mapToEntity
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.data.product.Filter
import com.garbelio.data.product.FilterOption
import com.garbelio.data.product.FilterType
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.model.search.SearchContent
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.networking.Resource
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.navigation.singleNavigate
import com.garbelio.domain.repository.search.search.ISearchResultsRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.buildFilterDetailsScreenUrl
import com.garbelio.platform.utils.navigation.singlePopBackStack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class FilterCategoryViewModel @Inject constructor(
    @Named("shop") private val shopRepository: ISearchResultsRepository,
    @Named("home") private val homeRepository: ISearchResultsRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val errorReporter: IErrorStateReporter,
    private val analyticsService: AnalyticsService,
    private val constructorSdk: IConstructorSdk,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ISearchFilterInterface, IToolbarDispatcher {

    /**
     * Set once in init by selectRepository, before any other use; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var repository: ISearchResultsRepository

    /**
     * Stops more than one retry listener from being registered while failures repeat; it is
     * cleared on the next success.
     */
    private var errorReported = false
    /**
     * Taken from the saved "location" argument. It stays empty when that argument is absent, which
     * selects the home repository, and it is passed on to filter details navigation.
     */
    private var location: String = ""
    override val filters: MutableStateFlow<List<Filter>> = MutableStateFlow(listOf())
    override val pageModel: MutableStateFlow<PageModel> = MutableStateFlow(PageModel())
    private val searchTerm: MutableStateFlow<String> = MutableStateFlow("")
    override val filtersChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val hasDepartments: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val filtersTitle: MutableStateFlow<String> = MutableStateFlow("")
    override val filtersVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val loadingState: MutableStateFlow<LoadingState> =
        MutableStateFlow(LoadingState.LOADED)

    /**
     * Order matters here: location must be read before selectRepository, and repository must be
     * set before getSearchTerm and loadPageModel use it.
     */
    init {
        savedStateHandle.get<String>("location")?.let { location = it }
        selectRepository()
        searchTerm.value = repository.getSearchTerm()
        loadPageModel()
        // These calls act on the model that loadPageModel just stored from the repository, not on
        // the empty default.
        pageModel.value.setFiltersUsed()
        pageModel.value.setDepartmentsUsed()
        viewModelScope.launch {
            // StateFlow emits its current value first, so both flags are set at once and again for
            // each new PageModel. Changes made through pageModel.value without assigning a new
            // value do not re-emit, which is why the department methods call updateHasDepartments
            // themselves.
            pageModel.collect {
                filtersChanged.value = it.haveFiltersChanged()
                updateHasDepartments()
            }
        }
    }

    private fun fetchCachedResults() {
        // Cached results never send search analytics, because sendAnalytics keeps its default of
        // false.
        viewModelScope.launch {
            handleSearchResponse(repository.getCachedResult())
        }
    }

    private fun fetchRemoteResults() {
        // Set before the coroutine starts so the UI shows loading at once; handleSearchResponse
        // changes it on success or error.
        loadingState.value = LoadingState.LOADING
        viewModelScope.launch {
            // Each call launches a new collector and does not cancel earlier ones. Every emission
            // is handled with analytics enabled.
            repository.getSearchResults(
                searchTerm.value,
                pageModel.value
            ).collect {
                handleSearchResponse(it, sendAnalytics = true)
            }
        }
    }

    private fun selectRepository() {
        // Any location other than "shop", including the empty default, uses the home repository.
        repository = when (location) {
            "home" -> homeRepository
            "shop" -> shopRepository
            else -> homeRepository
        }
    }

    /**
     * Only Success and Error change state; any other Resource kind leaves loadingState as it was.
     */
    private fun handleSearchResponse(
        response: Resource<SearchContent?>,
        sendAnalytics: Boolean = false
    ) {
        if (response is Resource.Success) {
            // A Success with null data skips the filter update but still marks the load finished
            // and clears errorReported.
            response.data?.let { searchContent ->
                val hasFilters = searchContent.filters.isNotEmpty()
                if (hasFilters) {
                    filtersVisible.value = true
                    // Set filters data
                    filters.value = searchContent.filters
                    filtersTitle.value = searchContent.filtersTitle ?: ""
                    if (sendAnalytics) {
                        sendSearchAnalytics(searchContent)
                    }
                } else {
                    // When the new response has no filters, the filter list and title fall back to
                    // the repository's cached result and an empty-result event is sent;
                    // filtersVisible is left unchanged.
                    val cachedResult = repository.getCachedResult()
                    // Set filters data
                    filters.value = cachedResult.data?.filters ?: listOf()
                    filtersTitle.value = cachedResult.data?.filtersTitle ?: ""
                    // Send analytics
                    analyticsService.sendAnalyticsEvent(
                        EmptySearchResultAnalyticsEvent(searchTerm.value),
                    )
                }
            }
            // Common data setting
            filtersChanged.value = pageModel.value.haveFiltersChanged()
            loadingState.value = LoadingState.LOADED
            errorReported = false
        } else if (response is Resource.Error) {
            loadingState.value = LoadingState.FAILED
            // Only the first failure in a row registers a retry. take(1) ends the listener after
            // one signal, which calls fetchRemoteResults again, and errorReported stays true until
            // a later success, so failures in between add no listeners.
            if (!errorReported) {
                errorReported = true
                viewModelScope.launch {
                    errorReporter.contentFailedToLoad().take(1).collect {
                        fetchRemoteResults()
                    }
                }
            }
        }
    }

    private fun sendSearchAnalytics(searchContent: SearchContent) {
        val pageModel = pageModel.value
        // Counts options across all filters, so two filters with 3 and 4 options give an amount of
        // 7.
        val totalFilterOptions = searchContent.filters.sumOf {
            it.filterOptions.size
        }
        // The mapped event feeds both the analytics event and the Constructor SDK call, whose
        // product ids are each line item's productGroupId as a string.
        val event = searchContent.mapToEntity(
            term = searchTerm.value,
            pageModel = pageModel,
            amount = totalFilterOptions,
        )
        // Analytics
        analyticsService.sendAnalyticsEvent(
            SearchResultsAnalyticsEvent(
                event
            )
        )

        // Constructor
        constructorSdk.searchResultEvent(
            searchTerm = event.searchTerm,
            resultCount = event.numProducts,
            productIds = event.lineItems.map { it.productGroupId.toString() }.toTypedArray()
        )
    }

    private fun updateHasDepartments() {
        hasDepartments.value = !pageModel.value.departments.empty()
    }

    override fun openFilterDetails(filter: Filter) {
        // Does nothing when no modal nav controller is set; the filter id and the current location
        // go into the details URL.
        navigationRepository.modalNavController?.also { navigator ->
            navigator.singleNavigate(buildFilterDetailsScreenUrl(filter.id, location))
        }
    }

    override fun addDepartment2(data: FilterOption) {
        // The option is copied with type CATEGORY before it is added. Because the page model is
        // changed without assigning a new value, updateHasDepartments is called directly.
        pageModel.value.addDepartment(data.copy(type = FilterType.CATEGORY))
        fetchRemoteResults()
        updateHasDepartments()
    }

    override fun closeModal() {
        navigationRepository.modalNavController?.also { navigator ->
            navigator.singlePopBackStack()
        }
    }

    override fun removeDepartment2() {
        pageModel.value.removeDepartment()
        fetchRemoteResults()
        updateHasDepartments()
    }

    override fun clearFilters() {
        // Resets to page 1 and assigns a new PageModel, so the collector recomputes filtersChanged
        // and hasDepartments.
        pageModel.value = pageModel.value.copy(currentPageNumber = 1, selectedFilterOptions = listOf())
        fetchRemoteResults()
    }

    override fun toggleFilter(filterOption: FilterOption) {
        // toggle returns the new selection list, which goes into a copied model so that StateFlow
        // emits. The page resets to 1 because the result set changes.
        val values = pageModel.value.toggle(filterOption)
        pageModel.value = pageModel.value.copy(currentPageNumber = 1, selectedFilterOptions = values)
        fetchRemoteResults()
    }

    /**
     * Replaces the page model with the repository's stored one and then shows its cached filters;
     * init calls it before the collector starts.
     */
    override fun loadPageModel() {
        pageModel.value = repository.getSearchPageModel()
        fetchCachedResults()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
