/*
 * Backs the filter details screen for one filter of the current search. At construction it picks
 * the shop or home repository from the saved navigation arguments, looks up the filter by id in
 * the cached result, and seeds state flows from the repository's page model. A toggle changes the
 * page model's selection, restarts paging, republishes the selection and changed flag, and starts
 * a results fetch. Navigation and toolbar calls are passed on to their repositories.
 */
package com.garbelio.search.search.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.data.product.Filter
import com.garbelio.data.product.FilterOption
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.error.IErrorStateReporter
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.search.search.ISearchResultsRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.SEARCH_FILTER_ID
import com.garbelio.platform.navigation.SEARCH_LOCATION
import com.garbelio.platform.navigation.SHOP_SEARCH_LOCATION
import com.garbelio.platform.utils.navigation.singlePopBackStack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/** The options of one filter of the cached search result; a toggle changes the search's selection and fetches the results for it. */
@HiltViewModel
class SearchFilterDetailsViewModel @Inject constructor(
    @Named("shop") searchResultsRepository: ISearchResultsRepository,
    @Named("home") relatedSearchResultsRepository: ISearchResultsRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    errorStateReporter: IErrorStateReporter,
    analyticsService: AnalyticsService,
    constructorSdk: IConstructorSdk,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ISearchFilterDetailsInterface, IToolbarDispatcher {

    /**
     * Only an exact match with SHOP_SEARCH_LOCATION chooses the shop repository; a missing or
     * different location uses the home repository.
     */
    private val repository = if (savedStateHandle.get<String>(SEARCH_LOCATION) == SHOP_SEARCH_LOCATION) {
        searchResultsRepository
    } else {
        relatedSearchResultsRepository
    }
    /**
     * The page model is read once and shared with the repository, so the changes made in
     * toggleFilter act on the repository's model too.
     */
    private val pageModel = repository.getSearchPageModel()
    /**
     * Falls back to an empty Filter when there is no cached data, no filters, or no filter with
     * the saved id.
     */
    override val detailsState = MutableStateFlow(
        repository.getCachedResult().data?.filters?.firstOrNull { it.id == savedStateHandle.get<String>(SEARCH_FILTER_ID) } ?: Filter(),
    )
    /**
     * The title is copied once from the initial filter and is not updated later.
     */
    override val detailsTitle = MutableStateFlow(detailsState.value.name)
    override val selectedOptions = MutableStateFlow(pageModel.selectedFilterOptions)
    override val filtersChanged = MutableStateFlow(pageModel.haveFiltersChanged())
    /**
     * Set once at construction; it is true when the page model's departments are not empty.
     */
    override val hasDepartments = MutableStateFlow(!pageModel.departments.empty())

    override fun toggleFilter(filterOption: FilterOption) {
        // The page model's toggle returns the new selection, which is stored back before anything
        // reads it.
        pageModel.selectedFilterOptions = pageModel.toggle(filterOption)
        // A changed selection starts again from the first page, so the fetch below asks for page
        // 1.
        pageModel.currentPageNumber = 1
        // The flows are updated only after the page model, so observers see the new selection and
        // changed state together.
        selectedOptions.value = pageModel.selectedFilterOptions
        filtersChanged.value = pageModel.haveFiltersChanged()
        // Only the first emission is collected and then thrown away, so the collection ends after
        // one result instead of staying subscribed.
        viewModelScope.launch { repository.getSearchResults(repository.getSearchTerm(), pageModel).take(1).collect {} }
    }

    override fun isSelected(filterOption: FilterOption): Boolean = pageModel.isSelected(filterOption)

    override fun back() {
        // Does nothing when no modal nav controller is set.
        navigationRepository.modalNavController?.singlePopBackStack()
    }

    override fun closeModal() {
        navigationRepository.closeModal()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
